/*
 * Realm transaction with no state, shared through INSTANCE. When executed, it empties the
 * StoryItem and then the MediaComment tables.
 */
package app.relations;

import io.realm.Realm;

import app.model.MediaComment;
import app.model.StoryItem;

/** Deletes all stored relationship and recent unfollow records. */
public final class RelationshipModelRegistrar implements Realm.Transaction {
    public static final RelationshipModelRegistrar INSTANCE = new RelationshipModelRegistrar();

    @Override
    public final void execute(Realm realm) {
        realm.delete(StoryItem.class);
        realm.delete(MediaComment.class);
    }
}
