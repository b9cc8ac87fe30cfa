/*
 * Classifies a change between two stack states by comparing the top screens of their chains.
 */
package com.selmetec.youla.navigation.compose.animation

import com.selmetec.youla.navigation.compose.ComposeRendererScope
import com.selmetec.youla.navigation.state.StackNavState

enum class StackTransitionType { Push, Replace, Pop, Idle }

fun ComposeRendererScope<StackNavState>.calculateStackTransitionType(): StackTransitionType {
    return calculateStackTransitionType(oldState, newState)
}

fun calculateStackTransitionType(
    oldScreensState: StackNavState?,
    newScreensState: StackNavState?
): StackTransitionType {
    // Missing state on either side gives Idle.
    if (oldScreensState == null || newScreensState == null) {
        return StackTransitionType.Idle
    }

    val oldChain = oldScreensState.chain
    val newChain = newScreensState.chain
    val oldTopScreen = oldChain.lastOrNull()
    val newTopScreen = newChain.lastOrNull()
    // If the top differs and the old chain was non-empty, the result is Pop when the new top was
    // in the old chain ([A,B,C] to [A,B]), Push when the old top stays in the new chain ([A,B] to
    // [A,B,C]), and otherwise Replace ([A,B] to [A,D]). An unchanged top or an empty old chain
    // gives Idle.
    return when {
        (oldTopScreen != newTopScreen && oldChain.isNotEmpty()) -> {
            when {
                oldChain.contains(newTopScreen) -> StackTransitionType.Pop
                newChain.contains(oldTopScreen) -> StackTransitionType.Push
                else -> StackTransitionType.Replace
            }
        }
        else -> StackTransitionType.Idle
    }
}
