/*
 * Gets a ViewModel of type T from this owner's store, calling creator only when the store has no
 * instance for the key.
 */
package com.vk.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

inline fun <reified T : ViewModel> ViewModelStoreOwner.getGenericViewModel(
    key: String? = null,
    noinline creator: () -> T
): T {
    val factory = ViewModelFactory<T>(lazy(LazyThreadSafetyMode.NONE) { creator() })
    val provider = ViewModelProvider(this, factory)
    return when {
        // A non-null key lets several instances of one class live side by side under different
        // keys.
        key != null -> provider[key, T::class.java]
        else -> provider[T::class.java]
    }
}
