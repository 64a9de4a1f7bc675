/*
 * Realm transaction that takes a snapshot of the stored follower (UserSummary) and following
 * (UserDetails) records and writes one count trend for each. It then splits users into recent
 * unfollows, mutual, fans and unrequited sets. Each set is saved through RelationshipRepository,
 * which also writes a trend for that set. Every record written shares the one timestamp. The four
 * counts end up in the caller's stats object, which is changed in place.
 */
package app.relations;

import io.realm.Realm;
import io.realm.RealmResults;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
public final class FollowerStatsWriter implements Realm.Transaction {
    /**
     * Epoch milliseconds, used for every trend and as the fallback time on saved users.
     */
    public final long timestamp;
    /**
     * Users from the previous run; any of them not among the current followers counts as a recent
     * unfollow.
     */
    public final List list;
    public final JSONObject stats;

    @Override
    public final void execute(Realm innerRealm) {
        try {
            RealmResults followerResults = innerRealm.where(UserSummary.class).findAll();
            List followers = kotlin.collections.CollectionsKt.toList(followerResults);
            int followerCount = followers.size();
            long followersTimestamp = timestamp;
            Locale locale = Locale.getDefault();
            // The trend date depends on the default locale and time zone, so the same instant can
            // fall on different dates on different devices.
            String followersDate = new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date(followersTimestamp));
            Badge followersTrend = new Badge(followersTimestamp, followersDate, followerCount, "followers");
            innerRealm.insertOrUpdate(followersTrend);
            RealmResults followingResults = innerRealm.where(UserDetails.class).findAll();
            List following = kotlin.collections.CollectionsKt.toList(followingResults);
            int followingCount = following.size();
            long followingTimestamp = timestamp;
            Locale followingLocale = Locale.getDefault();
            String followingDate = new SimpleDateFormat("dd/MM/yyyy", followingLocale).format(new Date(followingTimestamp));
            Badge followingTrend = new Badge(followingTimestamp, followingDate, followingCount, "following");
            innerRealm.insertOrUpdate(followingTrend);
            Iterable previousUsers = list;
            ArrayList recentUnfollowers = new ArrayList<>();
            // Membership tests use the elements' equals. Each contains call scans the whole list,
            // so the cost grows with the product of the two sizes.
            for (Object user : previousUsers) {
                if (!followers.contains(user)) {
                    recentUnfollowers.add(user);
                }
            }
            int recentUnfollowsCount = RelationshipRepository.INSTANCE.saveRecentUnfollows(innerRealm, recentUnfollowers, timestamp);
            ArrayList mutualFollowers = new ArrayList<>();
            // With followers {A,B,C} and following {B,D}, mutual is {B}, fans are {A,C} and
            // unrequited is {D}. A previous list {A,E} yields the recent unfollow {E}.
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
            // JSONObject.put returns the same object, so the chain fills four keys, and a later
            // run overwrites them.
            stats.put("mutualFollowersCount", mutualCount).put("fansCount", fansCount).put("unrequitedFollowerCount", unrequitedCount)
                    .put("recentUnfollowsCount", recentUnfollowsCount);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves execute unwrapped, so the transaction does not
            // complete normally.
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
        // The cast to the erased type parameter is unchecked, so the compiler accepts throwing a
        // checked exception without a throws clause. The return is never reached.
        throw (T) thrown;
    }
}
