package com.selmetec.youla.navigation.reduce

import com.selmetec.youla.navigation.Back
import com.selmetec.youla.navigation.BackTo
import com.selmetec.youla.navigation.BackToRoot
import com.selmetec.youla.navigation.Exit
import com.selmetec.youla.navigation.Forward
import com.selmetec.youla.navigation.ForwardClearTop
import com.selmetec.youla.navigation.ForwardSingleTop
import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.NewStack
import com.selmetec.youla.navigation.Replace
import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.state.StackNavState

/**
 * Редьюсер, отвечающий за поведение в стэке
 */
class StackNavReducer : NavigationReducer<StackNavState> {
    /**
     * Changes build a new StackNavState, and no-op cases return the input unchanged. SingleTop and
     * ClearTop compare screens by class simpleName, while BackTo compares by id. Example: for
     * chain [A, B, C], ForwardClearTop(B) gives [A, B]. Back on an empty chain stays empty.
     */
    override fun reduce(action: NavigationAction, state: StackNavState) = when (action) {
        // открыть новый экран
        is Forward -> StackNavState(state.chain + listOf(action.screen, *action.screens)) // merge
        is ForwardSingleTop -> {
            // если последний элемент в цепочке является тем же самым классом
            // то с ним не будет ничего делать
            if (state.chain.getOrNull(state.chain.size - 1)?.javaClass?.simpleName != action.screen.javaClass.simpleName) {
                // This branch is also taken when the chain is empty, since getOrNull(-1) yields
                // null.
                StackNavState(state.chain + action.screen)
            } else {
                // если последний экран совпадает, то ничего не делаем
                state
            }
        }
        is ForwardClearTop -> {
            // ищем позицию в стеке, если нашли
            val index = state.chain.indexOfFirst { it.javaClass.simpleName == action.screen.javaClass.simpleName }

            // если позиция не была найдена, то ведёт себя как обычный Forward
            if (index != -1) {
                // получаем все экраны от первого до найденного
                StackNavState(state.chain.take(index + 1))
            } else {
                // сюда зайдет только если экран в цепочке не был найден
                // значит просто добавляет в конец цепочки
                StackNavState(state.chain + action.screen)
            }
        }
        // заменяем экран
        is Replace -> StackNavState(state.chain.dropLast(1) + listOf(action.screen, *action.screens)) // merge and dropLast
        // заменяем всю цепочку новыми экранами
        is NewStack -> StackNavState(listOf(action.screen, *action.screens)) // clear and merge
        // назад до экрана
        is BackTo -> {
            // ищем экран с конца цепочки
            val screenIndex = state.chain.indexOfLast { it.id == action.screenId }

            // With the id found at index 2 in [A, B, C, D], take(3) keeps [A, B, C].
            if (screenIndex != -1) {
                // берем все экраны до него включительно, если был найден
                StackNavState(state.chain.take(screenIndex + 1))
            } else {
                // если не нашли то ничего не делаем
                state
            }
        }
        // назад до первого экрана
        is BackToRoot -> StackNavState(listOfNotNull(state.chain.firstOrNull())) // take first
        // просто назад на пред-состояние
        is Back -> StackNavState(state.chain.dropLast(1)) // dropLast
        // при выходе делаем пустую цепочку
        is Exit -> StackNavState(emptyList()) // clear
        else -> state
    }
}
