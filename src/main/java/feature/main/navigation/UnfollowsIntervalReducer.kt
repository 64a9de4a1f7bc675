/*
 * Reducer that sets recentUnfollowsType to the chosen period, for example "month", and leaves all
 * other MainState fields unchanged.
 */
package feature.main.navigation

import app.main.MainState
import app.main.copy

class UnfollowsIntervalReducer(
    private val period: String,
) : Function1<MainState, MainState> {
    override fun invoke(state: MainState): MainState =
        state.copy(
            recentUnfollowsType = period
        )
}
