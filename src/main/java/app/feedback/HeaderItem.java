package app.feedback;

import android.widget.TextView;

import app.model.StoryGroup;

import common.widget.HeaderView;

import io.karn.insights.R;

import x.b.a.r;

public final class HeaderItem extends r {

    public final int viewType;

    public final StoryGroup model;

    public HeaderItem(int viewType, StoryGroup model) {
        super();
        this.viewType = viewType;
        this.model = model;
    }

    @Override
    public void a(Object o) {
        // The bound object must be a HeaderView, or the cast throws ClassCastException.
        HeaderView view = (HeaderView)o;
        TextView header = (TextView) view.findCachedViewById(R.id.header);
        // The title comes straight from the StoryGroup.
        header.setText(model.getTitle());
    }

    @Override
    public int a() {
        return viewType;
    }
}
