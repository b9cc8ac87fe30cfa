package com.vk.mvi.core

import com.vk.mvi.core.markers.MainThread

/**
 * Called on the main thread; after onDestroy the feature is not reused, so everything may be
 * released.
 */
interface LifecycleCleaner {

    /**
     * Clean resources, because feature will no longer work.
     */
    @MainThread
    fun onDestroy()
}
