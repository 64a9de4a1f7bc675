package app.main;

import common.Insights;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FeatureGate implements kotlinx.coroutines.flow.FlowCollector {

    public final kotlinx.coroutines.flow.FlowCollector $inner;

    // Passes the value on only while the app-wide check holds.
    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Object result;
        // isEnabled() is checked for every value; while it is false, inner is never called and
        // kotlin.Unit.INSTANCE is returned.
        if (Boolean.valueOf(Insights.Companion.isEnabled()).booleanValue() && (result = this.$inner.emit(obj, continuation)) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    public FeatureGate(kotlinx.coroutines.flow.FlowCollector inner, FlowAdapter flowAdapter) {
        this.$inner = inner;
    }
}
