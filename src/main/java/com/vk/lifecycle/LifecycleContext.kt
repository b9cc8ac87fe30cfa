/*
 * Creates a fresh lifecycle owner on begin and destroys and drops it on end; isAlive reports
 * whether one currently exists.
 */
package com.vk.lifecycle

import androidx.lifecycle.LifecycleOwner

class LifecycleContext {

    val lifecycleOwner: LifecycleOwner?
        get() = owner

    private var owner: LifecycleRegistryOwner? = null

    fun isAlive(): Boolean = lifecycleOwner != null

    fun onLifecycleBegin() {
        owner = LifecycleRegistryOwner()
    }

    fun onLifecycleEnd() {
        owner?.onDestroy()
        owner = null
    }

}
