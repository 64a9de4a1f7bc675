package app.ui.common.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import timber.log.Timber;

/**
 * This adapter implements simple DiffUtil on the provided data to be
 * able to make efficient updates to the underlying data
 */
public abstract class DiffListAdapter<T> extends RecyclerView.Adapter<ListViewHolder> {

    /**
     * Tells whether two given items are the same or not. Data classes should implement
     * this method to compare themselves
     * @param oldItem : old item of the underlying list
     * @param newItem : new item of the underlying list
     * @return : the default implementation delegates this call to [oldItem]'s equals implementation
     */
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    /**
     * Tells whether two given items are the same or not.
     * @param oldItem : old item of the underlying list
     * @param newItem : new item of the underlying list
     * @return : the default implementation delegates this call to [oldItem]'s equals implementation
     */
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    /**
     * By overriding this method a subclass can receive notifications when data set is updated
     */
    public void notifyChanges() {
        notifyDataSetChanged();
    }

    /**
     * submitList replaces this reference, and the previous list becomes the old side of the diff.
     */
    public List<? extends T> items = new ArrayList<>();

    /**
     * Tracked so submitList can schedule a layout animation on every RecyclerView this adapter is
     * attached to.
     */
    public final ArrayList<RecyclerView> attachedRecyclerViews = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        attachedRecyclerViews.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        attachedRecyclerViews.remove(recyclerView);
    }

    public final void submitList(List<? extends T> value) {
        List<? extends T> oldItems = items;
        // Equal lists skip the diff but still call notifyChanges, so subclasses hear about every
        // submission.
        if (Objects.equals(oldItems, value)) {
            // nothing has changed
            notifyChanges();
            return;
        }

        // Items are swapped before dispatching, because the dispatched notifications make
        // RecyclerView read getItemCount and the new positions.
        items = value;
        Timber.d("Dispatching new updates.");
        // calculateDiff runs on the calling thread, so its cost grows with list size.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(this, oldItems, value));
        result.dispatchUpdatesTo(this);
        notifyChanges();

        // Because this is a layout reload, all items in the recycler have been removed,
        // so there are no item bounds and the change animator will NOT animate them out.
        // Scheduling a layout animation animates the reload instead.
        for (RecyclerView view : attachedRecyclerViews) {
            view.scheduleLayoutAnimation();
        }
    }
}
