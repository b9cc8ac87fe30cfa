/*
 * Inflates and holds the data binding behind a navigation screen: buildNavigation hands the
 * caller's builder a layout factory that creates the binding and returns its root view. The
 * binding comes from layoutId when set, otherwise from a static inflate(LayoutInflater) on the
 * superclass's first type argument.
 */
package ru.am.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.layoutfactory.layoutFactory

/**
 * Общая логика работы с [NavigationBuilder]
 */
class NavigationBinder {

    @get:LayoutRes
    var layoutId = 0
    private var trueBinding: ViewDataBinding? = null
    /**
     * Throws NullPointerException before inflation or after clear.
     */
    fun getBinding() = trueBinding!!

    fun buildNavigation(origin: (LayoutFactory) -> NavigationBuilder<*>) =
        origin(layoutFactory { inflater, container -> inflateBinding(inflater, container).root })

    /**
     * Начинает зависеть от рефлексии, поэтому вызывать по минимуму
     */
    private fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Zero means no layout was set, so reflection is used.
        if (layoutId != 0) {
            trueBinding = DataBindingUtil.inflate(
                layoutInflater,
                layoutId,
                container,
                false
            )
        } else {
            try {
                trueBinding = (this::class.java.genericSuperclass as ParameterizedType).run {
                    val bindingClass = actualTypeArguments[0] as Class<*>
                    (bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewDataBinding)
                }
            } catch (e: Exception) {
                // Any reflection or cast failure is rethrown with its cause.
                throw IllegalStateException("Cannot inflate binding for ${NavigationBinder::class.java.simpleName}", e)
            }
        }
        return getBinding()
    }

    fun clear() {
        trueBinding = null
    }

}
