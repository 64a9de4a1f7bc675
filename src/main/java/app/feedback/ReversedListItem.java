/*
 * Epoxy model that lays out a StoryGroup's media as a horizontal list through TagMediaAdapter,
 * with the highest pk first.
 */
package app.feedback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.TagMediaAdapter;

import app.model.StoryGroup;

import java.util.Comparator;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyModel;

public final class ReversedListItem extends EpoxyModel {
    public final int viewType;
    public final StoryGroup model;

    public ReversedListItem(int viewType, StoryGroup model) {
        super();
        this.viewType = viewType;
        this.model = model;
    }

    @Override
    public void bind(Object o) {
        RecyclerView view = (RecyclerView)o;
        // Orientation 0 is horizontal, and the list is not reversed.
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        // Null media are dropped and the rest are sorted by ascending pk, then viewed in reverse.
        // Pks 5, 9, 2 display as 9, 5, 2.
        view.setAdapter(new TagMediaAdapter(CollectionsKt.asReversed(CollectionsKt.sortedWith((Iterable) CollectionsKt.filterNotNull(model.getMedia()), (Comparator) new TimestampComparator()))));
    }

    @Override
    public int getDefaultLayout() {
        return viewType;
    }

}
