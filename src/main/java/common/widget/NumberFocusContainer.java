/*
 * Horizontal row that inflates layout_number_focus_container and shows a number with an optional
 * title and content. Each of the three texts is mirrored in a field, and its setter touches the
 * view only when the new value differs, so repeated equal values are skipped. Title and content
 * are hidden when null or blank, and the number is recolored only when numberColor is not -1. In
 * the layout editor the views are found with findViewById directly instead of through the cache.
 */
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import io.karn.insights.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class NumberFocusContainer extends LinearLayoutCompat {
    public HashMap _$_findViewCache;
    private CharSequence content;
    private CharSequence number;
    /**
     * Opaque white is also -1 as an int, so that color is treated the same as unset.
     */
    public int numberColor;
    private CharSequence title;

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

    public final CharSequence getContent() {
        return this.content;
    }

    public final void setContent(CharSequence charSequence) {
        // areEqual treats two nulls as equal, so setting null on a fresh view does nothing.
        if (!Intrinsics.areEqual(this.content, charSequence)) {
            this.content = charSequence;
            TextView textView = (TextView) (isInEditMode() ? findViewById(R.id.item_content) : _$_findCachedViewById(R.id.item_content));
            Intrinsics.checkExpressionValueIsNotNull(textView, "this");
            textView.setText(charSequence);
            // Visibility 8 is GONE, chosen for null or blank text; e.g. "  " hides the view and "3
            // items" shows it.
            textView.setVisibility(charSequence == null || StringsKt.isBlank(charSequence) ? 8 : 0);
        }
    }

    public final CharSequence getNumber() {
        return this.number;
    }

    public final void setNumber(CharSequence charSequence) {
        // Since number starts null, a missing number attribute leaves the text and color
        // untouched.
        if (!Intrinsics.areEqual(this.number, charSequence)) {
            this.number = charSequence;
            TextView textView = (TextView) (isInEditMode() ? findViewById(R.id.item_number) : _$_findCachedViewById(R.id.item_number));
            Intrinsics.checkExpressionValueIsNotNull(textView, "this");
            textView.setText(charSequence);
            // -1 means no custom color was set
            Integer valueOf = Integer.valueOf(this.numberColor);
            if (valueOf.intValue() == -1) {
                valueOf = null;
            }
            if (valueOf != null) {
                textView.setTextColor(this.numberColor);
            }
        }
    }

    public final int getNumberColor() {
        return this.numberColor;
    }

    /**
     * Only stores the color; it is applied on the next setNumber call whose value differs.
     */
    public final void setNumberColor(int i) {
        this.numberColor = i;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final void setTitle(CharSequence charSequence) {
        if (!Intrinsics.areEqual(this.title, charSequence)) {
            this.title = charSequence;
            TextView textView = (TextView) (isInEditMode() ? findViewById(R.id.item_title) : _$_findCachedViewById(R.id.item_title));
            Intrinsics.checkExpressionValueIsNotNull(textView, "this");
            textView.setText(charSequence);
            textView.setVisibility(charSequence == null || StringsKt.isBlank(charSequence) ? 8 : 0);
        }
    }

    public NumberFocusContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts as unset, so no color applies unless the attribute supplies one.
        this.numberColor = -1;
        View.inflate(context, R.layout.layout_number_focus_container, this);
        setOrientation(0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.NumberFocusContainer);
        if (obtainStyledAttributes != null) {
            // Read before setNumber, so the first number is drawn in this color too.
            this.numberColor = obtainStyledAttributes.getColor(2, -1);
            setNumber(obtainStyledAttributes.getString(1));
            setTitle(obtainStyledAttributes.getString(3));
            setContent(obtainStyledAttributes.getString(0));
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null.
     */
    public /* synthetic */ NumberFocusContainer(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
