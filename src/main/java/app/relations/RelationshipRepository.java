/*
 * Builds Realm queries over stored relationship records (StoryItem) and recent unfollow records
 * (MediaComment). It also writes those records, together with Badge trend entries that count each
 * relationship type at a timestamp. getUsersByRelationship picks a query by relationship name,
 * adds an optional text filter, and exposes the results as a Flowable of detached copies. The save
 * methods build fresh records from StoryInfo inputs, upsert them, then record one trend for the
 * saved count. Every method works on the caller's Realm, and the writes must run inside a
 * transaction.
 */
package app.relations;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.Badge;
import app.model.MediaComment;
import app.model.StoryInfo;
import app.model.StoryItem;

public final class RelationshipRepository implements RelationshipQueries {
    public static final RelationshipRepository INSTANCE = new RelationshipRepository();

    /**
     * Matches only the exact string "fans". The results are unsorted and include records marked
     * pending removal.
     */
    public final RealmQuery<StoryItem> fansQuery(Realm realm) {
        RealmQuery query = realm.where(StoryItem.class);
        query.equalTo("relationship", "fans");
        return query;
    }

    /**
     * Conditions outside the group chain with AND, so this reads (Mutual OR fans) AND not pending
     * removal, sorted by username from A to Z.
     */
    public RealmQuery<StoryItem> followersQuery(Realm realm) {
        RealmQuery query = realm.where(StoryItem.class);
        query.beginGroup();
        query.equalTo("relationship", "Mutual");
        query.or();
        query.equalTo("relationship", "fans");
        query.endGroup();
        query.equalTo("is_pending_remove", Boolean.valueOf(false));
        query.sort("username", Sort.ASCENDING);
        return query;
    }

    public final RealmQuery<StoryItem> mutualQuery(Realm realm) {
        RealmQuery query = realm.where(StoryItem.class);
        query.equalTo("relationship", "Mutual");
        return query;
    }

    /**
     * Returns every recent unfollow record, with the oldest updated_at first.
     */
    public RealmQuery<MediaComment> recentUpdatesQuery(Realm realm, String type) {
        RealmQuery query = realm.where(MediaComment.class);
        query.sort("updated_at", Sort.ASCENDING);
        return query;
    }

    public Flowable<List<StoryInfo>> getUsersByRelationship(Realm realm, String relationship, String search) {
        RealmQuery query;
        // Switching on a null relationship throws NullPointerException. Any name not listed,
        // including "Mutual", falls through to the default mutual query.
        switch (relationship) {
            case "Unrequited":
                {
                    query = realm.where(StoryItem.class);
                    query.equalTo("relationship", "Unrequited");
                    break;
                }
            case "fans":
                query = fansQuery(realm);
                break;
            // This branch queries MediaComment, so the Flowable carries unfollow records rather
            // than StoryItem ones.
            case "recent_unfollows":
                query = recentUpdatesQuery(realm, null);
                break;
            // Ghosts are followers (Mutual or fans) with is_ghost set; pending removal is not
            // checked here.
            case "ghost":
                {
                    query = realm.where(StoryItem.class);
                    query.beginGroup();
                    query.equalTo("relationship", "Mutual");
                    query.or();
                    query.equalTo("relationship", "fans");
                    query.endGroup();
                    query.equalTo("is_ghost", Boolean.valueOf(true));
                    query.sort("username", Sort.ASCENDING);
                    break;
                }
            case "followers":
                query = followersQuery(realm);
                break;
            // Following means Mutual or Unrequited, leaving out records pending removal.
            case "following":
                {
                    query = realm.where(StoryItem.class);
                    query.beginGroup();
                    query.equalTo("relationship", "Mutual");
                    query.or();
                    query.equalTo("relationship", "Unrequited");
                    query.endGroup();
                    query.equalTo("is_pending_remove", Boolean.valueOf(false));
                    query.sort("username", Sort.ASCENDING);
                    break;
                }
            default:
                query = mutualQuery(realm);
                break;
        }
        // The group is appended with AND to the branch's conditions. Realm's contains matches
        // case-sensitively by default, so "ann" does not match "Ann".
        if (search != null) {
            // Match the search text against the username or the full name.
            query.beginGroup();
            query.contains("username", search);
            query.or();
            query.contains("full_name", search);
            query.endGroup();
        }
        // findAllAsync returns at once. The filter holds back results that are not yet loaded or
        // valid. Each later emission, including those after data changes, is copied out of the
        // realm, so subscribers get detached lists.
        Flowable users = query.findAllAsync().asFlowable().filter(LoadedResultsFilter.INSTANCE).map(new RealmResultsMapper(realm));
        return users;
    }

    /**
     * Loads the saved trend records of one relationship type, limited by their timestamp.
     */
    public final List<Badge> getTrendsSince(Realm realm, String type, long after) {
        RealmQuery query = realm.where(Badge.class);
        query.equalTo("relationship", type);
        // The comparison is strict, so a trend saved exactly at after is left out.
        query.greaterThan("timestamp", after);
        RealmResults results = query.findAll();
        return kotlin.collections.CollectionsKt.toList(results);
    }

