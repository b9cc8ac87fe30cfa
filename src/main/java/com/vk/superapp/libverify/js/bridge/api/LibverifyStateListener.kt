/*
 * Callback that gets each libverify state along with a loading flag.
 */
package com.vk.superapp.libverify.js.bridge.api

internal interface LibverifyStateListener {

    fun onStateChanged(state: LibverifyState, isLoading: Boolean)
}
