/*
 * Answers the messenger's feature questions from the A/B test config, mapping each method to one
 * flag.
 */
package com.selmetec.youla.features.messenger.providers

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider

internal class MessengerAbTestsProviderImpl(
        private val abConfigProvider: AbConfigProvider
) : MessengerAbTestsProvider {

    /**
     * Read through a getter, so each call fetches the config again and sees the current flags
     * instead of a snapshot from construction.
     */
    private val abTests: ABTests
        get() = abConfigProvider.provideAbTestConfig().tests

    override fun showReviewMenu(): Boolean =
            abTests.requestReview

    override fun hideFraudMessages(): Boolean =
            abTests.hideFraudMessages

    override fun hasVideo(): Boolean =
            abTests.p2pVideoEnabled

    override fun showSupport(): Boolean =
            abTests.showSupportFromChat
}
