package com.selmetec.youla.messenger.providers

import com.selmetec.youla.network.AbConfigProvider

class MessengerAbTestsProviderImpl(
    private val abConfigProvider: AbConfigProvider
) : MessengerAbTestsProvider {

    /**
     * Asks the config provider on each call instead of caching the flag.
     */
    override fun hasVideo(): Boolean {
        return abConfigProvider.provideAbTestConfig().tests.p2pVideoEnabled
    }

}
