/*
 * Holds the current state and an optional renderer, and accepts actions through dispatch.
 */
package com.selmetec.youla.navigation

import com.selmetec.youla.navigation.state.NavigationState

interface NavigationContainer<State : NavigationState> {

    var render: NavigationRenderer<State>?

    val state: State

    fun dispatch(action: NavigationAction)
}
