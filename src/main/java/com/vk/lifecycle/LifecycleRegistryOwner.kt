/*
 * A LifecycleOwner whose registry is moved to CREATED on construction and to DESTROYED by
 * onDestroy; no other events are sent here.
 */
package com.vk.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleRegistryOwner : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: LifecycleRegistry get() = registry

    init {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    fun onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

}
