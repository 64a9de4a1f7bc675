/*
 * Wraps a source flow so that each collection routes the source's values through a
 * TransformingCollector, which is given the downstream collector and this flow, whose transform it
 * can read.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow sourceFlow;
    public final Function2 transform;

    public MappingFlow(Flow sourceFlow, Function2 transform) {
        this.sourceFlow = sourceFlow;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = sourceFlow.collect(new TransformingCollector(collector, this), continuation);
        // If collection suspended, the suspension marker is passed up so the caller suspends too;
        // otherwise completion yields Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
