/*
 * Realm transaction that copies one sync's feed averages and counts into the config's StoryStats
 * object. statsOf is shared with SummaryUpdate, so both write into the same stats object. statsOf
 * must run inside a transaction because it may attach a new object to a managed config.
 */
package app.relations;

import app.model.StoryConfig;
import app.model.StoryStats;
import io.realm.Realm;

/**
 * Writes the feed statistics of a sync into the config's stats: delta = likes average, gamma =
 * comments average, bucket = media count, yield = ghost followers.
 */
public final class StatsUpdate implements Realm.Transaction {
    public final StoryConfig config;
    public final double likesAverage;
    public final double commentsAverage;
    public final int mediaCount;
    public final int ghostFollowers;

    public StatsUpdate(StoryConfig config, double likesAverage, double commentsAverage, int mediaCount, int ghostFollowers) {
        this.config = config;
        this.likesAverage = likesAverage;
        this.commentsAverage = commentsAverage;
        this.mediaCount = mediaCount;
        this.ghostFollowers = ghostFollowers;
    }

    @Override
    public void execute(Realm realm) {
        StoryStats stats = statsOf(config);
        stats.b(likesAverage);
        stats.c(commentsAverage);
        stats.a(mediaCount);
        stats.i(ghostFollowers);
    }

    /** The config's stats, created on first use. */
    static StoryStats statsOf(StoryConfig config) {
        // Setting an unmanaged StoryStats on a managed config copies it into Realm, so the getter
        // is read again on the return line to get the managed copy rather than the local object.
        if (config.getStats() == null) {
            config.setStats(new StoryStats());
        }
        return config.getStats();
    }
}
