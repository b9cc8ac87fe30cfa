/*
 * Passed as receiver to renderer content, pairing the screen with its state transition.
 */
package com.selmetec.youla.navigation.compose

import com.selmetec.youla.navigation.state.NavigationState

class ComposeRendererScope<State : NavigationState>(
    val oldState: State?,
    val newState: State?,
    val screen: ComposeScreen,
)