    /**
     * Groups the trend records by date and keeps the one with the latest timestamp for each date.
     */
    public final Map<String, Badge> latestTrendPerDate(List<? extends Badge> trendData) {
        // LinkedHashMap keeps dates in the order they first appear in the input.
        Map<String, List<Badge>> trendsByDate = new LinkedHashMap<>();
        Iterator<? extends Badge> iterator = trendData.iterator();
        while (iterator.hasNext()) {
            Badge trend = iterator.next();
            String date = trend.getDate();
            List<Badge> trends = trendsByDate.get(date);
            if (trends == null) {
                trends = new ArrayList<>();
                trendsByDate.put(date, trends);
            }
            trends.add(trend);
        }
        Map<String, Badge> latestTrends = new LinkedHashMap<>();
        for (Map.Entry<String, List<Badge>> entry : trendsByDate.entrySet()) {
            String date = entry.getKey();
            Iterator<Badge> trends = entry.getValue().iterator();
            Badge latest;
            if (!trends.hasNext()) {
                latest = null;
            } else {
                latest = trends.next();
                if (trends.hasNext()) {
                    long latestTimestamp = latest.getTimestamp();
                    do {
                        Badge candidate = trends.next();
                        long candidateTimestamp = candidate.getTimestamp();
                        // On a tie the strict comparison keeps the earlier record. For example,
                        // timestamps 100, 250 and 250 on one date keep the first 250.
                        if (latestTimestamp < candidateTimestamp) {
                            latest = candidate;
                            latestTimestamp = candidateTimestamp;
                        }
                    } while (trends.hasNext());
                }
            }
            latestTrends.put(date, latest);
        }
        return latestTrends;
    }

    public final int saveRecentUnfollows(Realm realm, List<? extends StoryInfo> list, long timestamp) {
        int size = list.size();
        String message = "Found " + size + " recent unfollows.";
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
        Collection unfollows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StoryInfo user : list) {
            long pk = user.getPk();
            String username = user.getUsername();
            String profilePictureUrl = user.getProfilePictureUrl();
            String fullName = user.getFullName();
            // A time added of zero or less falls back to the run timestamp.
            long unfollowedTime = user.getTimeAdded() > 0L ? user.getTimeAdded() : timestamp;
            // The previous relationship comes from whichever record type supplied the user; any
            // other StoryInfo type records "none".
            String relationship = user instanceof MediaComment
                    ? ((MediaComment) user).getRelationship()
                    : user instanceof StoryItem ? ((StoryItem) user).getRelationship() : "none";
            unfollows.add(new MediaComment(pk, username, fullName, unfollowedTime, profilePictureUrl, false, relationship, 32));
        }
        // This is one batch upsert. An empty list still leads to a trend with count 0 below.
        realm.insertOrUpdate(unfollows);
        saveTrend(realm, "recent_unfollows", size, timestamp);
        return size;
    }

    public final int saveUsersOfType(Realm realm, String type, List<? extends StoryInfo> list, long timestamp) {
        int size = list.size();
        String message = "Found " + size + " users of type: " + type + ".";
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
        Collection users = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StoryInfo user : list) {
            StoryItem item;
            // Each user becomes a new StoryItem whose relationship is the given type, with the
            // same time fallback as for recent unfollows.
            item = new StoryItem(user.getPk(), user.getUsername(), user.getProfilePictureUrl(), user.getFullName(),
                    user.getTimeAdded() > 0L ? user.getTimeAdded() : timestamp, false, type, false, false, 416);
            users.add(item);
        }
        realm.insertOrUpdate(users);
        saveTrend(realm, type, size, timestamp);
        return size;
    }

    public final void saveTrend(Realm realm, String type, int size, long timestamp) {
        Locale locale = Locale.getDefault();
        // The date key uses the default locale and time zone, the same format FollowerStatsWriter
        // uses, so latestTrendPerDate groups trends from both the same way.
        String date = new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date(timestamp));
        Badge trend = new Badge(timestamp, date, size, type);
        realm.insertOrUpdate(trend);
    }

    /**
     * When bit 1 is set, any realm passed in is discarded and Realm.getDefaultInstance() supplies one.
     */
    public static List getTrendsSince(RelationshipRepository repository, Realm realm, String type, long after, int defaultsMask) {
        // Bit 1 of the mask means no realm was given.
        if ((defaultsMask & 1) != 0) {
            realm = Realm.getDefaultInstance();
        }
        return repository.getTrendsSince(realm, type, after);
    }

    /* The static names the main presenter calls. */
    public static Flowable<List<StoryInfo>> fansQuery(Realm realm, String relationship, String search) {
        return INSTANCE.getUsersByRelationship(realm, relationship, search);
    }

    public static void updateRelationship(Realm realm, long userPk, String relationship, boolean adding) {
        // executeTransaction runs the update synchronously. The same realm is passed in as the
        // outer realm that the update reads from.
        realm.executeTransaction(new RelationshipUpdate(realm, userPk, relationship, adding));
    }
}
