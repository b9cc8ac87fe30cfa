/*
 * Immutable action that carries a whole NavigationState for a container to receive through
 * dispatch.
 */
package com.selmetec.youla.navigation

import com.selmetec.youla.navigation.state.NavigationState

class ApplyState(
    val state: NavigationState,
) : NavigationAction
