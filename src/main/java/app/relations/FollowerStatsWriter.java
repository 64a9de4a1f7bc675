package app.relations;

import app.model.proxy.f0_2;
import app.model.proxy.k0_2;
import app.model.proxy.y_2;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.model.Badge;
import app.model.UserDetails;
import app.model.UserSummary;

import org.json.JSONObject;

/**
 * Saves the follower and following counts as trends, sorts the users into relationship types and writes the counts
 * into the stats object.
 */
public final class FollowerStatsWriter implements y_2.a {
    public final long timestamp;
    public final List list;
    public final JSONObject stats;

    @Override
    public final void a(y_2 innerRealm) {
        // Both trends are saved first, and then the relationship types are derived from the two
        // user sets.
        try {
            innerRealm.a();
            k0_2 followerResults = new RealmQuery<>(innerRealm, UserSummary.class).c();
            List followers = e0.j.h.h(followerResults);
            int followerCount = followers.size();
            long followersTimestamp = timestamp;
            Locale locale = Locale.getDefault();
            // Same date format and default locale as saveTrend, so these dates group the same way.
            String followersDate = new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date(followersTimestamp));
            Badge followersTrend = new Badge(followersTimestamp, followersDate, followerCount, "followers");
            innerRealm.b();
            HashMap<f0_2, Long> followersCache = new HashMap<>();
            innerRealm.h.j.a(innerRealm, followersTrend, followersCache);
            innerRealm.a();
            k0_2 followingResults = new RealmQuery<>(innerRealm, UserDetails.class).c();
            List following = e0.j.h.h(followingResults);
            int followingCount = following.size();
            long followingTimestamp = timestamp;
            Locale followingLocale = Locale.getDefault();
            String followingDate = new SimpleDateFormat("dd/MM/yyyy", followingLocale).format(new Date(followingTimestamp));
            Badge followingTrend = new Badge(followingTimestamp, followingDate, followingCount, "following");
            innerRealm.b();
            HashMap<f0_2, Long> followingCache = new HashMap<>();
            innerRealm.h.j.a(innerRealm, followingTrend, followingCache);
            // Entries of list that are missing from followers become recent unfollows, and
            // matching relies on equals between those entries and follower records.
            Iterable previousUsers = list;
            ArrayList recentUnfollowers = new ArrayList<>();
            for (Object user : previousUsers) {
                // contains scans the whole list, so each of these passes is quadratic in the
                // number of users.
                if (!followers.contains(user)) {
                    recentUnfollowers.add(user);
                }
            }
            int recentUnfollowsCount = RelationshipRepository.INSTANCE.saveRecentUnfollows(innerRealm, recentUnfollowers, timestamp);
            // Mutual means followers who are also in following, fans are followers not in
            // following, and unrequited means following not in followers. For example, followers
            // {a, b} and following {b, c} give mutual b, fans a and unrequited c.
            ArrayList mutualFollowers = new ArrayList<>();
            for (Object user : followers) {
                if (following.contains(user)) {
                    mutualFollowers.add(user);
                }
            }
            int mutualCount = RelationshipRepository.INSTANCE.saveUsersOfType(innerRealm, "Mutual", mutualFollowers, timestamp);
            ArrayList fans = new ArrayList<>();
            for (Object user : followers) {
                if (!following.contains(user)) {
                    fans.add(user);
                }
            }
            int fansCount = RelationshipRepository.INSTANCE.saveUsersOfType(innerRealm, "fans", fans, timestamp);
            ArrayList unrequitedFollowing = new ArrayList<>();
            for (Object user : following) {
                if (!followers.contains(user)) {
                    unrequitedFollowing.add(user);
                }
            }
            int unrequitedCount = RelationshipRepository.INSTANCE.saveUsersOfType(innerRealm, "Unrequited", unrequitedFollowing, timestamp);
            // Counts go into the caller's stats only after every save has succeeded, so an
            // exception leaves stats untouched.
            stats.put("mutualFollowersCount", mutualCount).put("fansCount", fansCount).put("unrequitedFollowerCount", unrequitedCount)
                    .put("recentUnfollowsCount", recentUnfollowsCount);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public FollowerStatsWriter(long timestamp, List list, JSONObject stats) {
        this.timestamp = timestamp;
        this.list = list;
        this.stats = stats;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
