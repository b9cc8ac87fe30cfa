/*
 * Describes what to run on a slow network, how many seconds to wait, and which strategy decides
 * whether to run it.
 */
package com.vk.core.utils.newtork.slow_network

interface SlowNetworkHandler {

    val onSlowNetwork: () -> Unit

    val slowNetworkTimeoutSeconds: Long

    val slowNetworkHandlerStrategy: SlowNetworkHandlerStrategy

    companion object SlowNetworkHandlerDefaults {
        const val SLOW_NETWORK_TIMEOUT_SECONDS = 10L
    }

}
