/*
 * Holds the navigation state, reduces each dispatched action into a new state and passes every
 * state change to the attached renderer.
 */
package com.selmetec.youla.navigation.fm

import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.NavigationRenderer
import com.selmetec.youla.navigation.reduce.NavigationReducer
import com.selmetec.youla.navigation.state.StackNavState

class NavigationContainerImpl(
    private val reducer: NavigationReducer<StackNavState>,
) : NavigationContainer<StackNavState> {

    /**
     * Attaching a renderer renders the current state at once, so it catches up with actions
     * dispatched before it was attached.
     */
    override var render: NavigationRenderer<StackNavState>? = null
        set(value) {
            field = value
            value?.render(state)
        }

    override var state: StackNavState = StackNavState.EMPTY
        private set(value) {
            field = value
            render?.render(field)
        }

    override fun dispatch(action: NavigationAction) {
        state = reducer.reduce(action, state)
    }
}
