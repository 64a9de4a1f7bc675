/*
 * Reducer that turns off isRewardedLoadMoreEnabled and keeps every other MainState field.
 */
package feature.main.navigation

import app.main.MainState
import app.main.copy

object SearchStateReset : Function1<MainState, MainState> {
    override fun invoke(state: MainState): MainState {
        return state.copy(isRewardedLoadMoreEnabled = false)
    }

}
