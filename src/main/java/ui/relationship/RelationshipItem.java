/*
 * Epoxy model for one row of a relationship list, built around a StoryInfo user. bind() fills the
 * rounded container with the user's link as title and the label as content, adding the unfollow
 * time for MediaComment users, and loads the avatar with Picasso. When
 * RelationshipManagementFeature is enabled it shows a follow toggle whose state comes from the
 * user's relationship string. Clicks go to FollowToggleClickListener and
 * RelationshipClickListener, which call the onFollowChanged and onTitleSelected handlers held in
 * this model's fields.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import io.karn.insights.R;

import com.airbnb.epoxy.EpoxyModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RelationshipItem extends EpoxyModel {

    public StoryInfo user;
    /**
     * Optional; called with the user's label when the row is tapped.
     */
    public Function1<? super String, Unit> onTitleSelected;
    /**
     * Optional; receives the user, the requested follow state and a callback that must be given
     * true on success and false to revert the toggle.
     */
    public Function3<? super StoryInfo, ? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> onFollowChanged;


    public int getDefaultLayout() {
        return R.layout.list_relationship;
    }

    public void bind(Object view) {

        LinearLayout layout = (LinearLayout)view;
        if (layout != null) {
            ItemContainerRounded container = layout.findViewById(R.id.relationship_container);
            ToggleButton toggle = layout.findViewById(R.id.unfollow_button);
            // Clears any checked-change listener left from a previous bind, so the setChecked
            // below cannot trigger it; following is handled through a click listener instead.
            toggle.setOnCheckedChangeListener(null);

            String relationshipInfo;
            Number unfollowData = user.getExpiry();
            // A null expiry throws here, before the MediaComment check, for every kind of user.
            unfollowData.longValue();
            // the unfollow time is only shown for users who have unfollowed
            if (!(user instanceof MediaComment)) {
                unfollowData = null;
            }
            if (unfollowData != null) {
                unfollowData.longValue();
                StringBuilder sb = new StringBuilder();
                sb.append("\nunfollowed you ");
                // The user's expiry timestamp is used as the unfollow time and measured against
                // the current time.
                sb.append(RelativeTime.instance.timeAgo(System.currentTimeMillis(), user.getExpiry()));
                relationshipInfo = sb.toString();
                if (relationshipInfo == null) {
                    relationshipInfo = "";
                }
            } else {
                relationshipInfo = "";
            }
            container.setTitle(user.getLink());
            // For users who have not unfollowed the extra info is empty, so the content is just
            // the label; otherwise the unfollow time goes on a second line.
            container.setContent(Intrinsics.stringPlus(user.getLabel(), (Object)relationshipInfo));

            boolean following;
            // Users that are neither StoryItem nor MediaComment keep "none" and show as not
            // followed.
            String relationship = "none";
            StoryInfo user = this.user;
            if (user instanceof StoryItem) {
                relationship = ((StoryItem)user).getRelationship();
            } else if (user instanceof MediaComment) {
                relationship = ((MediaComment)user).getRelationship();
            }

            // Only "Mutual", "Unrequited" and "following" count as following, and the comparison
            // is case-sensitive, so "Following" would not match.
            if (relationship != null && (Intrinsics.areEqual((Object)relationship, (Object)"Mutual") || Intrinsics.areEqual((Object)relationship, (Object)"Unrequited") || Intrinsics.areEqual((Object)relationship, (Object)"following"))) {
                following = true;
            } else {
                following = false;
            }
            // Shows the account icon while loading; fit() scales the image to the ImageView's
            // measured size.
            RequestCreator picasso = Picasso.with(layout.getContext()).load(user.getThumbnailUrl());
            picasso.placeholder(R.drawable.ic_account_circle);
            picasso.fit();
            picasso.into((ImageView)layout.findViewById(R.id.item_icon), null);
            // With the feature off, the toggle's visibility, checked state and click listener are
            // left as they are.
            if (Feature.isEnabled$default(RelationshipManagementFeature.instance, null, 1, null)) {
                Intrinsics.checkExpressionValueIsNotNull(toggle, "button");
                toggle.setVisibility(0);
                toggle.setChecked(following);
                toggle.setOnClickListener(new FollowToggleClickListener(this, toggle));
            }


            container.setOnClickListener(new RelationshipClickListener(this));
            Animation animation = AnimationUtils.loadAnimation(layout.getContext(), android.R.anim.fade_in);
            Intrinsics.checkExpressionValueIsNotNull(animation, "animation");
            animation.setInterpolator(new DecelerateInterpolator());
            // The fade-in runs on every bind, including rebinds of the same row, and uses the
            // platform's short animation time.
            animation.setDuration(layout.getResources().getInteger(android.R.integer.config_shortAnimTime));
            layout.startAnimation(animation);
        } else {
            Intrinsics.checkParameterIsNotNull(layout, "view");
            throw null;
        }


    }


    /**
     * The screen's ids are list positions, so a row that shows another user at the same position
     * (a filtered list) differs and is bound again.
     */
    @Override
    public boolean equals(Object other) {
        // The other model must first pass EpoxyModel's own equality; the user then decides.
        return super.equals(other) && other instanceof RelationshipItem && user.equals(((RelationshipItem) other).user);
    }

    @Override
    public int hashCode() {
        // Mixes in the user's hash, so models that are equal, and therefore have equal users, keep
        // equal hashes.
        return 31 * super.hashCode() + user.hashCode();
    }

    public RelationshipItem(StoryInfo user) {
        if (user != null) {
            this.user = user;
            // The Epoxy id is taken from the user's key. A null user ends in an exception before
            // any field is set.
            this.id(this.user.getKey());
        } else {
            Intrinsics.checkParameterIsNotNull(user, "user");
            throw null;
        }
    }


}
