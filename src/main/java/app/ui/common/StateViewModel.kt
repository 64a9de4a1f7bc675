package app.ui.common

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.ConnectivityReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * A view model that emits updates of its view state.
 *
 * Objects can bind to view model state in two ways:
 *
 * You can [observeState] which launches a collector in the given lifecycle scope, so that you
 * receive the current state plus subsequent states each time there is a change.
 *
 * Alternatively, you can [bindView] to the state. This behavior updates the listener and debounces
 * state changes to ensure that changes are minimally handled as they come in. This differs from
 * simply observing state, by introducing 50ms of debouncing between state change requests.
 *
 * The [initial] state is the first state emitted. Also, when it is bound to view,
 * [ConnectivityReceiver.state] is observed and [View.setLoading] is called for each value.
 */
abstract class StateViewModel<View : StateView<State>, State : ViewState>(
    initial: State
) : ViewModel() {
  val stateFlow = MutableStateFlow(initial)
  val state: State get() = stateFlow.value
  /** Runs the bound view's collectors; bindView cancels those of the view bound before. */
  protected lateinit var viewScope: CoroutineScope

  fun observeState(owner: LifecycleCoroutineScope, observer: (State) -> Unit) {
    // Collection lasts as long as the owner's scope. The observer first receives the current state
    // and stops when that scope is cancelled.
    owner.launch {
      stateFlow.collect {
        observer.invoke(it)
      }
    }
  }

  open fun bindView(view: View) {
    if (::viewScope.isInitialized) viewScope.cancel()
    viewScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
    viewScope.launch {
      // Only the latest state of a burst is rendered, once changes pause for 50 ms, and a state
      // equal to the last rendered one is skipped.
      stateFlow.debounce(50).distinctUntilChanged().flowOn(Dispatchers.Main).collect { view.render(it) }
    }
    // Collected separately, as the state flow above never completes
    viewScope.launch {
      ConnectivityReceiver.state.debounce(100).flowOn(Dispatchers.Main).collect {
        view.setLoading(it)
      }
    }
  }

  fun updateState(reducer: State.() -> State) {
    // MutableStateFlow ignores a value equal to the current one, so a reducer that returns an
    // equal state notifies no collector.
    stateFlow.value = state.reducer()
  }

  /* The names the views and screens call. */
  fun attach(view: View) = bindView(view)

  fun dispatch(reducer: State.() -> State) = updateState(reducer)

  fun setState(reducer: State.() -> State) = updateState(reducer)

  fun newState(reducer: State.() -> State) = updateState(reducer)

  operator fun invoke(reducer: State.() -> State) = updateState(reducer)

  fun currentState(): State = state
}
