/*
 * Groups the product screen's item builders with A/B flags read from the config provider. Every
 * value here is computed once, when the manager is built, so a config change is not seen by an
 * existing instance. The builders share the Resources and config provider passed to this
 * constructor.
 */
package com.selmetec.youla.product

import android.content.res.Resources
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.network.AbConfigProvider

class ProductABManager(
        abConfigProvider: AbConfigProvider,
        resources: Resources,
        categoryInteractor: CategoryInteractor) {

    val paymentItemsFabric = ProductPaymentItemsFabric(categoryInteractor, resources)
    val locationItemFabric = LocationItemFabric(resources)
    val infoItemFabric = InfoItemFabric(resources)
    val ownerItemFabric = OwnerItemFabric()
    val buyItemFabric = ProductBuyItemFabric(resources, abConfigProvider)

    val isProductBoostNewFlow: Boolean =
            abConfigProvider.provideAbTestConfig().tests.productBoostNewFlow

    val needHideContactButtons: Boolean =
            abConfigProvider.provideAbTestConfig().tests.hideProductContactButton

    val showUnpublishButtonInProduct = abConfigProvider.provideAbTestConfig().tests.showUnpublishButtonInProduct

    val isSellSimilarButtonEnabled: Boolean =
            abConfigProvider.provideAbTestConfig().tests.sellSimilarButton

    /**
     * Unlike the other flags, this one is read from the config object itself rather than from its
     * tests block.
     */
    val isExpressDealEnabled: Boolean = abConfigProvider.provideAbTestConfig().isExpressDealEnabled

    val expressDealBonusCost: Int = abConfigProvider.provideAbTestConfig().tests.productFirePromoCost

    val showFavCounterInProduct = abConfigProvider.provideAbTestConfig().tests.showFavCounterInProduct
}
