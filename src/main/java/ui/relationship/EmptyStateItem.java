/*
 * Epoxy model for the empty-state row of relationship lists. bind() puts a message string resource
 * into the layout's text view, places an icon resource above it, centres the text and adds equal
 * padding on all sides. Its Epoxy id comes from the icon resource, so two empty states with the
 * same icon share an id.
 */
package ui.relationship;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.insights.InsightsHelper;

import kotlin.jvm.internal.Intrinsics;

import io.karn.insights.R;

import com.airbnb.epoxy.EpoxyModel;

public class EmptyStateItem extends EpoxyModel {

    public int iconRes;
    public int messageRes;

    public void bind(Object item) {

        AppCompatTextView view = (AppCompatTextView)item;
        if (view != null) {
            view.setGravity(1);
            TextView container = (TextView)view.findViewById(R.id.empty_state_container);
            Intrinsics.checkExpressionValueIsNotNull(container, "view.empty_state_container");
            container.setText(view.getResources().getString(this.messageRes));
            ((TextView)view.findViewById(R.id.empty_state_container)).setCompoundDrawablesWithIntrinsicBounds(0, this.iconRes, 0, 0);
            InsightsHelper helper = InsightsHelper.instance;
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            // Converts 16sp to pixels, so the padding grows with the user's font scale.
            int padding = helper.spToPx(16.0F, context);
            view.setPadding(padding, padding, padding, padding);
        } else {
            // A null view ends in an exception.
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }

    }

    public int getDefaultLayout() {
        return R.layout.layout_empty_state;
    }

    public EmptyStateItem(int icon, int message) {
        this.iconRes = icon;
        this.messageRes = message;
        // The message is not part of the id; only the icon identifies the row.
        this.id(new Number[]{this.iconRes});
    }
}
