/*
 * Process-wide registry that passes each silent token it is given to every registered callback.
 */
package com.vk.auth.silent

import com.vk.core.extensions.forEachSafe
import java.util.concurrent.CopyOnWriteArrayList

object SilentAuthLib {

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so callbacks can be added or removed while a
     * notification is running.
     */
    private val callbacks = CopyOnWriteArrayList<SilentTokenExchangedCallback>()

    fun onSilentTokenExchanged(silentToken: String) {
        callbacks.forEachSafe { it.onSilentTokenExchanged(silentToken) }
    }

    fun addCallback(callback: SilentTokenExchangedCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: SilentTokenExchangedCallback) {
        callbacks.remove(callback)
    }

}
