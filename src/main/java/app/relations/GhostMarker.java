package app.relations;

import app.model.proxy.k0_2;
import app.model.proxy.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.StoryItem;

/** Marks every follower whose id is not in the kept list as a ghost and counts them. */
public final class GhostMarker implements y_2.a {
    public final k0_2 followers;
    public final List idsToKeep;
    public final e0.m.c.p_2 ghostCount;

    @Override
    public final void a(y_2 innerRealm) {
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
            // ghostCount.f is never reset here, so it adds up across every run that shares the
            // same object.
            ghostCount.f++;
        }
    }

    public GhostMarker(k0_2 followers, List idsToKeep, e0.m.c.p_2 ghostCount) {
        this.followers = followers;
        this.idsToKeep = idsToKeep;
        this.ghostCount = ghostCount;
    }
}
