package feature.main

/**
 * Only the query is cleared. Every other state field is kept.
 */
internal object ClearSearchReducer : (MainState) -> MainState {

    override fun invoke(state: MainState) = state.copy(query = null)
}
