/*
 * Epoxy recycler view with a vertical, non-reversed linear layout that can block touches to its
 * rows. setInterceptTouchEvent(true) claims every touch and fades the view to half opacity.
 * Passing false restores normal dispatch and full opacity.
 */
package common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class EpoxyRecyclerView extends com.airbnb.epoxy.EpoxyRecyclerView {
    public boolean interceptTouch;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true keeps all gestures from reaching the rows.
        if (this.interceptTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setInterceptTouchEvent(boolean z) {
        this.interceptTouch = z;
        float f = 1.0f;
        if (z) {
            f = 0.5f;
        }
        // Fades over 750 ms after a 50 ms delay.
        animate().alpha(f).setDuration(750).setInterpolator(new LinearOutSlowInInterpolator()).setStartDelay(50).start();
    }

    public EpoxyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setLayoutManager(new LinearLayoutManager(context, 1, false));
    }
}
