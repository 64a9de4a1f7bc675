package app.ads;

import com.google.android.gms.ads.AdView;

import android.view.View;
import android.view.ViewGroup;

import app.features.Feature;
import app.features.ProFeature;
import io.reactivex.functions.Predicate;

// Passes only when the user is not pro and the ad container is not visible.
public final class VisibleAdFilter implements Predicate<AdView> {
    public final ViewGroup group;

    @Override
    public boolean test(AdView adView) {
        // Pro status is read at test time, not when the filter is built, so upgrading while an ad
        // loads drops the ad.
        return !Feature.isEnabled$default(ProFeature.instance, null, 1, null)
                && group.getVisibility() != View.VISIBLE;
    }

    public VisibleAdFilter(ViewGroup group) {
        super();
        this.group = group;
    }
}
