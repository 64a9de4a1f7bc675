/*
 * Epoxy model that writes a StoryGroup's title into a HeaderView's header text.
 */
package app.feedback;

import android.widget.TextView;

import app.model.StoryGroup;

import common.widget.HeaderView;

import io.karn.insights.R;

import com.airbnb.epoxy.EpoxyModel;

public final class HeaderItem extends EpoxyModel {

    public final int viewType;

    public final StoryGroup model;

    public HeaderItem(int viewType, StoryGroup model) {
        super();
        this.viewType = viewType;
        this.model = model;
    }

    @Override
    public void bind(Object o) {
        HeaderView view = (HeaderView)o;
        TextView header = (TextView) view.findCachedViewById(R.id.header);
        header.setText(model.getTitle());
    }

    @Override
    public int getDefaultLayout() {
        // The layout id is the viewType chosen by whoever builds the model, not a fixed resource.
        return viewType;
    }
}
