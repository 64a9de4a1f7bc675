/*
 * Reducer storing the query, blank or null as null; COMPLETE and FAILED hold StateCopier reducers.
 */
package feature.main

import app.main.MainState
import app.main.copy

internal class SetQueryReducer(private val query: String?) : (MainState) -> MainState {

    override fun invoke(state: MainState) = state.copy(query = query.takeUnless { it.isNullOrBlank() })

    companion object {

        val COMPLETE = StateCopier(0)

        val FAILED = StateCopier(1)
    }
}
