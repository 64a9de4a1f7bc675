package common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.karn.insights.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * A layout item that renders a title and its content.
 */
public final class TwoLineItem extends LinearLayoutCompat {
    /** Child views already looked up, by id. */
    public HashMap viewCache;

    /** The main content displayed by this layout item. */
    public final CharSequence getContent() {
        // Returns null when the content view is missing. The setter has no such guard.
        AppCompatTextView view = (AppCompatTextView) findCachedViewById(R.id.item_content);
        return view != null ? view.getText() : null;
    }

    public final void setContent(CharSequence value) {
        AppCompatTextView view = (AppCompatTextView) findCachedViewById(R.id.item_content);
        // An unchanged value returns early, skipping both the text update and the visibility
        // update.
        if (Objects.equals(view.getText(), value)) {
            return;
        }

        TextView contentView = (AppCompatTextView) findCachedViewById(R.id.item_content);
        // Update the content view.
        contentView.setText(value);

        // Update visibility depending on whether there is text or not.
        TextView visibilityView = (AppCompatTextView) findCachedViewById(R.id.item_content);
        // Null or whitespace-only text hides the view with GONE, so it takes no space. Any other
        // text shows it again.
        visibilityView.setVisibility(value == null || StringsKt.isBlank(value) ? View.GONE : View.VISIBLE);
    }

    /** The title displayed by this layout item. */
    public final CharSequence getTitle() {
        TextView view = (TextView) findCachedViewById(R.id.item_title);
        // Returns null when the title view is missing. The setter has no such guard.
        return view != null ? view.getText() : null;
    }

    public final void setTitle(CharSequence value) {
        TextView view = (TextView) findCachedViewById(R.id.item_title);
        // An unchanged value returns early, skipping both the text update and the visibility
        // update.
        if (Objects.equals(view.getText(), value)) {
            return;
        }

        TextView titleView = (TextView) findCachedViewById(R.id.item_title);
        // Update the title view.
        titleView.setText(value);

        // Update visibility depending on whether there is text or not.
        TextView visibilityView = (TextView) findCachedViewById(R.id.item_title);
        // Null or whitespace-only text hides the view with GONE, so it takes no space. Any other
        // text shows it again.
        visibilityView.setVisibility(value == null || StringsKt.isBlank(value) ? View.GONE : View.VISIBLE);
    }

    public TwoLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before the setters below run, because they dereference the
        // child views directly.
        View.inflate(context, R.layout.two_line_item, this);

        setOrientation(LinearLayoutCompat.VERTICAL);

        // Center the items vertically within the parent.
        setGravity(Gravity.CENTER_VERTICAL);

        // The children's weights are measured against a total of one.
        setWeightSum(1.0F);

        // Read the title and content from the layout attributes.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TwoLineItem);
        // Indices follow the order of the TwoLineItem styleable attributes. An unset attribute
        // reads as null, which hides that line.
        if (array != null) {
            setTitle(array.getString(1));
            setContent(array.getString(0));
            // Recycled only after both values have been read.
            array.recycle();
        }
    }

    /** Finds the child view with the given id, caching the lookup. */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // An id with no matching view is stored as null and is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
