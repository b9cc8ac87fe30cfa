package com.vk.mvi.viewmodel

import androidx.lifecycle.ViewModel
import com.vk.mvi.core.LifecycleCleaner
import com.vk.mvi.core.markers.MainThread

/**
 * Ties the feature to ViewModel lifetime: clearing the ViewModel calls onDestroy on the feature
 * before the base cleanup.
 */
class MviFeatureViewModelWrapper<T : LifecycleCleaner>(val value: T) : ViewModel() {

    @MainThread
    override fun onCleared() {
        value.onDestroy()

        super.onCleared()
    }
}
