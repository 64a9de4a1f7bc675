package app.ads;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the AdView lazily for the ad source.
public final class AdViewSupplier extends Lambda implements Function0<Object> {
    public final ViewGroup group;

    @Override
    public Object invoke() {
        // Each call returns a new instance built from the container's context.
        return new x.g.b.b.a.g_2(group.getContext());
    }

    public AdViewSupplier(ViewGroup group) {
        super(0);
        this.group = group;
    }
}
