/*
 * Builds a Material bottom bar whose content is inflated from snackbar_layout. The static make
 * forwards to Companion.make, which inflates the layout, wraps it in a ContentCallback, makes the
 * bar's own background transparent and sets the duration. ContentCallback then drives showing and
 * hiding by scaling the content vertically.
 */
package app.ui.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import io.karn.insights.R;

import androidx.core.view.ViewCompat;

/**
 * Custom Snackbar
 *
 * Custom view inflated from [R.layout.snackbar_layout]
 */
public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    public static final Companion Companion = new Companion();

    public CustomSnackbar(ViewGroup parent, View content, ContentCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public static final class Companion {

        private Companion() {
        }

        public final CustomSnackbar make(ViewGroup parent, int duration) {
            // inflate custom layout
            View content = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.snackbar_layout,
                parent,
                false
            );

            // The callback keeps the same inflated view the bar shows, so its animations act on
            // that content.
            ContentCallback callback = new ContentCallback(content);
            CustomSnackbar snackbar = new CustomSnackbar(parent, content, callback);
            // Only the bar's container is made transparent, so any visible background comes from
            // the inflated layout.
            snackbar.getView().setBackgroundColor(parent.getContext().getResources().getColor(android.R.color.transparent));
            snackbar.setDuration(duration);
            return snackbar;
        }
    }

    public static final class ContentCallback implements BaseTransientBottomBar.ContentViewCallback {
        public final View content;

        public ContentCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // animate custom layouts scale time
            content.setScaleY(0f);
            // Starting from zero vertical scale and animating to full gives a grow-in over the
            // given duration, after the given delay.
            ViewCompat.animate(content).scaleY(1f).setDuration(duration).setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            content.setScaleY(1f);
            // The reverse of animateContentIn: shrink from full scale to zero.
            ViewCompat.animate(content).scaleY(0f).setDuration(duration).setStartDelay(delay);
        }
    }

    public static CustomSnackbar make(ViewGroup parent, int duration) {
        return Companion.make(parent, duration);
    }
}
