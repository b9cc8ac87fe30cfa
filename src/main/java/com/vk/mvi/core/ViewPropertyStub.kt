/*
 * Fixed-value ViewProperty: property returns the constructor value, bindTo registers nothing, and
 * isActive always reports true.
 */
package com.vk.mvi.core

import androidx.lifecycle.LifecycleOwner

class ViewPropertyStub<T>(
    private val value: T?
) : ViewProperty<T> {

    override fun property(): T? {
        return value
    }

    override fun bindTo(scope: LifecycleOwner, change: (T) -> Unit) {
    }

    override fun isActive(): Boolean {
        return true
    }
}
