/*
 * Answers feed feature questions from the A/B test config. Carousels also depend on the key
 * configuration. Fast delivery additionally depends on the current user and the filter's category.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.isMain
import com.selmetec.youla.feed.contract.isNotBundle
import com.selmetec.youla.models.filter.Filter
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.PaymentUtil

import javax.inject.Inject

class FeedAbController @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val yAccountManager: YAccountManager
) {

    fun showFiltersOnChooseCategory(): Boolean {
        return abConfigProvider.provideAbTestConfig()
            .showFiltersOnChooseCategory()
    }

    fun isAvailableCarouselsShown(config: KeyConfig): Boolean {
        return config.isNotBundle &&
                abConfigProvider.provideAbTestConfig()
                    .tests
                    .isCarouselsShown
    }

    /**
     * Every condition must hold. The payment option must be available for the user and the
     * filter's category, which is passed as null when filter is null. The cached flag must be set,
     * and the key must be neither a bundle nor main.
     */
    fun isFastDeliveryEnabled(filter: Filter?, keyConfig: KeyConfig): Boolean {
        val isFastDeliveryPurchaseAvailable = PaymentUtil.isPaymentOptionAvailable(
            yAccountManager.user,
            filter?.categoryEntity
        )
        // This check reads provideAbTestConfigCached, while the other methods call
        // provideAbTestConfig.
        return isFastDeliveryPurchaseAvailable
                && abConfigProvider.provideAbTestConfigCached().isFastDeliveryEnabled
                && keyConfig.isNotBundle
                && !keyConfig.isMain()
    }
}
