package com.selmetec.youla.navigation.reduce

import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.state.NavigationState

/**
 * Детерминированный стейт менеджер, зависимость от внешних условий запрещены
 */
interface NavigationReducer<State: NavigationState> {
    /**
     * The reducers here compose by wrapping an origin and passing on the actions they do not
     * handle.
     */
    fun reduce(action: NavigationAction, state: State) : State
}
