/*
 * Creates a DiContextViewModel whatever class is requested; the activity and fragment lookups
 * share the single instance.
 */
package com.vk.di.internal.context.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DiContextViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DiContextViewModel() as T
    }

    companion object {
        val instance = DiContextViewModelFactory()
    }
}
