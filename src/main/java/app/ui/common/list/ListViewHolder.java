/*
 * Plain ViewHolder that just wraps an item view for DiffListAdapter.
 */
package app.ui.common.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends RecyclerView.ViewHolder {

    public ListViewHolder(View view) {
        super(view);
    }
}
