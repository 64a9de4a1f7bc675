/*
 * Holds the suspended state of TransformingCollector.emit: the ten L$ slots, label and result
 * carry its locals and resume point across a suspension, and invokeSuspend hands control straight
 * back to emit with this same object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "common.ext.FlowKt$withNetwork$$inlined$map$1$2",
    f = "Flow.kt",
    l = {135, 135},
    m = "emit"
)
public final class FlowMapContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public int label;
    public Object result;
    public final TransformingCollector collector;

    public FlowMapContinuation(TransformingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By the Kotlin coroutine convention, setting the sign bit marks a resume, so emit reuses
        // this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
