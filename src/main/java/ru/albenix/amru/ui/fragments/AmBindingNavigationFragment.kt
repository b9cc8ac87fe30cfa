/*
 * A base fragment that hands layout and data binding to a NavigationBinder. The final
 * buildNavigation() passes the binder's LayoutFactory to the subclass's buildNavigation(lf). The
 * binding and layoutId properties read and write through that binder, which is cleared after the
 * view is destroyed.
 */
package ru.albenix.amru.ui.fragments

import androidx.databinding.ViewDataBinding
import ru.am.navigation.NavigationBinder
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory

abstract class AmBindingNavigationFragment<T : ViewDataBinding> : BaseFragment() {
    private val binder = NavigationBinder()

    final override fun buildNavigation() = binder.buildNavigation {
        buildNavigation(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder.clear()
    }

    protected abstract fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*>

    @Suppress("UNCHECKED_CAST")
    open val binding: T
        get() = binder.getBinding() as T

    open var layoutId: Int
        get() = binder.layoutId
        set(value) {
            binder.layoutId = value
        }
}
