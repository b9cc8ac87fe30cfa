/*
 * Tracks the swipe state, starting from Idle. transformTo moves only to a state listed by the
 * current one, then runs the callback and returns true; otherwise it returns false.
 */
package com.vk.core.ui.floating_view.swipes.machine

/**
 * Конечный автомат состояний свайпа.
 */
class Machine {

    private var state: State = Idle

    fun execIfCurrent(testState: State, onPassed: () -> Unit = {}) {
        if (testState == state) onPassed()
    }

    fun transformTo(newState: State, onTransformed: () -> Unit = {}): Boolean {
        return when {
            state.transitionStates.contains(newState) -> {
                state = newState
                onTransformed()
                true
            }

            else -> false
        }
    }
}
