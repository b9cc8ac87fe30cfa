/*
 * Routes actions through nested MultiScreens, each holding a map of stacks and a selected index.
 * Most actions are applied by origin to the innermost selected stack that resolveActive finds.
 * propagateLocal then writes the result back up the nesting. Exit, BackToRoot, NewStack and the
 * External* actions are applied to the outer state instead, and BackTo looks in the deepest stack
 * first and moves outward. Nested updates replace multiStackNavState on the screen objects in
 * place and return the same outer StackNavState.
 */
package com.selmetec.youla.navigation.reduce

import com.selmetec.youla.navigation.Back
import com.selmetec.youla.navigation.BackTo
import com.selmetec.youla.navigation.BackToLocalRoot
import com.selmetec.youla.navigation.BackToRoot
import com.selmetec.youla.navigation.Exit
import com.selmetec.youla.navigation.ExternalForward
import com.selmetec.youla.navigation.ExternalForwardClearTop
import com.selmetec.youla.navigation.ExternalForwardSingleTop
import com.selmetec.youla.navigation.ExternalReplace
import com.selmetec.youla.navigation.Forward
import com.selmetec.youla.navigation.ForwardClearTop
import com.selmetec.youla.navigation.ForwardSingleTop
import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.NewStack
import com.selmetec.youla.navigation.Replace
import com.selmetec.youla.navigation.SelectStack
import com.selmetec.youla.navigation.screen.MultiScreen
import com.selmetec.youla.navigation.state.StackNavState

/**
 * Стэйт менеджер для поддержки многостачности
 * Можно создавать пачку вложенных друг в друга экранов [MultiScreen].
 * Этот редюсер ответственен за работы такого экрана.
 *
 */
class MultiStackNavReducer(
    private val origin: NavigationReducer<StackNavState> = StackNavReducer()
) : NavigationReducer<StackNavState> {

    /**
     * Returns null when neither this chain nor any selected nested stack below it holds screenId.
     * Descending first lets the deepest stack containing the target handle it.
     */
    private fun reduceBackTo(action: BackTo, state: StackNavState): StackNavState? {
        // An empty chain gives null, and reduce then keeps state unchanged.
        val screen = state.chain.lastOrNull() ?: return null
        if (screen is MultiScreen) {
            val newState = reduceBackTo(
                action,
                screen.stacks[screen.selectedStack] ?: StackNavState.EMPTY
            ) ?: run {
                // если экрана с таким id нет на нескольких вложенных стаках
                // проверяем на текущем стаке
                val hasScreenOnLastStack = state.chain.any { it.id == action.screenId }
                // The nested stacks lacked the target, so this level's chain is searched.
                return@reduceBackTo if (hasScreenOnLastStack) origin.reduce(action, state)
                else null
            }
            // A nested stack handled it, so its result replaces the selected slot on the screen.
            screen.multiStackNavState = screen.multiStackNavState.copy(
                stacks = screen.stacks
                    .toMutableMap()
                    .also { it[screen.selectedStack] = newState }
            )
        } else {
            // если экран есть в последнем стаке
            val hasBackToScreen = state.chain.any { it.id == action.screenId }
            return if (hasBackToScreen) origin.reduce(action, state) else null
        }
        return state
    }

    private fun reduceLocal(action: NavigationAction, state: StackNavState): StackNavState {
        val active = resolveActive(state)
        return propagateLocal(
            state,
            origin.reduce(action, active)
        )
    }

    private fun propagateLocal(
        state: StackNavState,
        newLocalNavigationState: StackNavState
    ): StackNavState {
        return when (val screen = state.chain.lastOrNull()) {
            is MultiScreen? -> {
                if (screen == null) return newLocalNavigationState
                val activeState = screen.multiStackNavState.stacks[screen.multiStackNavState.selectedStack]
                    ?: StackNavState.EMPTY
                val updatedNavigationState = propagateLocal(
                    activeState,
                    newLocalNavigationState
                )
                // When reduction leaves the inner stack empty, the MultiScreen itself is removed
                // from this chain. For example, with outer [A, M] and an inner result of [], the
                // outer chain becomes [A].
                if (updatedNavigationState.chain.isEmpty()) {
                    StackNavState(state.chain.dropLast(1))
                } else {
                    screen.multiStackNavState = screen.multiStackNavState.copy(
                        stacks = screen.multiStackNavState.stacks.toMutableMap()
                            .also { it[screen.multiStackNavState.selectedStack] = updatedNavigationState }
                    )
                    state
                }
            }
            else -> newLocalNavigationState
        }
    }

    private fun reduceSelectStack(action: SelectStack, state: StackNavState): StackNavState {
        when (val screen = state.chain.lastOrNull()) {
            is MultiScreen? -> {
                screen ?: return state

                val localState = screen.stacks[screen.selectedStack] ?: StackNavState.EMPTY
                // The selected stack ends in another MultiScreen, so the switch is passed deeper
                // and affects only the innermost container.
                if (localState.chain.lastOrNull() is MultiScreen) {
                    screen.multiStackNavState = screen.multiStackNavState.copy(
                        stacks = screen.stacks
                            .toMutableMap()
                            .also {
                                it[screen.selectedStack] = reduceSelectStack(action, localState)
                            }
                    )
                } else {
                    // stackIndex is stored as given. An index with no entry in stacks later
                    // resolves to StackNavState.EMPTY.
                    screen.multiStackNavState = screen.multiStackNavState.copy(
                        selectedStack = action.stackIndex
                    )
                }
            }
            else -> {}
        }
        return state

    }

    /**
     * Follows selected stacks down through nested MultiScreens and returns the first stack whose
     * top is not a MultiScreen. A missing stack yields EMPTY.
     */
    private fun resolveActive(state: StackNavState): StackNavState {
        return when (val screen = state.chain.lastOrNull()) {
            is MultiScreen? -> {
                screen ?: return state
                val activeState = screen.multiStackNavState.stacks[screen.multiStackNavState.selectedStack]
                    ?: StackNavState.EMPTY
                resolveActive(activeState)
            }
            else -> state
        }
    }

    /**
     * Actions not listed fall through to reduceLocal, so by default they act on the innermost
     * active stack.
     */
    override fun reduce(action: NavigationAction, state: StackNavState): StackNavState {
        return when (action) {
            is Exit, BackToRoot, is NewStack -> {
                // действия которые всегда проксируем из дочерних стейтов, в корневой
                origin.reduce(action, state)
            }
            is ExternalForward -> origin.reduce(Forward(action.screen, *action.screens), state)
            is ExternalReplace -> origin.reduce(Replace(action.screen, *action.screens), state)
            is ExternalForwardClearTop -> origin.reduce(ForwardClearTop(action.screen), state)
            is ExternalForwardSingleTop -> origin.reduce(ForwardSingleTop(action.screen), state)
            is Forward, is ForwardClearTop, is ForwardSingleTop, is Replace, is Back -> {
                // проксируем из дочерних стейтов только в том случае когда мы на локальном руте
                reduceLocal(action, state)
            }
            // Unlike BackToRoot, which origin applies to the outer state, this runs BackToRoot
            // only on the innermost active stack.
            BackToLocalRoot -> reduceLocal(BackToRoot, state)
            is BackTo -> reduceBackTo(action, state) ?: state
            is SelectStack -> reduceSelectStack(action, state)
            else -> reduceLocal(action, state)
        }
    }
}
