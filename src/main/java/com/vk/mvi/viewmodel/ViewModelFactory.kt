/*
 * Hands one lazily built ViewModel to ViewModelProvider and rejects any requested class that the
 * built instance cannot be assigned to.
 */
package com.vk.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelFactory<VM : ViewModel>(viewModel: Lazy<VM>) : ViewModelProvider.Factory {
    private val viewModelLazy = viewModel
    /**
     * In androidx, the default for this overload forwards to the single-argument create below.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This check forces the Lazy, so the creator runs even when the request ends in the
            // exception.
            modelClass.isAssignableFrom(viewModelLazy.value.javaClass) -> {
                viewModelLazy.value as T
            }

            else -> throw IllegalArgumentException(
                "Unknown ViewModel class ${viewModelLazy.value.javaClass.canonicalName} need ${modelClass.canonicalName}"
            )
        }
    }
}
