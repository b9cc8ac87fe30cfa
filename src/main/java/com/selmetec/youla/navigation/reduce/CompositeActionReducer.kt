/*
 * Unwraps CompositeAction into its parts and hands every other action to the wrapped reducer.
 */
package com.selmetec.youla.navigation.reduce

import com.selmetec.youla.navigation.CompositeAction
import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.state.StackNavState

/**
 * Стэйт менеджер для элементарных действий [CompositeAction]
 *
 */
class CompositeActionReducer(
    private val origin: NavigationReducer<StackNavState>
) : NavigationReducer<StackNavState> {

    override fun reduce(action: NavigationAction, state: StackNavState): StackNavState {
        return when(action) {
            is CompositeAction -> {
                // Child actions are reduced in list order, each on the previous result. Calling
                // reduce again also unwraps nested composites, and an empty list returns state
                // unchanged.
                action.actions.fold(state) { s, a -> reduce(a, s) }
            }
            else -> origin.reduce(action, state)
        }
    }
}
