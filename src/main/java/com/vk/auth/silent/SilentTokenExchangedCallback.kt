package com.vk.auth.silent

/**
 * Listener that SilentAuthLib calls with each silent token passed to its onSilentTokenExchanged.
 */
interface SilentTokenExchangedCallback {

    fun onSilentTokenExchanged(silentToken: String)

}
