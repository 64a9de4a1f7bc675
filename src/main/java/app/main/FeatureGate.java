package app.main;

import common.Insights;
import e0.k.i.a;

public final class FeatureGate implements o.a.v1.b {

    public final o.a.v1.b $inner;

    // Passes the value on only while the app-wide check holds.
    @Override
    public Object a(Object obj, e0.k.d_2 continuation) {
        Object result;
        // isEnabled() is checked for every value; while it is false, inner is never called and
        // e0.i.a is returned.
        if (Boolean.valueOf(Insights.Companion.isEnabled()).booleanValue() && (result = this.$inner.a(obj, continuation)) == a.COROUTINE_SUSPENDED) {
            return result;
        }
        return e0.i.a;
    }

    public FeatureGate(o.a.v1.b inner, FlowAdapter flowAdapter) {
        this.$inner = inner;
    }
}
