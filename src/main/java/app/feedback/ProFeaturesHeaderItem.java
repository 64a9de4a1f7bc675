/*
 * An Epoxy row that puts the pro features heading into the header TextView of a HeaderView holder.
 */
package app.feedback;

import android.widget.TextView;

import common.widget.HeaderView;

import io.karn.insights.R;
import com.airbnb.epoxy.EpoxyModel;

/**
 * List item showing the header above the supported pro features.
 */
public final class ProFeaturesHeaderItem extends EpoxyModel {

    public final int viewType;

    /**
     * viewType is returned as the layout id, and that layout must inflate a HeaderView containing
     * R.id.header, otherwise bind fails.
     */
    @Override public int getDefaultLayout() {
        return viewType;
    }

    public ProFeaturesHeaderItem(int viewType) {
        this.viewType = viewType;
    }

    @Override public void bind(Object viewHolder) {
        ((TextView) ((HeaderView) viewHolder)._$_findCachedViewById(R.id.header))
            .setText(R.string.pro_header_features);
    }
}
