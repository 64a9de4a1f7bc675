/*
 * Shows tagged media as clipped thumbnails with a like count. Ids come from each collection's pk,
 * while the content check compares ids through Intrinsics.areEqual, which accepts null. The list
 * is handed over in the constructor, and notifyChanges refreshes the whole data set.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaCollection;
import app.model.MediaThumbnail;
import app.ui.common.list.DiffListAdapter;
import app.ui.common.list.ListViewHolder;

import io.karn.insights.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import com.squareup.picasso.Picasso;

public final class TagMediaAdapter extends DiffListAdapter<MediaCollection> {

  public final void notifyChanges() {
    notifyDataSetChanged();
  }

  public final long getItemId(int index) {
    return items.get(index).getPk();
  }

  public final boolean areContentsTheSame(MediaCollection old, MediaCollection item) {
    if (old == null) {
      Intrinsics.checkParameterIsNotNull(old, "old");
    } else if (item == null) {
      Intrinsics.checkParameterIsNotNull(item, "new");
    } else {
      // areEqual counts two null ids as equal and compares other ids with equals.
      return Intrinsics.areEqual(((MediaCollection) old).getId(), ((MediaCollection) item).getId());
    }

    return false;
  }

  public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
    }

    return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_media_layout, parent, false));
  }

  public final void onBindViewHolder(ListViewHolder holder, int index) {
    if (holder == null) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
    }

    ListViewHolder listHolder = (ListViewHolder) holder;
    MediaCollection thumb = items.get(index);
    View view = listHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
    AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.thumbnail);
    Intrinsics.checkExpressionValueIsNotNull(image, "view.thumbnail");
    // Clipping is set before the empty check, so every cell gets it.
    image.setClipToOutline(true);
    // An empty or missing media list ends the bind here without loading an image or setting the
    // like count.
    if (thumb.getMediaItems() == null || thumb.getMediaItems().isEmpty()) {
      return;
    }

    Picasso imageLoader = Picasso.with(view.getContext());
    MediaThumbnail first = thumb.getMediaItems().first();
    if (first == null) {
      Intrinsics.throwNpe();
    }
    // Only the first media item's thumbnail is shown, and with no fit() Picasso loads it without
    // resizing to the view.
    imageLoader.load(first.getThumbnail()).into((ImageView) view.findViewById(R.id.thumbnail), null);
    AppCompatTextView countView = (AppCompatTextView) view.findViewById(R.id.like_count);
    Intrinsics.checkExpressionValueIsNotNull(countView, "view.like_count");
    // The count is shown as a plain number; for example, 1200 appears as "1200".
    countView.setText((CharSequence) String.valueOf(thumb.getLikeCount()));
  }

  public TagMediaAdapter(List<? extends MediaCollection> data) {
    super();
    if (data == null) {
      Intrinsics.checkParameterIsNotNull(data, "data");
    }

    this.submitList(data);
    // Set in the constructor because RecyclerView only accepts it before observers are registered.
    this.setHasStableIds(true);
  }
}
