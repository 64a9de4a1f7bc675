/*
 * Reducer copying MainState with syncing set to false, whatever copyIndex holds.
 */
package feature.main

import app.main.MainState
import app.main.copy

internal class StateCopier(private val copyIndex: Int) : (MainState) -> MainState {

    override fun invoke(state: MainState) = when (copyIndex) {
        0 -> state.copy(syncing = false)
        else -> state.copy(syncing = false)
    }
}
