package com.vk.core.ui.floating_view.swipes.machine

/**
 * A state of the swipe machine and the states it may move to next.
 */
sealed class State {
    abstract val transitionStates: Set<State>
}
