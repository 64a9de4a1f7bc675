package app.relations;

import app.model.proxy.y_2;

import app.model.MediaComment;
import app.model.StoryItem;

/** Deletes all stored relationship and recent unfollow records. */
public final class RelationshipModelRegistrar implements y_2.a {
    /**
     * Stateless shared instance that holds no realm and acts only on the one it is given.
     */
    public static final RelationshipModelRegistrar INSTANCE = new RelationshipModelRegistrar();

    @Override
    public final void a(y_2 realm) {
        realm.b(StoryItem.class);
        realm.b(MediaComment.class);
    }
}
