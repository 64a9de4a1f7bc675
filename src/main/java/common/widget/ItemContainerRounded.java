/*
 * Same row as ItemContainer, but it inflates item_container_rounded and shows the icon as a
 * CircleImageView. It reads the ItemContainer styleable, so the same attributes set the title
 * (index 2), content (index 1) and icon (index 0). A given icon makes item_icon visible with that
 * image. Title and content accessors forward to the inner TwoLineItem with id item.
 */
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import de.hdodenhof.circleimageview.CircleImageView;


import io.karn.insights.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class ItemContainerRounded extends LinearLayoutCompat {
    public HashMap _$_findViewCache;

    /**
     * Lazily created cache from view id to view. A null lookup result reads back as a miss, so
     * that search repeats on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Public entry to the same cache for callers outside this class.
     */
    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    /**
     * The icon is found through the TwoLineItem's own cached lookup rather than this view's cache.
     */
    public final CircleImageView getIcon() {
        TwoLineItem twoLineItem = (TwoLineItem) _$_findCachedViewById(R.id.item);
        Intrinsics.checkExpressionValueIsNotNull(twoLineItem, "item");
        return (CircleImageView) twoLineItem.findCachedViewById(R.id.item_icon);
    }

    public final void setIcon(CircleImageView circleImageView) {
    }

    public final CharSequence getTitle() {
        TwoLineItem twoLineItem = (TwoLineItem) _$_findCachedViewById(R.id.item);
        // Only getTitle tolerates a missing item view and returns null. The other accessors cast
        // and call it directly.
        return twoLineItem != null ? twoLineItem.getTitle() : null;
    }

    public final void setTitle(CharSequence charSequence) {
        ((TwoLineItem) _$_findCachedViewById(R.id.item)).setTitle(charSequence);
    }

    public final CharSequence getContent() {
        return ((TwoLineItem) _$_findCachedViewById(R.id.item)).getContent();
    }

    public final void setContent(CharSequence charSequence) {
        ((TwoLineItem) _$_findCachedViewById(R.id.item)).setContent(charSequence);
    }

    public ItemContainerRounded(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.item_container_rounded, this);
        setOrientation(0);
        setGravity(16);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ItemContainer);
        if (obtainStyledAttributes != null) {
            Integer num = null;
            ((TwoLineItem) _$_findCachedViewById(R.id.item)).setTitle(obtainStyledAttributes.getString(2));
            ((TwoLineItem) _$_findCachedViewById(R.id.item)).setContent(obtainStyledAttributes.getString(1));
            // getResourceId returns -1 when the icon attribute is absent, which leaves num null
            // and the icon untouched.
            Integer valueOf = Integer.valueOf(obtainStyledAttributes.getResourceId(0, -1));
            if (valueOf.intValue() != -1) {
                num = valueOf;
            }
            if (num != null) {
                int intValue = num.intValue();
                CircleImageView circleImageView = (CircleImageView) _$_findCachedViewById(R.id.item_icon);
                Intrinsics.checkExpressionValueIsNotNull(circleImageView, "item_icon");
                // Visibility 0 is VISIBLE, applied only when an icon is given.
                circleImageView.setVisibility(0);
                ((CircleImageView) _$_findCachedViewById(R.id.item_icon)).setImageResource(intValue);
            }
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null.
     */
    public /* synthetic */ ItemContainerRounded(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
