/*
 * Exposes messenger feature flags from the A/B test config; each call fetches the config again
 * from the provider, so every result follows whatever config the provider currently returns.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.config.api.AbConfigProvider

class MessengerAbTestsProviderImpl(
    private val abConfigProvider: AbConfigProvider
) : MessengerAbTestsProvider {

    override fun hasVideo(): Boolean {
        return abConfigProvider.provideAbTestConfig().tests.p2pVideoEnabled
    }

    override fun showSupport(): Boolean = abConfigProvider.provideAbTestConfig().tests.showSupportFromChat

    override fun showReviewMenu(): Boolean = abConfigProvider.provideAbTestConfig().tests.requestReview

    override fun hideFraudMessages(): Boolean = abConfigProvider.provideAbTestConfig().tests.hideFraudMessages

}
