/*
 * Horizontal, vertically centered row that inflates item_container and forwards title and content
 * to the inner TwoLineItem with id item. Styled attribute 2 gives the title, 1 the content and 0
 * an optional icon resource. A given icon makes item_icon visible and sets its image. The title
 * and content getters and setters go to that TwoLineItem, not to fields held here.
 */
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;


import io.karn.insights.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class ItemContainer extends LinearLayoutCompat {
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
     * The icon is found through the TwoLineItem's own cached lookup rather than this view's cache.
     */
    public final AppCompatImageView getIcon() {
        TwoLineItem twoLineItem = (TwoLineItem) _$_findCachedViewById(R.id.item);
        Intrinsics.checkExpressionValueIsNotNull(twoLineItem, "item");
        return (AppCompatImageView) twoLineItem.findCachedViewById(R.id.item_icon);
    }

    public final void setIcon(AppCompatImageView appCompatImageView) {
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

    public ItemContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.item_container, this);
        setOrientation(0);
        // Gravity 16 is vertical centering.
        setGravity(16);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ItemContainer);
        if (obtainStyledAttributes != null) {
            Integer num = null;
            ((TwoLineItem) _$_findCachedViewById(R.id.item)).setTitle(obtainStyledAttributes.getString(2));
            ((TwoLineItem) _$_findCachedViewById(R.id.item)).setContent(obtainStyledAttributes.getString(1));
            // getResourceId returns -1 when the attribute is absent, which leaves num null and the
            // icon untouched. Any real drawable id passes through to setImageResource.
            Integer valueOf = Integer.valueOf(obtainStyledAttributes.getResourceId(0, -1));
            if (valueOf.intValue() != -1) {
                num = valueOf;
            }
            if (num != null) {
                int intValue = num.intValue();
                AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.item_icon);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "item_icon");
                // Visibility 0 is VISIBLE; the icon is shown only when one is given.
                appCompatImageView.setVisibility(0);
                ((AppCompatImageView) _$_findCachedViewById(R.id.item_icon)).setImageResource(intValue);
            }
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null.
     */
    public /* synthetic */ ItemContainer(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
