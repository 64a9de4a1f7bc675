package app.relations;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.StoryItem;

/** Marks every follower whose id is not in the kept list as a ghost and counts them. */
public final class GhostMarker implements Realm.Transaction {
    public final RealmResults followers;
    public final List idsToKeep;
    public final kotlin.jvm.internal.Ref.IntRef ghostCount;

    @Override
    public final void execute(Realm innerRealm) {
        // Ghosts are gathered in a separate pass before any flag is set.
        Iterable followerItems = followers;
        ArrayList ghosts = new ArrayList<>();
        for (Object item : followerItems) {
            StoryItem follower = (StoryItem) item;
            // Users already flagged as ghosts are flagged and counted again if they are still
            // absent from the kept list.
            if (!idsToKeep.contains(follower.getUserId())) {
                ghosts.add(follower);
            }
        }
        Iterator iterator = ghosts.iterator();
        while (iterator.hasNext()) {
            ((StoryItem) iterator.next()).setGhost(true);
            // ghostCount.element is never reset here, so it adds up across every run that shares the
            // same object.
            ghostCount.element++;
        }
    }

    public GhostMarker(RealmResults followers, List idsToKeep, kotlin.jvm.internal.Ref.IntRef ghostCount) {
        this.followers = followers;
        this.idsToKeep = idsToKeep;
        this.ghostCount = ghostCount;
    }
}
