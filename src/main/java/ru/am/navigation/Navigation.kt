package ru.am.navigation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Компонент внутренней навигации
 */
interface Navigation {

    /**
     * Заменить фрагмент в основном view (видимом)
     *
     * @param fragment новый фрагмент
     */
    fun changeFragment(fragment: Fragment, backStack: Boolean = false)

    /**
     * Дочерний фрагмент на основном view
     *
     * @param fragment новый фрагмент
     */
    fun addFragment(fragment: Fragment)

    /**
     * Заменить backStack.
     *
     * @param factories фрагменты.
     *
     */
    fun changeBackStack(vararg factories: FragmentFactory)

    /**
     * Заменить backStack.
     *
     * @param fragmentCreators фрагменты.
     *
     */
    fun changeBackStack(vararg fragmentCreators: () -> Fragment)

    /**
     * Зашаговая навигация назад
     */
    fun back()

    /**
     * Показать диалоговое окно
     *
     * @param dialog диалоговое окно.
     * @param requestCode код запроса.
     */
    fun showDialog(dialog: DialogFragment, requestCode: Int)

    /**
     * Отдать результат связанному фрагменту
     *
     * @param args аргументы результата
     */
    fun returnResult(args: Bundle)

    /**
     * Установить новый корневой фрагмент, удалив очередь backStack
     *
     * @param fragment фрагмент
     */
    fun newRootFragment(fragment: Fragment)

}
