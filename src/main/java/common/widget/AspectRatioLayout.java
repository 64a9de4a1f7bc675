/*
 * FrameLayout that sizes one side from the other by the factor scale. Orientation 0 forces the
 * width from the measured height, and any other value forces the height from the width. Both
 * values come from styled attributes, defaulting to orientation 1 and scale 1.0, so an
 * unconfigured layout gets a height equal to its width.
 */
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.karn.insights.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AspectRatioLayout extends FrameLayout {
    public int orientation;
    public double scale;

    public final double getScale() {
        return this.scale;
    }

    public final void setScale(double d) {
        this.scale = d;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(int i) {
        this.orientation = i;
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The size is read from the spec of the side that is kept. For orientation 0 that is the
        // height spec, e.g. height 400 with scale 0.5 gives width 200.
        int size = MeasureSpec.getSize(this.orientation == 0 ? i2 : i);
        // The other side is forced exact at size × scale, truncated. For example, width 300 with
        // scale 0.75 gives 225.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec((int) (size * this.scale), MeasureSpec.EXACTLY);
        if (this.orientation == 0) {
            super.onMeasure(makeMeasureSpec, i2);
        } else {
            super.onMeasure(i, makeMeasureSpec);
        }
    }

    public AspectRatioLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public AspectRatioLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null, and bit 4 replaces the style with 0. The
     * one-argument constructor passes 6 to default both.
     */
    public /* synthetic */ AspectRatioLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public AspectRatioLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.orientation = 1;
        this.scale = 1.0d;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioLayout);
        this.orientation = obtainStyledAttributes.getInt(0, 1);
        this.scale = (double) obtainStyledAttributes.getFloat(1, 1.0f);
        obtainStyledAttributes.recycle();
    }
}
