package com.selmetec.youla.navigation.reduce

import com.selmetec.youla.navigation.ApplyMultiStackState
import com.selmetec.youla.navigation.ApplyState
import com.selmetec.youla.navigation.EmptyAction
import com.selmetec.youla.navigation.Launch
import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.screen.MultiScreen
import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.state.MultiStackNavState
import com.selmetec.youla.navigation.state.NavigationState
import com.selmetec.youla.navigation.state.StackNavState

/**
 * Корневой редьюсер: запускает экраны и применяет состояния
 * (как StackNavState, так и MultiStackNavState у MultiScreen),
 * остальные действия передаёт в origin
 */
class RootNavReducer (
    private val origin: NavigationReducer<StackNavState>
) : NavigationReducer<StackNavState> {

    /**
     * Handles launching and state application itself; every other action goes to origin.
     */
    override fun reduce(action: NavigationAction, state: StackNavState): StackNavState {
        return when (action) {
            // Пустое действие
            is EmptyAction -> state
            // запуск экрана через Intent
            is Launch -> {
                // Starting the activity is a side effect; the chain is returned unchanged, so the
                // launched screen is not added to the stack.
                action.context.startActivity(action.screen.createIntent())
                state
            }
            // применение состояния. принимает как StackNavState так и MultiStackNavState
            is ApplyState -> {
                // A MultiStackNavState goes into the last MultiScreen of the chain, a
                // StackNavState replaces the whole state, and any other type throws.
                when (val newState: NavigationState = action.state) {
                    is MultiStackNavState -> {
                        // смена состояния у последнего MultiScreen в цепочке
                        val screen: Screen? = state.chain.findLast { it is MultiScreen }

                        (screen as? MultiScreen)?.apply {
                            // The screen is changed in place; if the chain holds no MultiScreen,
                            // the new state is not applied anywhere.
                            multiStackNavState = action.state as MultiStackNavState
                        }

                        // сама цепочка не меняется
                        state
                    }
                    is StackNavState -> {
                        // обычное состояние
                        newState
                    }
                    else -> {
                        // error throws IllegalStateException naming the unsupported state class.
                        error("${action.state::class.java.simpleName} is not supported")
                    }
                }
            }
            // смена состояния у MultiScreen с заданным id
            is ApplyMultiStackState -> {
                state.apply {
                    // последнее совпадение
                    val screen = chain.findLast { it is MultiScreen && it.id == action.multiScreenId }

                    (screen as? MultiScreen)?.run {
                        // Only the last MultiScreen with a matching id is updated, in place; the
                        // same state object is returned whether or not one matched.
                        this.multiStackNavState = action.state
                    }
                }

            }
            else -> {
                // остальные действия обрабатывает origin
                origin.reduce(action, state)
            }
        }
    }
}
