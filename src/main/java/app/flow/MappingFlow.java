package app.flow;

import e0.Unit;
import e0.k.Continuation;
import e0.k.i.CoroutineSingletons;
import e0.m.b.Function2;
import o.a.v1.Flow;
import o.a.v1.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow sourceFlow;
    public final Function2 transform;

    public MappingFlow(Flow sourceFlow, Function2 transform) {
        this.sourceFlow = sourceFlow;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Each upstream value goes through TransformingCollector, which holds this flow. A
        // suspended marker is passed back unchanged; otherwise completion returns Unit.
        Object result = sourceFlow.collect(new TransformingCollector(collector, this), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
