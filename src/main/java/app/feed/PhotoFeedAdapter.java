/*
 * Shows media collections as clipped thumbnail cells with a badge for their kind, and passes taps
 * to the clickHandler given at construction. onBindViewHolder loads the first media item's
 * thumbnail and picks the badge from the item count and the single item's type. It then attaches
 * an ItemClickForwarder, which calls back through this adapter's clickHandler field. Item ids and
 * the content check both use each collection's pk, and notifyChanges refreshes the whole data set.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaCollection;
import app.model.MediaThumbnail;
import app.ui.common.list.DiffListAdapter;
import app.ui.common.list.ListViewHolder;

import common.widget.AspectRatioLayout;

import io.karn.insights.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import com.squareup.picasso.Picasso;
import timber.log.Timber;

public final class PhotoFeedAdapter extends DiffListAdapter<MediaCollection> {

  public final Function1<MediaCollection, Unit> clickHandler;

  public final void notifyChanges() {
    notifyDataSetChanged();
  }

  /**
   * The pk is the stable id, so a cell stays tied to the same collection across refreshes.
   */
  public final long getItemId(int index) {
    return items.get(index).getPk();
  }

  /**
   * Two collections count as the same whenever their pk values match, whatever their other fields
   * hold; a null argument makes the Kotlin null check throw.
   */
  public final boolean areContentsTheSame(MediaCollection old, MediaCollection item) {
    if (old == null) {
      Intrinsics.checkParameterIsNotNull(old, "old");
    } else if (item == null) {
      Intrinsics.checkParameterIsNotNull(item, "new");
    } else {
      return ((MediaCollection) old).getPk() == ((MediaCollection) item).getPk();
    }

    return false;
  }

  public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
    }

    return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_feed_item, parent, false));
  }

  public final void onBindViewHolder(ListViewHolder holder, int index) {
    if (holder == null) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
    }

    MediaCollection item = items.get(index);
    View view = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
    AspectRatioLayout imageLayout = (AspectRatioLayout) view.findViewById(R.id.photo_feed_item_container);
    Intrinsics.checkExpressionValueIsNotNull(imageLayout, "view.photo_feed_item_container");
    // Clipping to the outline trims the thumbnail to the container's outline shape.
    imageLayout.setClipToOutline(true);
    // With no media, a message is logged and the image, badge and click listener left by an earlier
    // item are cleared.
    if (item.getMediaItems() == null || item.getMediaItems().isEmpty()) {
      Timber.w("No media to show for item: " + item.getId() + '.');
      ImageView image = (ImageView) view.findViewById(R.id.photo_feed_image);
      // The pending load is cancelled first, so a request for the previous item cannot fill the
      // cleared view later.
      Picasso.with(view.getContext()).cancelRequest(image);
      image.setImageDrawable(null);
      ((ImageView) view.findViewById(R.id.media_type)).setImageDrawable(null);
      view.setOnClickListener(null);
    } else {
      Picasso imageLoader = Picasso.with(view.getContext());
      MediaThumbnail first = item.getMediaItems().first();
      // The Kotlin null check throws if the first media item is null.
      if (first == null) {
        Intrinsics.throwNpe();
      }
      imageLoader.load(first.getThumbnail()).into((ImageView) view.findViewById(R.id.photo_feed_image), null);

      // The badge shows a single photo, a single video or a carousel.
      int size = item.getMediaItems().size();
      // The photo badge is the default. For example, 3 items give the carousel badge, 1 item of
      // type 2 gives the video badge, and 1 item of type 1 keeps the photo badge.
      int type = R.drawable.ic_photo;
      if (size != 0) {
        if (size != 1) {
          type = R.drawable.ic_carousel;
        } else {
          MediaThumbnail only = item.getMediaItems().first();
          if (only == null) {
            Intrinsics.throwNpe();
          }
          if (only.getType() == 2) {
            type = R.drawable.ic_video;
          }
        }
      }

      ((ImageView) view.findViewById(R.id.media_type)).setImageResource(type);
      // A new forwarder on each bind ties the tap to this row's current item and replaces the one
      // from a recycled row.
      view.setOnClickListener(new ItemClickForwarder(this, item));
    }
  }

  public PhotoFeedAdapter(Function1<? super MediaCollection, Unit> clickHandler) {
    super();
    if (clickHandler == null) {
      Intrinsics.checkParameterIsNotNull(clickHandler, "clickHandler");
    }

    // The cast narrows the wildcard type so ItemClickForwarder can invoke it with a
    // MediaCollection.
    this.clickHandler = (Function1<MediaCollection, Unit>) clickHandler;
    // Set in the constructor because RecyclerView only accepts it before observers are registered.
    this.setHasStableIds(true);
  }
}
