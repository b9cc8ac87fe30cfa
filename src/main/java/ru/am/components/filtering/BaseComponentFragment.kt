/*
 * Routes this fragment's saved-state delegates through one shared state object, which receives the
 * incoming bundle in onCreate and the outgoing bundle in onSaveInstanceState; the three
 * instanceState helpers create property delegates backed by that object.
 */
package ru.am.components.filtering

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import ru.am.kutils.service.InstanceState
import ru.am.kutils.service.InstanceStateProvider
import ru.am.navigation.BindingNavigationFragment

abstract class BaseComponentFragment<T : ViewDataBinding>(private val state: InstanceState = InstanceState()) : BindingNavigationFragment<T>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so delegated properties already hold their restored values
        // while the superclass's onCreate executes.
        state.onRestoreInstanceState(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        state.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    fun <T> instanceState(defaultValue: T): InstanceStateProvider.NotNull<T> =
            state.instanceState(defaultValue)

    fun <T> instanceState(): InstanceStateProvider.Nullable<T> =
            state.instanceState()

    fun <T> lateinitInstanceState(): InstanceStateProvider.Lateinit<T> =
            state.lateinitInstanceState()
}
