/*
 * Adapts two item lists to DiffUtil's index-based callback: the sizes come from the lists, and
 * each position pair is looked up and passed to the adapter's item and content comparisons, so
 * DiffListAdapter subclasses decide what counts as a match.
 */
package app.ui.common.list;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares two lists and figures out which objects have been added, moved or removed.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final DiffListAdapter adapter;
    public final List oldItems;
    public final List newItems;

    public ListDiffCallback(DiffListAdapter adapter, List oldItems, List newItems) {
        this.adapter = adapter;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Item identity is checked first, and DiffUtil asks for the content check below only for
        // pairs this returns true for.
        return adapter.areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return adapter.areContentsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }
}
