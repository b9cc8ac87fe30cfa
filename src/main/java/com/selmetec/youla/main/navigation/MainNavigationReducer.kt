/*
 * Wraps another StackNavState reducer to add tab-switching rules for a MainScreen on top of the
 * chain. When a stack is entered from another one, it remembers where it came from. A later Back
 * that reaches the remembered screen returns to the previous stack instead of popping inside the
 * current one. Back at a stack's last screen first switches to stack 1; at the root of stack 1 it
 * clears filters and finishes the owner activity. Every case still passes through origin, except
 * the empty-stack error.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.navigation.ApplyMultiStackState
import com.selmetec.youla.navigation.ApplyState
import com.selmetec.youla.navigation.Back
import com.selmetec.youla.navigation.BackToLocalRoot
import com.selmetec.youla.navigation.CompositeAction
import com.selmetec.youla.navigation.Exit
import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.SelectStack
import com.selmetec.youla.navigation.reduce.NavigationReducer
import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.state.StackNavState
import timber.log.Timber

/**
 * Decorator: each branch ends in origin.reduce, possibly with a rewritten action. The only
 * exception is the empty-stack case, which returns the state unchanged.
 */
class MainNavigationReducer(
    private val filterManager: RxFilterManager,
    private val origin: NavigationReducer<StackNavState>
) : NavigationReducer<StackNavState> {

    /**
     * Set from outside. While it is null, Back at the root of stack 1 is passed on without
     * finishing anything.
     */
    var ownerActivity: CasaActivity? = null

    /**
     * Keyed by the stack that was entered. The value holds the stack to return to and the screen
     * id that triggers the return.
     */
    private val pendingReturns = mutableMapOf<Int, PendingReturn>()

    override fun reduce(action: NavigationAction, state: StackNavState): StackNavState {
        return when (action) {
            // Drop pending returns when the whole state is applied or on exit
            is ApplyState, is ApplyMultiStackState, is Exit -> {
                pendingReturns.clear()
                origin.reduce(action, state)
            }

            is MainSelectStack.SelectStackFromPrev -> {
                val currentMainScreen = state.chain.lastOrNull() as? MainScreen
                if (currentMainScreen != null) {
                    if (action.stackId != currentMainScreen.selectedStack) {
                        // Nothing is recorded when reselecting the current stack. An existing
                        // entry for the same target is overwritten.
                        pendingReturns[action.stackId] = PendingReturn(
                            fromStackId = currentMainScreen.selectedStack,
                            rootScreenId = action.rootScreenId ?: currentMainScreen.stacks[action.stackId]?.chain?.lastOrNull()?.id
                        )
                    }
                }

                // The stack is switched even when no MainScreen is on top and nothing was
                // recorded.
                origin.reduce(SelectStack(action.stackId), state)
            }

            // Control if back from top of stack, or from deep screen of inner stack
            is Back -> {
                val mainScreen = state.chain.lastOrNull() as? MainScreen
                if (mainScreen != null) {
                    val stackChain = mainScreen.stacks[mainScreen.selectedStack]?.chain

                    // Handle that stack shold have at least one active screen
                    if (stackChain.isNullOrEmpty()) {
                        // An empty selected stack is treated as broken: it is logged, filters are
                        // cleared, the activity finishes, and origin is skipped.
                        Timber.e(IllegalStateException("There must be at least one screen in the ${mainScreen.selectedStack}"))
                        clearAndFinish()
                        return state
                    }

                    // If there is pending stack selected with rootScreenId,
                    // and current chain last = rootScreenId -> perform SelectStack
                    if (pendingReturns.containsKey(mainScreen.selectedStack)) {
                        // findPendingReturn drops the entry if its root screen is no longer
                        // anywhere in the chain, so it cannot fire later.
                        val returnTo = findPendingReturn(mainScreen.selectedStack, stackChain)
                        // The return only fires when the root screen is exactly on top. Deeper
                        // screens fall through to a normal Back.
                        if (returnTo != null && returnTo.rootScreenId == stackChain.lastOrNull()?.id) {
                            pendingReturns.remove(mainScreen.selectedStack)
                            // A default root only switches stacks and keeps the screen. Otherwise
                            // the screen is popped and then the previous stack is selected, in one
                            // composite action.
                            return if (returnTo.isRootScreenDefault) {
                                origin.reduce(SelectStack(returnTo.fromStackId), state)
                            } else {
                                origin.reduce(
                                    CompositeAction(arrayOf(Back, SelectStack(returnTo.fromStackId))),
                                    state
                                )
                            }
                        }
                    }

                    // Last screen of the selected stack
                    if (stackChain.size <= 1) {
                        // Switch to stack 1 if another stack is selected
                        if (mainScreen.selectedStack != 1) {
                            // For example, Back on the single screen of stack 2 shows stack 1
                            // instead of popping that screen.
                            origin.reduce(SelectStack(1), state)
                        } else if (ownerActivity != null) {
                            // Root screen of stack 1 - finish the activity
                            clearAndFinish()
                            // Filters are cleared and finishing starts before origin still reduces
                            // the Back.
                            origin.reduce(action, state)
                        } else {
                            origin.reduce(action, state)
                        }
                    } else {
                        origin.reduce(action, state)
                    }
                } else {
                    origin.reduce(action, state)
                }
            }

            is MainSelectStack.SelectStack -> {
                // Reselecting the current stack with clearToLocalRoot pops it to its local root
                // and forgets its pending return.
                val mainScreen = state.chain.lastOrNull() as? MainScreen
                if (mainScreen != null
                    && action.clearToLocalRoot
                    && mainScreen.selectedStack == action.stackId
                ) {
                    pendingReturns.remove(action.stackId)
                    origin.reduce(BackToLocalRoot, state)
                } else {
                    // Switching to another stack this way leaves pendingReturns as they are.
                    origin.reduce(SelectStack(action.stackId), state)
                }
            }

            else -> origin.reduce(action, state)
        }
    }

    /**
     * Runs both steps even when ownerActivity is null, in which case only the filters are cleared.
     */
    private fun clearAndFinish() {
        filterManager.clear()
        ownerActivity?.finishAfterTransition()
    }

    /**
     * Returns the entry only if its rootScreenId matches the id of some screen in currentChain;
     * otherwise the entry is removed and null is returned.
     */
    private fun findPendingReturn(stackId: Int, currentChain: List<Screen>): PendingReturn? {
        pendingReturns[stackId]?.let { pendingReturn ->
            currentChain.forEach { screen ->
                if (screen.id == pendingReturn.rootScreenId) {
                    return pendingReturn
                }
            }
        }
        pendingReturns.remove(stackId)
        return null
    }

    /**
     * isRootScreenDefault is fixed at construction: it is true only when rootScreenId was null,
     * meaning there was neither an explicit root nor a top screen in the target stack.
     */
    private class PendingReturn(
        val fromStackId: Int,
        var rootScreenId: String?,
        val isRootScreenDefault: Boolean = rootScreenId == null,
    )
}
