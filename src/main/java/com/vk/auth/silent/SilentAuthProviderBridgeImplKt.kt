/*
 * Registers the given bridge with SilentAuthProviderBridgeHolder.
 */
package com.vk.auth.silent

import com.vk.silentauth.SilentAuthProviderBridge
import com.vk.silentauth.SilentAuthProviderBridgeHolder

internal fun initSilentProviderBridge(silentAuthProviderBridge: SilentAuthProviderBridge) {
    SilentAuthProviderBridgeHolder.initSilentAuthProviderBridge(silentAuthProviderBridge)
}
