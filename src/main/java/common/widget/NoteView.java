/*
 * Horizontal, vertically centered row that inflates layout_note_view and shows an icon beside a
 * line of text. Styled attribute 0 gives the icon, defaulting to the star drawable, and attribute
 * 1 gives the text, defaulting to empty.
 */
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import io.karn.insights.R;

import java.util.HashMap;


public final class NoteView extends LinearLayoutCompat {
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
     * Casts and sets directly, so view_icon must resolve to an ImageView in the inflated layout.
     */
    public final void setIcon(int i) {
        ((ImageView) _$_findCachedViewById(R.id.view_icon)).setImageResource(i);
    }

    public final void setContent(CharSequence charSequence) {
        String str = "string";
        if (charSequence != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.view_content);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view_content");
            textView.setText(charSequence);
            return;
        }
        // A null content throws rather than clearing the text.
        Intrinsics.checkParameterIsNotNull(charSequence, str);
        throw null;
    }

    public NoteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.layout_note_view, this);
        setOrientation(0);
        setGravity(16);
        String str2 = "";
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.NoteView);
        if (obtainStyledAttributes != null) {
            setIcon(obtainStyledAttributes.getResourceId(0, R.drawable.ic_star));
            String string = obtainStyledAttributes.getString(1);
            // An unset text attribute becomes the empty string because setContent rejects null.
            if (string == null) {
                string = str2;
            }
            setContent(string);
            obtainStyledAttributes.recycle();
        }
    }
}
