/*
 * Reducer returning a MainState copy whose query is null.
 */
package feature.main

import app.main.MainState
import app.main.copy

internal object ClearSearchReducer : (MainState) -> MainState {

    override fun invoke(state: MainState) = state.copy(query = null)
}
