/*
 * Vertical LinearLayout that inflates the header layout into itself. It shows a title taken from
 * its styled attribute at index 0, or an empty title if that attribute is unset. Child views are
 * looked up through a lazily created map from id to view.
 */
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.karn.insights.R;

import java.util.HashMap;


public final class HeaderView extends LinearLayout {
    public HashMap _$_findViewCache;

    /**
     * On a miss the result of findViewById is stored. A null result is stored too, but it reads
     * back as a miss, so a missing id is searched again on every call.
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

    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    public final void setText(CharSequence charSequence) {
        String str = "title";
        if (charSequence != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.header);
            Intrinsics.checkExpressionValueIsNotNull(textView, "this.header");
            textView.setText(charSequence);
            return;
        }
        // A null title throws instead of clearing the header.
        Intrinsics.checkParameterIsNotNull(charSequence, str);
        throw null;
    }

    public HeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(1);
        View.inflate(getContext(), R.layout.view_header, this);
        String str2 = "";
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.HeaderView);
        if (obtainStyledAttributes != null) {
            CharSequence string = obtainStyledAttributes.getString(0);
            // An unset attribute becomes the empty string, since setText rejects null.
            if (string == null) {
                string = str2;
            }
            setText(string);
            obtainStyledAttributes.recycle();
        }
    }
}
