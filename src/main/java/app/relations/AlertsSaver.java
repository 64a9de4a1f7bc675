package app.relations;

import app.model.proxy.y_2;

import app.model.UserSummary;

import org.json.JSONArray;

public final class AlertsSaver implements y_2.a {
    public final JSONArray data;

    /**
     * Holds the array as given and serialises it only when the callback runs.
     */
    public AlertsSaver(JSONArray data) {
        this.data = data;
    }

    @Override
    public final void a(y_2 realm) {
        realm.a(UserSummary.class, data.toString());
    }
}
