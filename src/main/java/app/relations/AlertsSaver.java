/*
 * Realm transaction that creates or updates one UserSummary record for each JSON object in the
 * given array.
 */
package app.relations;

import io.realm.Realm;

import app.model.UserSummary;

import org.json.JSONArray;

public final class AlertsSaver implements Realm.Transaction {
    public final JSONArray data;

    public AlertsSaver(JSONArray data) {
        this.data = data;
    }

    @Override
    public final void execute(Realm realm) {
        realm.createOrUpdateAllFromJson(UserSummary.class, data.toString());
    }
}
