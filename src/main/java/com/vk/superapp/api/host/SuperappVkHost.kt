/*
 * Holds the current VKHost host, restoring it from storage on creation, persisting each change and
 * notifying registered listeners.
 */
package com.vk.superapp.api.host

import android.content.Context
import com.vk.api.sdk.VKHost

internal class SuperappVkHost(context: Context) {

    private val hostStorage = SuperappVkHostStorage()
    private val changeListeners = mutableListOf<(host: String) -> Unit>()

    init {
        hostStorage.init(context)
        hostStorage.load()?.let { VKHost.host = it }
    }

    fun addChangeListener(listener: (host: String) -> Unit) {
        changeListeners.add(listener)
        // A new listener is called at once with the current host, so it needs no separate initial
        // read.
        listener.invoke(get())
    }

    fun get(): String = VKHost.host

    fun removeChangeListener(listener: (host: String) -> Unit) {
        changeListeners.remove(listener)
    }

    fun set(host: String) {
        VKHost.host = host
        hostStorage.save(host)
        changeListeners.forEach { it(host) }
    }
}
