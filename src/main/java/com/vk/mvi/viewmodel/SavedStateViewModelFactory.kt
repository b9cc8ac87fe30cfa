/*
 * Bridges a lazily built creator lambda into the SavedStateHandle-aware ViewModel factory API,
 * with no default arguments, and checks the type of each created ViewModel.
 */
package com.vk.mvi.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateViewModelFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner,
    private val creator: Lazy<(handle: SavedStateHandle) -> VM>
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The creator is built once per factory, but it is invoked on each create call. A result
        // that is not assignable to the requested class, for example a wrapper when some other
        // ViewModel was asked for, throws IllegalArgumentException.
        val viewModel = creator.value.invoke(handle)
        if (modelClass.isAssignableFrom(viewModel.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${viewModel.javaClass.canonicalName} need ${modelClass.canonicalName}")
    }

}
