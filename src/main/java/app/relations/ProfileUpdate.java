/*
 * Realm transaction that upserts the profile JSON as a Profile row, links it to the config,
 * increments a counter and stamps the current time.
 */
package app.relations;

import app.model.Profile;
import app.model.StoryConfig;
import io.realm.Realm;
import org.json.JSONObject;

/** Stores the fetched own profile (AccountModel) as the config's account and records the refresh. */
public final class ProfileUpdate implements Realm.Transaction {
    public final StoryConfig config;
    public final JSONObject profile;

    public ProfileUpdate(StoryConfig config, JSONObject profile) {
        this.config = config;
        this.profile = profile;
    }

    @Override
    public void execute(Realm realm) {
        // createOrUpdateObjectFromJson returns the managed row, and that row is what gets linked;
        // an existing row with the same key is updated in place.
        config.setPolicy(realm.createOrUpdateObjectFromJson(Profile.class, profile));
        config.setLimit(config.getLimit() + 1);
        // The test seeds this same field as the last sync time, so this write marks the data as
        // fresh.
        config.setCutoff(System.currentTimeMillis());
    }
}
