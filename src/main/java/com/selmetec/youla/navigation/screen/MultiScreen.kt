package com.selmetec.youla.navigation.screen

import com.selmetec.youla.navigation.state.MultiStackNavState
import com.selmetec.youla.navigation.state.StackNavState

/**
 * Экран который имеет вложенную стэк-навигацию
 * Хранит состояние всех вложенных стэков
 */
abstract class MultiScreen : Screen() {
    val selectedStack: Int
        get() = multiStackNavState.selectedStack

    val stacks: Map<Int, StackNavState>
        get() = multiStackNavState.stacks

    /**
     * Both getters above read through this property, so they reflect any reassignment.
     */
    abstract var multiStackNavState: MultiStackNavState
}
