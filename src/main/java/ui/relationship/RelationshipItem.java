package ui.relationship;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import app.features.Feature;
import app.features.RelationshipManagementFeature;
import app.insights.RelativeTime;
import app.model.MediaComment;
import app.model.StoryInfo;
import app.model.StoryItem;

import common.widget.ItemContainerRounded;

import e0.i;
import e0.m.b.l_2;
import e0.m.b.q;
import e0.m.c.j;

import io.karn.insights.R;

import x.b.a.r;
import x.l.b.s;
import x.l.b.w_2;

/**
 * List row for one StoryInfo: title, content text, thumbnail and, when the feature is on, a follow
 * toggle.
 */
public class RelationshipItem extends r {

    public StoryInfo user;
    public l_2<? super String, i> onTitleSelected;
    public q<? super StoryInfo, ? super Boolean, ? super l_2<? super Boolean, i>, i> onFollowChanged;


    public int a() {
        return R.layout.list_relationship;
    }

    public void a(Object view) {

        LinearLayout layout = (LinearLayout)view;
        if (layout != null) {
            ItemContainerRounded container = layout.findViewById(R.id.relationship_container);
            ToggleButton toggle = layout.findViewById(R.id.unfollow_button);
            // Cleared so that setChecked below cannot fire a checked-change listener left on this
            // button.
            toggle.setOnCheckedChangeListener(null);

            String relationshipInfo;
            // Unboxed before the type check, so getExpiry must return non-null for every kind of
            // user.
            Number unfollowData = user.getExpiry();
            unfollowData.longValue();
            // the unfollow time is only shown for users who have unfollowed
            if (!(user instanceof MediaComment)) {
                unfollowData = null;
            }
            if (unfollowData != null) {
                unfollowData.longValue();
                StringBuilder sb = new StringBuilder();
                sb.append("\nunfollowed you ");
                sb.append(RelativeTime.timeAgo(System.currentTimeMillis(), user.getExpiry()));
                relationshipInfo = sb.toString();
                if (relationshipInfo == null) {
                    relationshipInfo = "";
                }
            } else {
                relationshipInfo = "";
            }
            container.setTitle(user.getLink());
            // Content stays the bare label for users that are not MediaComment.
            container.setContent(j.a(user.getLabel(), (Object)relationshipInfo));

            boolean following;
            // Users that are neither StoryItem nor MediaComment keep "none" and show as not
            // following.
            String relationship = "none";
            StoryInfo user = this.user;
            if (user instanceof StoryItem) {
                relationship = ((StoryItem)user).getRelationship();
            } else if (user instanceof MediaComment) {
                relationship = ((MediaComment)user).getRelationship();
            }

            // Only these three values count as following. A null relationship counts as not
            // following.
            if (relationship != null && (j.a((Object)relationship, (Object)"Mutual") || j.a((Object)relationship, (Object)"Unrequited") || j.a((Object)relationship, (Object)"following"))) {
                following = true;
            } else {
                following = false;
            }
            w_2 picasso = s.a(layout.getContext()).a(user.getThumbnailUrl());
            picasso.a(R.drawable.ic_account_circle);
            picasso.d = true;
            picasso.a((ImageView)layout.findViewById(R.id.item_icon), null);
            // When the feature is off, the toggle keeps whatever visibility and listener the
            // layout gives it.
            if (Feature.isEnabled$default(RelationshipManagementFeature.instance, null, 1, null)) {
                j.a(toggle, "button");
                // 0 is View.VISIBLE.
                toggle.setVisibility(0);
                toggle.setChecked(following);
                // A new listener replaces the old one on every bind, so it always refers to this
                // item's user.
                toggle.setOnClickListener(new FollowToggleClickListener(this, toggle));
            }


            container.setOnClickListener(new RelationshipClickListener(this));
            // Fades the row in on every bind, using the platform's short animation duration.
            Animation animation = AnimationUtils.loadAnimation(layout.getContext(), android.R.anim.fade_in);
            j.a(animation, "animation");
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(layout.getResources().getInteger(android.R.integer.config_shortAnimTime));
            layout.startAnimation(animation);
        } else {
            j.a("view");
            throw null;
        }


    }


    /**
     * A null user throws at once. The user's key is passed to a().
     */
    public RelationshipItem(StoryInfo user) {
        if (user != null) {
            this.user = user;
            this.a(this.user.getKey());
        } else {
            j.a("user");
            throw null;
        }
    }


}
