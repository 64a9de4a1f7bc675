package ui.relationship;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.insights.InsightsHelper;

import e0.m.c.j;

import io.karn.insights.R;

import x.b.a.r;

/**
 * Row shown when a list has nothing to show: an icon above a message. Both are resource ids fixed
 * at construction.
 */
public class EmptyStateItem extends r {

    public int iconRes;
    public int messageRes;

    public void a(Object item) {

        AppCompatTextView view = (AppCompatTextView)item;
        if (view != null) {
            // Gravity 1 is CENTER_HORIZONTAL.
            view.setGravity(1);
            TextView container = (TextView)view.findViewById(c0.b.b.a.empty_state_container);
            j.a(container, "view.empty_state_container");
            container.setText(view.getResources().getString(this.messageRes));
            ((TextView)view.findViewById(c0.b.b.a.empty_state_container)).setCompoundDrawablesWithIntrinsicBounds(0, this.iconRes, 0, 0);
            InsightsHelper helper = InsightsHelper.instance;
            Context context = view.getContext();
            j.a(context, "view.context");
            // 16sp converted to pixels, so the padding grows with the user's font scale.
            int padding = helper.spToPx(16.0F, context);
            view.setPadding(padding, padding, padding, padding);
        } else {
            j.a("view");
            throw null;
        }

    }

    public int a() {
        return R.layout.layout_empty_state;
    }

    public EmptyStateItem(int icon, int message) {
        this.iconRes = icon;
        this.messageRes = message;
        this.a(new Number[]{this.iconRes});
    }
}
