/*
 * Shows stories as clipped thumbnail cells with a relative posting time and a video badge for type
 * 2 items. onBindViewHolder computes the time label once and passes it, with the story and the
 * cell view, to StoryDownloadClickListener. That listener opens the full story and reads this
 * adapter's analytics tracker from mode. Ids and the content check come from each story's pk.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.FirebaseAnalyticsTracker;
import app.insights.RelativeTime;
import app.model.StoryModel;
import app.ui.common.list.DiffListAdapter;
import app.ui.common.list.ListViewHolder;

import common.widget.AspectRatioLayout;

import io.karn.insights.R;

import kotlin.jvm.internal.Intrinsics;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class StoryAdapter extends DiffListAdapter<StoryModel> {
  /**
   * Analytics tracker that the click listener uses when a story is opened.
   */
  public final FirebaseAnalyticsTracker mode;

  public final void notifyChanges() {
    notifyDataSetChanged();
  }

  public final long getItemId(int index) {
    return items.get(index).pk;
  }

  /**
   * Stories count as the same whenever their pk values match; a null argument makes the Kotlin
   * null check throw.
   */
  public final boolean areContentsTheSame(StoryModel old, StoryModel item) {
    if (old == null) {
      Intrinsics.checkParameterIsNotNull(old, "old");
    } else if (item == null) {
      Intrinsics.checkParameterIsNotNull(item, "new");
    } else {
      return ((StoryModel) old).pk == ((StoryModel) item).pk;
    }

    return false;
  }

  public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
    }

    return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.story_item, parent, false));
  }

  public final void onBindViewHolder(ListViewHolder holder, int index) {
    if (holder == null) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
    }

    StoryModel story = items.get(index);
    View view = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
    // Multiplying by 1000 in long arithmetic turns the seconds-based timestamp into milliseconds
    // to match currentTimeMillis; for example, 90 seconds before now gives "1m ago".
    String timeAgo = RelativeTime.instance.timeAgo(System.currentTimeMillis(), story.getTimestamp() * (long) 1000);
    AspectRatioLayout imageLayout = (AspectRatioLayout) view.findViewById(R.id.story_item_container);
    Intrinsics.checkExpressionValueIsNotNull(imageLayout, "view.story_item_container");
    imageLayout.setClipToOutline(true);
    TextView dateView = (TextView) view.findViewById(R.id.timestamp);
    Intrinsics.checkExpressionValueIsNotNull(dateView, "view.timestamp");
    dateView.setText((CharSequence) timeAgo);
    RequestCreator imageRequest = Picasso.with(view.getContext()).load(story.thumbnail);
    imageRequest.fit();
    imageRequest.into((ImageView) view.findViewById(R.id.story_image), null);
    // The else branch clears the badge, so a recycled cell that showed a video does not keep it.
    if (story.type == 2) {
      ((ImageView) view.findViewById(R.id.media_type)).setImageResource(R.drawable.ic_video);
    } else {
      ((ImageView) view.findViewById(R.id.media_type)).setImageDrawable(null);
    }

    // The time label is passed on, so the dialog and the download description reuse the text shown
    // in the cell.
    view.setOnClickListener(new StoryDownloadClickListener(this, story, view, timeAgo));
  }

  public StoryAdapter() {
    this.mode = FirebaseAnalyticsTracker.INSTANCE;
    // Set in the constructor because RecyclerView only accepts it before observers are registered.
    this.setHasStableIds(true);
  }
}
