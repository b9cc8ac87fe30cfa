/*
 * Declares navigation entry points for tariff creation, tariff bundles, charged services and
 * openCreateVas, each started from a BaseActivity host supplied by the caller, with the screen
 * wiring left to implementations.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.presentation.activity.BaseActivity

interface LimitsExternalRouter {

    /**
     * action defaults to null, so callers may leave it out; in Kotlin, overriding implementations
     * inherit this default and cannot declare one of their own.
     */
    fun openCreateTariffFlow(
        host: BaseActivity,
        productId: String,
        productImageUrl: String,
        productTitle: String,
        productSubTitle: String,
        categorySlug: String,
        geoType: String,
        hasBenefit: Boolean,
        isActiveTariff: Boolean,
        tariffId: String?,
        isTrial: Boolean,
        action: Action? = null,
    )

    fun openChargedServices(
        host: BaseActivity,
    )

    fun openCreateTariffBundleFlow(
        host: BaseActivity,
        productId: String,
        productImageUrl: String,
        productTitle: String,
        productSubTitle: String,
        bundleId: String,
        btnText: String,
        isTrial: Boolean,
        paymentSelectionDescription: String,
    )

    fun openCreateVas(
        host: BaseActivity,
        product: LimitsProduct,
        sourceScreen: String,
        isModal: Boolean,
        action: Action? = null,
    )
}
