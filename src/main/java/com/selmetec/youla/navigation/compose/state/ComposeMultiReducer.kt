/*
 * Maps navigation actions to a new multi-container state.
 */
package com.selmetec.youla.navigation.compose.state

import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.reduce.NavigationReducer

class ComposeMultiReducer : NavigationReducer<ComposeMultiScreenState> {

    /**
     * SetContainers replaces the whole state, SelectContainer keeps chain and changes only
     * selected, and any other action returns the state unchanged.
     */
    override fun reduce(
        action: NavigationAction,
        state: ComposeMultiScreenState,
    ): ComposeMultiScreenState = when (action) {
        is SetContainers -> action.state
        is SelectContainer -> state.copy(selected = action.index)
        else -> state
    }

}
