package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import e0.i;
import e0.m.b.l_2;
import e0.m.c.j;

import io.karn.insights.R;

import java.util.HashMap;

import res.shared.values.Ids;
import res.shared.values.Styleables;

/**
 * Title, content and two buttons; a click passes "positive" or "negative" to the feedback handler.
 */
public final class QuickFeedbackView extends RelativeLayout {
    public HashMap _$_findViewCache;
    /**
     * Null until setFeedbackClickHandler runs, and clicks before that do nothing.
     */
    public l_2<? super String, i> feedbackClickHandler;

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

    public final CharSequence getTitle() {
        TextView textView = (TextView) _$_findCachedViewById(Ids.item_title);
        return textView != null ? textView.getText() : null;
    }

    public final void setTitle(CharSequence charSequence) {
        TextView textView = (TextView) _$_findCachedViewById(Ids.item_title);
        j.a((Object) textView, "item_title");
        textView.setText(charSequence);
        TextView textView2 = (TextView) _$_findCachedViewById(Ids.item_title);
        j.a((Object) textView2, "item_title");
        // Hidden (8, GONE) when null or when l_2.b is true for the text; otherwise visible (0).
        textView2.setVisibility(charSequence == null || e0.r.l_2.b(charSequence) ? 8 : 0);
    }

    public final CharSequence getContent() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(Ids.item_content);
        return appCompatTextView != null ? appCompatTextView.getText() : null;
    }

    public final void setContent(CharSequence charSequence) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(Ids.item_content);
        j.a((Object) appCompatTextView, "item_content");
        appCompatTextView.setText(charSequence);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(Ids.item_content);
        j.a((Object) appCompatTextView2, "item_content");
        // Hidden (8, GONE) when null or when l_2.b is true for the text; otherwise visible (0).
        appCompatTextView2.setVisibility(charSequence == null || e0.r.l_2.b(charSequence) ? 8 : 0);
    }

    public QuickFeedbackView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Listeners are attached after the attributes are read: kind 0 for the positive button, 1
        // for the negative one.
        View.inflate(context, R.layout.quick_feedback_view, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.QuickFeedbackView);
        if (obtainStyledAttributes != null) {
            setTitle(obtainStyledAttributes.getString(1));
            setContent(obtainStyledAttributes.getString(0));
            obtainStyledAttributes.recycle();
        }

        ((TextView) _$_findCachedViewById(Ids.quick_feedback_positive)).setOnClickListener((OnClickListener) new FeedbackClickListener(0, this));
        ((TextView) _$_findCachedViewById(Ids.quick_feedback_negative)).setOnClickListener((OnClickListener) new FeedbackClickListener(1, this));
    }

    public final void setFeedbackClickHandler(l_2<? super String, i> feedbackClickHandler) {
        String str = "feedbackClickHandler";
        // A null handler ends in throw null, which raises NullPointerException, so this setter
        // cannot clear the handler.
        if (feedbackClickHandler != null) {
            this.feedbackClickHandler = feedbackClickHandler;
        } else {
            j.a(str);
            throw null;
        }
    }
}
