/*
 * Two query factories bound to a caller-supplied Realm; they return unexecuted RealmQuery objects,
 * so callers can add filters or sorting before running them.
 */
package app.relations;

import app.model.MediaComment;
import app.model.StoryItem;
import io.realm.Realm;
import io.realm.RealmQuery;

/** The relationship list queries that RelationshipRepository builds. */
public interface RelationshipQueries {
    RealmQuery<StoryItem> followersQuery(Realm realm);

    RealmQuery<MediaComment> recentUpdatesQuery(Realm realm, String type);
}
