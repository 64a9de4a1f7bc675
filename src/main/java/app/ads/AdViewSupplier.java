/*
 * Passed to AdSource.fetch by AdManager.showBanner; builds an AdView in the container's context.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the AdView lazily for the ad source.
public final class AdViewSupplier extends Lambda<Object> implements Function0<Object> {
    public final ViewGroup group;

    @Override
    public Object invoke() {
        // Each call returns a new view without an ad unit, size or listener.
        return new AdView(group.getContext());
    }

    public AdViewSupplier(ViewGroup group) {
        super(0);
        this.group = group;
    }
}
