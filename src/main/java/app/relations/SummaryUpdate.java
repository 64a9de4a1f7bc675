/*
 * Realm transaction that reads four relationship counts from a sync's statistics JSON and stores
 * them in the stats object that statsOf creates or reuses.
 */
package app.relations;

import app.model.StoryConfig;
import app.model.StoryStats;
import io.realm.Realm;
import org.json.JSONObject;

/**
 * Writes the relationship counts (RelationshipSummaryModel) of a sync into the config's stats:
 * zone = mutual, epoch = fans, level = unrequited, step = recent unfollows.
 */
public final class SummaryUpdate implements Realm.Transaction {
    public final StoryConfig config;
    public final JSONObject statistics;

    public SummaryUpdate(StoryConfig config, JSONObject statistics) {
        this.config = config;
        this.statistics = statistics;
    }

    @Override
    public void execute(Realm realm) {
        StoryStats stats = StatsUpdate.statsOf(config);
        // optInt yields 0 for a missing or non-numeric key, so an incomplete response writes zeros
        // instead of throwing.
        stats.m(statistics.optInt("mutualFollowersCount"));
        stats.b(statistics.optInt("fansCount"));
        stats.k(statistics.optInt("unrequitedFollowerCount"));
        stats.j(statistics.optInt("recentUnfollowsCount"));
    }
}
