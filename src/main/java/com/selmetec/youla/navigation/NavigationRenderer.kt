/*
 * Callback interface that receives a typed navigation state through its single render method.
 */
package com.selmetec.youla.navigation

import com.selmetec.youla.navigation.state.NavigationState

interface NavigationRenderer<State : NavigationState> {
    fun render(state: State)
}
