/*
 * Handles taps on a relationship row's follow toggle. It reads the toggle's new checked state,
 * logs it, and passes the row's user, that state and a callback to the row's onFollowChanged
 * handler. If the handler reports failure through the callback, FollowToggleRunnable sets the
 * toggle on the UI thread to the opposite of the requested state.
 */
package ui.relationship;

import android.view.View;
import android.widget.ToggleButton;

import com.applovin.sdk.AppLovinSdkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class FollowToggleClickListener implements View.OnClickListener {
    public final RelationshipItem item;
    public final ToggleButton toggle;

    public final void onClick(View view) {
        ToggleButton button = toggle;
        Intrinsics.checkExpressionValueIsNotNull(button, "button");
        // The state is read after the click has flipped the toggle, so checked means the user
        // asked to follow.
        boolean shouldFollow = button.isChecked();
        StringBuilder message = new StringBuilder();
        message.append("Relationship toggled, should follow? ");
        message.append(shouldFollow);
        String text = message.toString();
        Object[] args = new Object[0];
        Timber.e(text, args);
        Function3 onFollowChanged = item.onFollowChanged;
        // With no handler set, the toggle stays flipped and nothing reverts it.
        if (onFollowChanged != null) {
            Unit result = (Unit)onFollowChanged.invoke(item.user, shouldFollow, new FollowChangeCallback(this, shouldFollow));
        }

    }

    public FollowToggleClickListener(RelationshipItem item, ToggleButton button) {
        this.item = item;
        this.toggle = button;
    }

    /**
     * Keeps the requested state, so the revert does not depend on the toggle's state at the time
     * the result arrives.
     */
    static final class FollowChangeCallback extends Lambda implements Function1 {
        final FollowToggleClickListener outer;
        final boolean shouldFollow;

        @Override
        public Object invoke(Object succeeded) {
            // puts the toggle back when the change did not go through
            if (!(Boolean) succeeded) {
                // Runs the revert on the UI thread whichever thread invokes the callback. A null
                // result fails the Boolean unboxing with NullPointerException.
                AppLovinSdkUtils.runOnUiThread(new FollowToggleRunnable(this));
            }
            return Unit.INSTANCE;
        }

        FollowChangeCallback(FollowToggleClickListener outer, boolean shouldFollow) {
            super(1);
            this.outer = outer;
            this.shouldFollow = shouldFollow;
        }
    }
}
