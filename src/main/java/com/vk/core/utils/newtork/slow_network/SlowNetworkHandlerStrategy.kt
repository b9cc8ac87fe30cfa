package com.vk.core.utils.newtork.slow_network

import com.vk.core.utils.newtork.NetworkManager

interface SlowNetworkHandlerStrategy {

    fun canBeHandled(): Boolean

    object Forever : SlowNetworkHandlerStrategy {

        /**
         * Allows handling on every call while connected.
         */
        override fun canBeHandled(): Boolean = NetworkManager.isConnected
    }

    object OneShotGlobal : SlowNetworkHandlerStrategy {

        // Cleared after the first handled case, so it fires only once per process.
        private var pending: Boolean = true

        /**
         * Only a true result clears pending; calls while disconnected leave it set.
         */
        override fun canBeHandled(): Boolean = (pending && NetworkManager.isConnected).also { result ->
            if (result) pending = false
        }
    }

}
