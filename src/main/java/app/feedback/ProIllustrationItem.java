/*
 * An Epoxy row that turns a TextView holder into a centred pro illustration. Its caption depends
 * on whether ProFeature is enabled when bind runs.
 */
package app.feedback;

import android.view.Gravity;
import android.widget.TextView;

import app.features.Feature;
import app.features.ProFeature;

import io.karn.insights.R;
import com.airbnb.epoxy.EpoxyModel;

/**
 * List item showing the pro illustration, captioned according to whether pro is enabled.
 */
public final class ProIllustrationItem extends EpoxyModel {

    public final int viewType;

    @Override public int getDefaultLayout() {
        return viewType;
    }

    public ProIllustrationItem(int viewType) {
        this.viewType = viewType;
    }

    @Override public void bind(Object viewHolder) {
        TextView view = (TextView) viewHolder;
        // The caption is chosen again on every bind, so a rebind after pro becomes enabled shows
        // the subscribed caption.
        view.setText(
            Feature.isEnabled$default(ProFeature.instance, null, 1, null)
                ? R.string.pro_illustration_caption_subscribed
                : R.string.pro_illustration_caption
        );
        // Every bind sets padding, the drawable above the text and gravity, so a recycled TextView
        // looks the same whatever it showed before.
        view.setPadding(
            0,
            view.getResources().getDimensionPixelSize(R.dimen.spacing_default),
            0,
            view.getResources().getDimensionPixelSize(R.dimen.spacing_default)
        );
        view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.illustration_pro, 0, 0);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
