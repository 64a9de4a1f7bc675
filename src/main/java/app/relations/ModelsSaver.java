/*
 * Realm transaction that swaps the whole stored StoryGroup set for the given list.
 */
package app.relations;

import app.model.StoryGroup;
import io.realm.Realm;
import java.util.List;

/** Replaces the stored hashtag groups (TagToMediaModel) with those of the latest feed. */
public final class ModelsSaver implements Realm.Transaction {
    public final List<StoryGroup> tags;

    public ModelsSaver(List<StoryGroup> tags) {
        this.tags = tags;
    }

    @Override
    public void execute(Realm realm) {
        // Deleting first is what drops groups missing from the new list; insertOrUpdate alone
        // would keep them.
        realm.delete(StoryGroup.class);
        realm.insertOrUpdate(tags);
    }
}
