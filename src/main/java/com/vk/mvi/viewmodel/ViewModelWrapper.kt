/*
 * Keeps a LifecycleCleaner inside a ViewModel so it is destroyed when the store clears it.
 */
package com.vk.mvi.viewmodel

import androidx.lifecycle.ViewModel
import com.vk.mvi.core.LifecycleCleaner
import com.vk.mvi.core.markers.MainThread

internal class ViewModelWrapper<out T : LifecycleCleaner>(val value: T) : ViewModel() {

    @MainThread
    override fun onCleared() {
        value.onDestroy()
        super.onCleared()
    }
}
