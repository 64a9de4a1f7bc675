/*
 * Lists user relationships as rounded rows showing username, full name and profile picture. Each
 * row fades in the first time the list reaches its position. A flagged item gets an error-colored
 * avatar border. lastPosition records the furthest index animated so far, and notifyChanges resets
 * it to -1 so the next full rebind fades rows in from the top again. Taps go through
 * RelationshipClickForwarder to clickListener.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StoryItem;
import app.ui.common.list.DiffListAdapter;
import app.ui.common.list.ListViewHolder;

import common.widget.ItemContainerRounded;

import de.hdodenhof.circleimageview.CircleImageView;

import io.karn.insights.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class RelationshipAdapter extends DiffListAdapter<StoryItem> {
  /**
   * Highest position that has run the fade-in; -1 means none has.
   */
  public int lastPosition;
  public final Function1<StoryItem, Unit> clickListener;

  public final long getItemId(int index) {
    return items.get(index).getPk();
  }

  /**
   * Items count as the same whenever their pk values match; a null argument makes the Kotlin null
   * check throw.
   */
  public final boolean areContentsTheSame(StoryItem old, StoryItem item) {
    if (old == null) {
      Intrinsics.checkParameterIsNotNull(old, "old");
    } else if (item == null) {
      Intrinsics.checkParameterIsNotNull(item, "new");
    } else {
      return ((StoryItem) old).getPk() == ((StoryItem) item).getPk();
    }

    return false;
  }

  public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
    }

    return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_relationship, parent, false));
  }

  public final void onBindViewHolder(ListViewHolder holder, int index) {
    if (holder == null) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
    }

    ListViewHolder listHolder = (ListViewHolder) holder;
    StoryItem item = items.get(index);
    View view = listHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
    ItemContainerRounded container = (ItemContainerRounded) view.findViewById(R.id.relationship_container);
    container.setTitle(item.getUsername());
    // The tag is overwritten on each bind, so a recycled row carries the current item's pk.
    container.setTag(item.getPk());
    container.setContent(item.getFullName());
    RequestCreator request = Picasso.with(container.getContext()).load(item.getProfilePicUrl());
    // The profile icon is shown while the picture loads.
    request.placeholder(R.drawable.ic_profile);
    request.fit();
    request.into((ImageView) container.findViewById(R.id.item_icon), null);
    CircleImageView icon = (CircleImageView) container.findCachedViewById(R.id.item_icon);
    Intrinsics.checkExpressionValueIsNotNull(icon, "view.item_icon");
    Context context = container.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
    // A flagged item gets the error color as its border, and any other item gets transparent. This
    // also resets a border left by a recycled row.
    icon.setBorderColor(context.getResources().getColor(item.isFlagged() ? R.color.colorErrorBackground : android.R.color.transparent));
    container.setOnClickListener(new RelationshipClickForwarder(this, item));
    // Only animate items bound at a position beyond the furthest one shown so far.
    if (index > this.lastPosition) {
      Animation animation = AnimationUtils.loadAnimation(container.getContext(), android.R.anim.fade_in);
      Intrinsics.checkExpressionValueIsNotNull(animation, "animation");
      animation.setInterpolator(new DecelerateInterpolator());
      container.startAnimation(animation);
      // For example, a first show that binds positions 0 to 5 fades each of them in and leaves
      // lastPosition at 5. Rebinding position 3 later skips the fade, while position 6 fades in.
      this.lastPosition = index;
    }

  }

  public final void notifyChanges() {
    notifyDataSetChanged();
    // Reset after notifying: rebinding happens on a later layout pass, so rows from position 0
    // fade in again.
    this.lastPosition = -1;
  }

  public RelationshipAdapter(Function1<? super StoryItem, Unit> clickListener) {
    super();
    if (clickListener == null) {
      Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
    }

    // The cast narrows the wildcard type so RelationshipClickForwarder can invoke it with a
    // StoryItem.
    this.clickListener = (Function1<StoryItem, Unit>) clickListener;
    this.lastPosition = -1;
    // Set in the constructor because RecyclerView only accepts it before observers are registered.
    this.setHasStableIds(true);
  }
}
