package app.ads;

import android.view.ViewGroup;

import io.reactivex.functions.Function;

// Falls back to a new ad view on error.
public final class AdViewFactory implements Function<Throwable, x.g.b.b.a.g_2> {
    public final ViewGroup group;

    @Override
    public x.g.b.b.a.g_2 apply(Throwable error) {
        // Never returns null, so an error never ends the chain. AdListenerPredicate decides what
        // passes.
        return new x.g.b.b.a.g_2(group.getContext());
    }

    public AdViewFactory(ViewGroup group) {
        super();
        this.group = group;
    }
}
