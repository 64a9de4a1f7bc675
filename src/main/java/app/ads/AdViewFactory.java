package app.ads;

import com.google.android.gms.ads.AdView;

import android.view.ViewGroup;

import io.reactivex.functions.Function;

// Falls back to a new ad view on error.
public final class AdViewFactory implements Function<Throwable, AdView> {
    public final ViewGroup group;

    @Override
    public AdView apply(Throwable error) {
        // Never returns null, so an error never ends the chain. AdListenerPredicate decides what
        // passes.
        return new AdView(group.getContext());
    }

    public AdViewFactory(ViewGroup group) {
        super();
        this.group = group;
    }
}
