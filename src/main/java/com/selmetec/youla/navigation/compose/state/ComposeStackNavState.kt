/*
 * Builds navigation models whose initial state is a stack of the given screens.
 */
package com.selmetec.youla.navigation.compose.state

import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.NavModel
import com.selmetec.youla.navigation.state.StackNavState

fun StackNavModel(stack: List<ComposeScreen>): NavModel<StackNavState> =
    NavModel(
        initialState = StackNavState(
            chain = stack
        )
    )

/**
 * Wraps one screen in a one-element list, so the stack starts with that screen alone.
 */
fun StackNavModel(
    screen: ComposeScreen,
) = StackNavModel(listOf(screen))
