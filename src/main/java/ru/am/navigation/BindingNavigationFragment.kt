/*
 * Gives a navigation fragment a data-binding layout: the final buildNavigation passes subclasses a
 * LayoutFactory whose inflation goes through NavigationBinder, binding exposes the inflated
 * object, and onDestroyView drops it.
 */
package ru.am.navigation

import androidx.databinding.ViewDataBinding
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory

/**
 * Фрагмент с навигацией и привязкой к dataBinding
 */
abstract class BindingNavigationFragment<T : ViewDataBinding> : NavigationFragment() {

    private val binder = NavigationBinder()

    protected abstract fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*>

    final override fun buildNavigation(): NavigationBuilder<*> = binder.buildNavigation { buildNavigation(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until the layout is inflated again.
        binder.clear()
    }

    @Suppress("UNCHECKED_CAST")
    open val binding: T
        get() = binder.getBinding() as T

    /**
     * When left at zero, the binder falls back to reflective inflation.
     */
    open fun setLayoutId(value: Int) {
        binder.layoutId = value
    }

}
