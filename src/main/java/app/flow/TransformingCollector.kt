package app.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms each value through the given [MappingFlow] before passing it on.
 */
class TransformingCollector<T>(
    val upstream: FlowCollector<T>,
    val viewModel: MappingFlow
) : FlowCollector<T?> {
  override suspend fun emit(value: T?) {
    // The cast is unchecked, so transform must return a T or null. A wrong type fails only where
    // the value is later used.
    upstream.emit(suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.transform.invoke(value, it) } as T)
  }
}
