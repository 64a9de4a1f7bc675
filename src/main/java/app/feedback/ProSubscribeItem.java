package app.feedback;

import android.widget.TextView;

import app.features.ProFeature;

import feature.main.navigation.ProFragment;

import io.karn.insights.R;
import com.airbnb.epoxy.EpoxyModel;

/**
 * List item holding the pro call-to-action. While pro is active it offers to manage the
 * subscription, otherwise it offers the upgrade at the current price.
 */
public final class ProSubscribeItem extends EpoxyModel {
    /**
     * viewType is handed back unchanged from getDefaultLayout(), so it must match the view type that creates the
     * TextView holder.
     */
    public final int viewType;
    public final ProFragment.ProFeatureModels fragment;

    public ProSubscribeItem(int viewType, ProFragment.ProFeatureModels fragment) {
        this.viewType = viewType;
        this.fragment = fragment;
    }

    public ProSubscribeItem(int viewType, ProFragment fragment) {
        this(viewType, new ProFragment.ProFeatureModels(fragment));
    }

    @Override
    public int getDefaultLayout() {
        return viewType;
    }

    @Override
    public void bind(Object viewHolder) {
        TextView view = (TextView) viewHolder;
        // Pro state is read only when the item is bound, so the label and click action stay as
        // they are until it is bound again.
        if (ProFeature.instance.getProActive()) {
            view.setText(view.getResources().getString(
                R.string.pro_manage_subscription
            ));
            // Action codes must match ProButtonClickListener: 0 opens the upgrade URL and 1 starts
            // the purchase.
            view.setOnClickListener(new ProButtonClickListener(0, this));
        } else {
            view.setText(view.getResources().getString(
                R.string.pro_upgrade_cta,
                ProFeature.instance.getPrice()
            ));
            view.setOnClickListener(new ProButtonClickListener(1, this));
        }
    }
}
