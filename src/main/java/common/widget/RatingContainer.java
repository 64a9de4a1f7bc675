package common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import io.karn.insights.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.RatingClickListener;

/**
 * A widget that renders a rating prompt on the screen and handles positive, negative and hide events.
 *
 * @property positiveClickHandler The handler that should be invoked when the positive button is clicked.
 * @property negativeClickHandler The handler that should be invoked when the negative button is clicked.
 * @property hideClickHandler The handler that should be invoked when the hide button is clicked.
 */
public final class RatingContainer extends LinearLayoutCompat {
    /**
     * No code shown here reads or writes this flag.
     */
    public boolean expanded;

    /** The handler that should be invoked when the hide button is clicked. */
    public Function1<? super Boolean, Unit> hideClickHandler;

    /** The handler that should be invoked when the negative button is clicked. */
    public Function2<? super Boolean, ? super String, Unit> negativeClickHandler;

    /** The handler that should be invoked when the positive button is clicked. */
    public Function1<? super Boolean, Unit> positiveClickHandler;

    /** Child views already looked up, by id. */
    public HashMap viewCache;

    public RatingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before any lookup. The negative and positive views are dereferenced
        // without a null check, so a missing view throws here.
        View.inflate(context, R.layout.layout_rating, this);

        // Set up the negative rating click handler.
        ((TextView) findCachedViewById(R.id.rating_negative))
                .setOnClickListener(new RatingClickListener(1, this));

        // Set up the positive rating click handler.
        ((TextView) findCachedViewById(R.id.rating_positive))
                .setOnClickListener(new RatingClickListener(2, this));

        // Only the hide view may be absent. Without it, no underline or listener is set and
        // construction still completes.
        TextView hideContainer = (TextView) findCachedViewById(R.id.hide_container);
        if (hideContainer != null) {
            // Underline the hide text.
            hideContainer.setPaintFlags(hideContainer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Set up the hide click handler.
            hideContainer.setOnClickListener(new RatingClickListener(0, this));
        }
    }

    /**
     * Replaces any handler set earlier. Only the most recent block is kept.
     */
    public final void setNegativeButtonClickHandler(Function2<? super Boolean, ? super String, Unit> block) {
        this.negativeClickHandler = block;
    }

    public final void setPositiveButtonClickHandler(Function1<? super Boolean, Unit> block) {
        this.positiveClickHandler = block;
    }

    public final void setHideButtonClickHandler(Function1<? super Boolean, Unit> block) {
        this.hideClickHandler = block;
    }

    public View findCachedView(int id) {
        return findCachedViewById(id);
    }

    /** Finds the child view with the given id, caching the lookup. */
    public View findCachedViewById(int id) {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // An id with no matching view is stored as null, which reads the same as uncached, so that
        // id is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
