/*
 * Shows a list of media thumbnails as full-width photo or video cells. getItemViewType returns
 * each item's type. onCreateViewHolder picks the video layout for type 2 and the image layout for
 * any other type. onBindViewHolder then fills the cell by the same type: an image goes into an
 * aspect-scaled container, or a video shows its thumbnail until LoopingVideoPreparedListener hides
 * it once playback starts. The list is handed over once, in the constructor.
 */
package app.feed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaThumbnail;
import app.ui.common.list.DiffListAdapter;
import app.ui.common.list.ListViewHolder;

import common.widget.AspectRatioLayout;

import io.karn.insights.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class FeedAdapter extends DiffListAdapter<MediaThumbnail> {

  /**
   * Ids are positions, so a stable id follows the slot rather than the item in it.
   */
  public final long getItemId(int index) {
    return index;
  }

  public final int getItemViewType(int index) {
    MediaThumbnail thumb = items.get(index);

    return thumb.getType();
  }

  public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
    }

    // Only type 2 gets the video layout; type 1 and any other value get the image layout.
    int layout = viewType != 2 ? R.layout.large_feed_image_layout : R.layout.large_feed_video_layout;
    return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
  }

  public final void onBindViewHolder(ListViewHolder holder, int index) {
    if (holder == null) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
    }

    ListViewHolder listHolder = (ListViewHolder) holder;
    MediaThumbnail item = items.get(index);
    View view = listHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");

    // A type other than 1 or 2 matches no case, so nothing in the cell is set here.
    switch (item.getType()) {
      case 1:
        ((AspectRatioLayout) view.findViewById(R.id.feed_image_container)).setScale(item.getRating());
        ImageView image = (ImageView) view.findViewById(R.id.feed_image);
        // Picasso's fit() waits until the ImageView is measured and then resizes the image to its
        // bounds.
        RequestCreator imageRequest = Picasso.with(view.getContext()).load(item.getMediaUrl());
        imageRequest.fit();
        imageRequest.into(image, null);
        break;
      case 2:
        ((AspectRatioLayout) view.findViewById(R.id.feed_video_container)).setScale(item.getRating());
        ImageView placeholder = (ImageView) view.findViewById(R.id.feed_video_placeholder);
        VideoView video = (VideoView) view.findViewById(R.id.feed_video);
        RequestCreator placeholderRequest = Picasso.with(view.getContext()).load(item.getThumbnail());
        placeholderRequest.fit();
        placeholderRequest.into(placeholder, null);
        video.setVideoURI(Uri.parse(item.getMediaUrl()));
        // The thumbnail stays visible until the player is prepared; the listener then loops and
        // starts the clip and hides the thumbnail.
        video.setOnPreparedListener(new LoopingVideoPreparedListener(placeholder));
    }

  }

  public FeedAdapter(ArrayList<MediaThumbnail> data) {
    super();
    if (data == null) {
      Intrinsics.checkParameterIsNotNull(data, "data");
    }

    this.submitList(data);
    // RecyclerView only accepts this setting before observers are registered, which is why it is
    // set in the constructor.
    this.setHasStableIds(true);
  }
}
