package app.relations;

import app.model.proxy.f0_2;
import app.model.proxy.k0_2;
import app.model.proxy.n0;
import app.model.proxy.y_2;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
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
     * Filters on relationship "fans" only, and unlike followersQuery it adds no sort and no
     * pending-remove condition.
     */
    public final RealmQuery<StoryItem> fansQuery(y_2 realm) {
        realm.a();
        RealmQuery query = new RealmQuery<>(realm, StoryItem.class);
        query.b("relationship", "fans");
        return query;
    }

    /**
     * Same grouping as the search block: relationship "Mutual" or "fans". Records pending removal
     * are then excluded, and the rest are sorted by username ascending.
     */
    public RealmQuery<StoryItem> followersQuery(y_2 realm) {
        realm.a();
        RealmQuery query = new RealmQuery<>(realm, StoryItem.class);
        query.a();
        query.b("relationship", "Mutual");
        query.f();
        query.b("relationship", "fans");
        query.b();
        query.b.a();
        query.a("is_pending_remove", Boolean.valueOf(false));
        query.a("username", n0.ASCENDING);
        return query;
    }

    public final RealmQuery<StoryItem> mutualQuery(y_2 realm) {
        realm.a();
        RealmQuery query = new RealmQuery<>(realm, StoryItem.class);
        query.b("relationship", "Mutual");
        return query;
    }

    /**
     * Sorted by updated_at ascending, oldest first.
     */
    public RealmQuery<MediaComment> recentUpdatesQuery(y_2 realm, String type) {
        realm.a();
        RealmQuery query = new RealmQuery<>(realm, MediaComment.class);
        query.a("updated_at", n0.ASCENDING);
        return query;
    }

    public c0.d.d_2<List<StoryInfo>> getUsersByRelationship(y_2 realm, String relationship, String search) {
        RealmQuery query;
        // A null relationship throws NullPointerException in this switch, and any unlisted name
        // falls back to mutualQuery.
        switch (relationship) {
            case "Unrequited":
                {
                    realm.a();
                    query = new RealmQuery<>(realm, StoryItem.class);
                    query.b("relationship", "Unrequited");
                    break;
                }
            case "fans":
                query = fansQuery(realm);
                break;
            case "recent_unfollows":
                query = x.l.a.z.l_2.a(this, realm, null, 2, null);
                break;
            // Same group as followers, but it keeps only users flagged as ghosts and does not
            // exclude those pending removal.
            case "ghost":
                {
                    realm.a();
                    query = new RealmQuery<>(realm, StoryItem.class);
                    query.a();
                    query.b("relationship", "Mutual");
                    query.f();
                    query.b("relationship", "fans");
                    query.b();
                    query.b.a();
                    query.a("is_ghost", Boolean.valueOf(true));
                    query.a("username", n0.ASCENDING);
                    break;
                }
            case "followers":
                query = followersQuery(realm);
                break;
            // Mirrors followersQuery with "Unrequited" in place of "fans".
            case "following":
                {
                    realm.a();
                    query = new RealmQuery<>(realm, StoryItem.class);
                    query.a();
                    query.b("relationship", "Mutual");
                    query.f();
                    query.b("relationship", "Unrequited");
                    query.b();
                    query.b.a();
                    query.a("is_pending_remove", Boolean.valueOf(false));
                    query.a("username", n0.ASCENDING);
                    break;
                }
            default:
                query = mutualQuery(realm);
                break;
        }
        // A null search adds no condition, and a given search is appended after the relationship
        // conditions and sort.
        if (search != null) {
            // Match the search text against the username or the full name.
            query.a();
            query.a("username", search);
            query.f();
            query.a("full_name", search);
            query.b();
        }
        // Result sets that are not both loaded and valid are dropped before mapping.
        c0.d.d_2 users = query.d().d().a(LoadedResultsFilter.INSTANCE).a(new RealmResultsMapper(realm));
        return users;
    }

    /**
     * Loads the saved trend records of one relationship type, limited by their timestamp.
     */
    public final List<Badge> getTrendsSince(y_2 realm, String type, long after) {
        realm.a();
        RealmQuery query = new RealmQuery<>(realm, Badge.class);
        query.b("relationship", type);
        query.a("timestamp", after);
        k0_2 results = query.c();
        return e0.j.h.h(results);
    }

    /**
     * Groups the trend records by date and keeps the one with the latest timestamp for each date.
     */
    public final Map<String, Badge> latestTrendPerDate(List<? extends Badge> trendData) {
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
            // Every list is created with one record already in it, so latest is never null here.
            if (!trends.hasNext()) {
                latest = null;
            } else {
                latest = trends.next();
                if (trends.hasNext()) {
                    long latestTimestamp = latest.getTimestamp();
                    do {
                        Badge candidate = trends.next();
                        long candidateTimestamp = candidate.getTimestamp();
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

    /**
     * Returns the list size, so duplicate users are counted and saved once per occurrence.
     */
    public final int saveRecentUnfollows(y_2 realm, List<? extends StoryInfo> list, long timestamp) {
        int size = list.size();
        String message = "Found " + size + " recent unfollows.";
        Object[] args = new Object[0];
        m0.a.a.d.a(message, args);
        Collection unfollows = new ArrayList<>(x.l.a.z.l_2.a(list, 10));
        for (StoryInfo user : list) {
            long pk = user.getPk();
            String username = user.getUsername();
            String profilePictureUrl = user.getProfilePictureUrl();
            String fullName = user.getFullName();
            // A time of zero or below counts as unset and is replaced by the given timestamp.
            long unfollowedTime = user.getTimeAdded() > 0L ? user.getTimeAdded() : timestamp;
            // Copies the relationship from MediaComment or StoryItem records, and any other
            // StoryInfo kind gets "none".
            String relationship = user instanceof MediaComment
                    ? ((MediaComment) user).getRelationship()
                    : user instanceof StoryItem ? ((StoryItem) user).getRelationship() : "none";
            unfollows.add(new MediaComment(pk, username, profilePictureUrl, unfollowedTime, fullName, false, relationship, 32));
        }
        realm.a(unfollows);
        // A trend is saved even for an empty list, recording a count of 0.
        saveTrend(realm, "recent_unfollows", size, timestamp);
        return size;
    }

    /**
     * Uses the same time fallback as saveRecentUnfollows, and every user is stored with type as
     * its relationship.
     */
    public final int saveUsersOfType(y_2 realm, String type, List<? extends StoryInfo> list, long timestamp) {
        int size = list.size();
        String message = "Found " + size + " users of type: " + type + ".";
        Object[] args = new Object[0];
        m0.a.a.d.a(message, args);
        Collection users = new ArrayList<>(x.l.a.z.l_2.a(list, 10));
        for (StoryInfo user : list) {
            StoryItem item;
            item = new StoryItem(user.getPk(), user.getUsername(), user.getProfilePictureUrl(), user.getFullName(),
                    user.getTimeAdded() > 0L ? user.getTimeAdded() : timestamp, false, type, false, false, 416);
            users.add(item);
        }
        realm.a(users);
        // The trend is saved even when the list is empty, with a count of 0.
        saveTrend(realm, type, size, timestamp);
        return size;
    }

    /**
     * The date string uses the device's default locale and time zone, so one timestamp can land on
     * different dates on different devices. latestTrendPerDate groups by this string.
     */
    public final void saveTrend(y_2 realm, String type, int size, long timestamp) {
        Locale locale = Locale.getDefault();
        String date = new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date(timestamp));
        Badge trend = new Badge(timestamp, date, size, type);
        realm.b();
        HashMap<f0_2, Long> cache = new HashMap<>();
        realm.h.j.a(realm, trend, cache);
    }

    /**
     * When bit 1 is set, any realm passed in is discarded and y_2.z() supplies one.
     */
    public static List getTrendsSince(RelationshipRepository repository, y_2 realm, String type, long after, int defaultsMask) {
        // Bit 1 of the mask means no realm was given.
        if ((defaultsMask & 1) != 0) {
            realm = y_2.z();
        }
        return repository.getTrendsSince(realm, type, after);
    }
}
