/*
 * Defines how the bridge checks libverify support, forwards actions and attaches one state
 * listener at a time; unregistering takes no argument.
 */
package com.vk.superapp.libverify.js.bridge.api

internal interface JsLibverifyInteractor {

    fun isSupported(): Boolean
    fun onNewAction(action: LibverifyAction)
    fun registerStateListener(listener: LibverifyStateListener)
    fun unregisterStateListener()

    companion object {
        // Fallback that reports libverify as unsupported and ignores all actions and listener
        // calls.
        val STUB: JsLibverifyInteractor = object : JsLibverifyInteractor {

            override fun isSupported(): Boolean {
                return false
            }

            override fun onNewAction(action: LibverifyAction) {
            }

            override fun registerStateListener(listener: LibverifyStateListener) {
            }

            override fun unregisterStateListener() {
            }
        }
    }
}
