/*
 * Renders a navigation state as an indented text tree for logging. describeState and
 * describeScreen call each other. Stack states list every screen, and multi-container states list
 * only the selected container. Each container's nested state sits one level deeper, behind an
 * extra "|  " prefix.
 */
package com.selmetec.youla.navigation.compose.util

import com.selmetec.youla.navigation.compose.ContainerScreen
import com.selmetec.youla.navigation.compose.state.ComposeMultiScreenState
import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.state.NavigationState
import com.selmetec.youla.navigation.state.StackNavState

private fun describeState(prefix: String, navigationState: NavigationState): String =
    when (navigationState) {
        is StackNavState -> navigationState.chain.joinToString("") { screen -> describeScreen(prefix, screen) }
        is ComposeMultiScreenState -> {
            navigationState.chain[navigationState.selected].let {
                prefix + it.screenKey + "\n" + describeState(prefix + "|  ", it.state)
            }
        }
        else -> "unknown state type: ${navigationState::class.simpleName}"
    }

/**
 * Plain screens print through their toString, and containers print their key and then their nested
 * state.
 */
private fun describeScreen(s: String, screen: Screen): CharSequence =
    when (screen) {
        is ContainerScreen<*> -> screen.let {
            s + it.screenKey + "\n" + describeState(s + "|  ", it.state)
        }
        else -> s + screen + "\n"
    }

/**
 * Null gives "null"; otherwise the trailing newline is trimmed so the marker ends the last,
 * deepest line.
 */
fun NavigationState?.print() = when (this) {
    null -> "null"
    else -> describeState("", this).trimEnd() + "  <- current screen"
}
