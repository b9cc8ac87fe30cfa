/*
 * Reads a handful of A/B test values from the cached config once, at construction, and exposes
 * them as fixed properties. It also creates item factories from the given Resources. Config
 * changes made after construction are not seen by an existing instance.
 */
package com.selmetec.youla.features.product.details.domain

import android.content.res.Resources
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.features.product.details.presentation.InfoItemFabric
import com.selmetec.youla.features.product.details.presentation.OwnerItemFabric

class ProductABManager(
        abConfigProvider: AbConfigProvider,
        resources: Resources
) {
    val infoItemFabric = InfoItemFabric(resources)
    val ownerItemFabric = OwnerItemFabric(resources)
    /**
     * Each property calls provideAbTestConfigCached separately, one call per flag, and all are
     * evaluated in the constructor.
     */
    val needHideContactButtons: Boolean = abConfigProvider.provideAbTestConfigCached().tests.hideProductContactButton
    val showUnpublishButtonInProduct: Boolean = abConfigProvider.provideAbTestConfigCached().tests.showUnpublishButtonInProduct
    val isExpressDealEnabled: Boolean = abConfigProvider.provideAbTestConfigCached().isExpressDealEnabled
    val expressDealBonusCost: Int = abConfigProvider.provideAbTestConfigCached().tests.productFirePromoCost
    val showSupportAction: Boolean = abConfigProvider.provideAbTestConfigCached().tests.showSupportFromProductPage
}
