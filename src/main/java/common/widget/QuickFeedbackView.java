/*
 * RelativeLayout that inflates quick_feedback_view and shows a title, a content line, and positive
 * and negative buttons. Styled attribute 1 sets the title and 0 the content, and each text view is
 * hidden when its text is null or blank. Each button gets a FeedbackClickListener, kind 0 for
 * positive and 1 for negative, which forwards the matching string to feedbackClickHandler. Clicks
 * do nothing until setFeedbackClickHandler supplies a handler.
 */
package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import io.karn.insights.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class QuickFeedbackView extends RelativeLayout {
    public HashMap _$_findViewCache;
    /**
     * Read at click time by FeedbackClickListener; null until set.
     */
    public Function1<? super String, Unit> feedbackClickHandler;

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
     * Returns null rather than throwing if the title view is absent.
     */
    public final CharSequence getTitle() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.item_title);
        return textView != null ? textView.getText() : null;
    }

    public final void setTitle(CharSequence charSequence) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.item_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "item_title");
        textView.setText(charSequence);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.item_title);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "item_title");
        // Visibility 8 is GONE; e.g. null or "   " hides the title, and any other text shows it.
        textView2.setVisibility(charSequence == null || StringsKt.isBlank(charSequence) ? 8 : 0);
    }

    public final CharSequence getContent() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.item_content);
        return appCompatTextView != null ? appCompatTextView.getText() : null;
    }

    public final void setContent(CharSequence charSequence) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.item_content);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "item_content");
        appCompatTextView.setText(charSequence);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.item_content);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "item_content");
        appCompatTextView2.setVisibility(charSequence == null || StringsKt.isBlank(charSequence) ? 8 : 0);
    }

    public QuickFeedbackView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation comes first so the title, content and button views exist for the lookups that
        // follow.
        View.inflate(context, R.layout.quick_feedback_view, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.QuickFeedbackView);
        if (obtainStyledAttributes != null) {
            setTitle(obtainStyledAttributes.getString(1));
            setContent(obtainStyledAttributes.getString(0));
            obtainStyledAttributes.recycle();
        }

        ((TextView) _$_findCachedViewById(R.id.quick_feedback_positive)).setOnClickListener((OnClickListener) new FeedbackClickListener(0, this));
        ((TextView) _$_findCachedViewById(R.id.quick_feedback_negative)).setOnClickListener((OnClickListener) new FeedbackClickListener(1, this));
    }

    public final void setFeedbackClickHandler(Function1<? super String, Unit> feedbackClickHandler) {
        String str = "feedbackClickHandler";
        // A null handler throws, so once set, a handler cannot be cleared through this method.
        if (feedbackClickHandler != null) {
            this.feedbackClickHandler = feedbackClickHandler;
        } else {
            Intrinsics.checkParameterIsNotNull(feedbackClickHandler, str);
            throw null;
        }
    }
}
