package com.selmetec.youla.tariff.domain

import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource

interface TariffAnalytics {
    /**
     * Ids may be null here, unlike showSuccessPayPopup and clickSaveTariff, which require both.
     */
    fun showTariffScreen(tariffId: String?, rootId: String?, sourceScreen: String)

    fun clickAboutTariff()

    fun clickCreateTariff(priceSetId: String?, actionType: String)

    fun showSuccessPayPopup(tariffId: String, rootId: String)

    fun startFlowTariff(sourceScreen: String)

    fun showCallMe()

    /**
     * AnalyticDelegate passes the category slug, the geo type id and the limit size.
     */
    fun clickSaveBenefit(
        tariffId: String?,
        rootId: String?,
        category: String,
        geoType: String,
        limitCount: Int
    )

    fun showTariffBanner(priceSetId: String?, actionTypes: List<String>, source: TariffFeatureSource?)

    fun clickSaveTariff(tariffId: String, rootId: String)

    fun clickPayTariff()

    fun clickChargedServices()

    /**
     * productId is an empty string when the flow has no product.
     */
    fun showAdditionList(productId: String, size: Int, alias: String)

    fun openCheckAdditionList(productId: String, size: Int, selectSize: Int, alias: String)

    fun selectItemAdditionList(productId: String, size: Int, selectSize: Int, alias: String)

    fun buyItemAdditionList(productId: String, size: Int, selectSize: Int, alias: String)

    fun showScreenBuyPromotion(json: String)
}
