/*
 * Undoes a follow toggle that failed by setting the button to the opposite of the requested state;
 * for example, a failed follow request (true) leaves it unchecked.
 */
package ui.relationship;

import android.widget.ToggleButton;

import kotlin.jvm.internal.Intrinsics;

public final class FollowToggleRunnable implements Runnable {
    public final FollowToggleClickListener.FollowChangeCallback owner;

    public final void run() {
        ToggleButton button = owner.outer.toggle;
        Intrinsics.checkExpressionValueIsNotNull(button, "button");
        button.setChecked(!owner.shouldFollow);
    }

    public FollowToggleRunnable(FollowToggleClickListener.FollowChangeCallback owner) {
        this.owner = owner;
    }
}
