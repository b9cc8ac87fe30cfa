package com.vk.mvi.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Обертка над SavedStateHandle.
 * @param creator создает ViewModel [T] по хенделу [SavedStateHandle].
 * @param key неймспейс для ViewModel. Если задан - используется при регистрации ViewModel в хранилище.
 * @param savedStateRegistryOwner прогоняется в [SavedStateViewModelFactory]. Экран, с которого получают ViewModel.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getGenericViewModel(
    key: String? = null,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    noinline creator: (SavedStateHandle) -> T
): T {
    // The creator is not called here. It reaches the factory wrapped in a non-synchronized lazy,
    // so that lazy must only be read from one thread.
    val factory = SavedStateViewModelFactory<T>(
        savedStateRegistryOwner,
        lazy(LazyThreadSafetyMode.NONE) { { ss: SavedStateHandle -> creator(ss) } }
    )
    val provider = ViewModelProvider(this, factory)

    return when {
        // With a key, instances of the same class are stored separately per key. Without one, the
        // provider uses its default key for T.
        key != null -> provider[key, T::class.java]
        else -> provider[T::class.java]
    }
}
