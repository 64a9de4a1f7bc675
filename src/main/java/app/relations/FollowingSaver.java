/*
 * Realm transaction that upserts a JSON array of user records in one call.
 */
package app.relations;

import app.model.UserDetails;
import io.realm.Realm;
import org.json.JSONArray;

/** Stores the fetched following list as FollowingModel records, keyed by pk. */
public final class FollowingSaver implements Realm.Transaction {
    public final JSONArray data;

    public FollowingSaver(JSONArray data) {
        this.data = data;
    }

    @Override
    public final void execute(Realm realm) {
        // Rows are matched on their primary key: an entry whose key already exists overwrites that
        // row, so a repeated sync does not duplicate users.
        realm.createOrUpdateAllFromJson(UserDetails.class, data.toString());
    }
}
