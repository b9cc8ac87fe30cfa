/*
 * Wraps a reducer and reports each action before it is reduced and each resulting state after. By
 * default both go to Timber under the "Navigator" tag, with the state drawn as an indented tree.
 */
package com.selmetec.youla.navigation.reduce

import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.screen.MultiScreen
import com.selmetec.youla.navigation.state.StackNavState
import timber.log.Timber

/**
 * Обертка над редюсером со сбором статистики изменений стейта
 *
 */
class LogNavReducer(
    private val origin: NavigationReducer<StackNavState>,
    private val onNewAction: (NavigationAction) -> Unit = { logAction(it) },
    private val onNewState: (StackNavState) -> Unit = { logState(it) },
) : NavigationReducer<StackNavState> {

    companion object {
        private fun logAction(action: NavigationAction) {
            Timber.tag("Navigator").d("New action=$action")
        }
        private fun logState(navigationState: StackNavState) {
            Timber.tag("Navigator").d("New state=${navigationState.hashCode()}\n${navigationState.describe()}")
        }
    }

    override fun reduce(action: NavigationAction, state: StackNavState): StackNavState {
        // The action is reported before delegation, so it appears even if origin.reduce throws.
        onNewAction(action)
        return origin.reduce(action, state)
            .also { onNewState(it) }
    }
}

/**
 * Each screen gets one line with its class name and id. A MultiScreen is marked with ‣ and
 * followed by its selected stack, indented one more "|  ". "[selected/size]" appears only when it
 * has more than one stack, and a missing selected stack prints as empty.
 */
private fun StackNavState.describe(): String {
    fun StackNavState.describe(prefix: String): String {
        return chain
            .map {
                if (it is MultiScreen) {
                    "${prefix}‣${it::class.java.simpleName} ${it.id}" +
                            (if (it.stacks.size > 1) " [${it.selectedStack}/${it.stacks.size}]" else "") +
                            "\n" + (it.stacks[it.selectedStack] ?: StackNavState.EMPTY).describe("${prefix}|  ")
                } else {
                    "${prefix}${it::class.java.simpleName} ${it.id}\n"
                }
            }
            .joinToString("")
    }
    // trimEnd removes the final newline, so the marker sits on the last line, which is the
    // deepest, current screen.
    return "‣root\n${describe("|  ").trimEnd()}  <- current screen"
}
