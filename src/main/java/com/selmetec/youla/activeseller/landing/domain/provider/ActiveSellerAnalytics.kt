/*
 * Contract for reporting active seller analytics events: shows and clicks for a bottom sheet,
 * banners, a create-product button and a choose-product screen.
 */
package com.selmetec.youla.activeseller.landing.domain.provider

import com.selmetec.youla.analitycs.Source
import org.json.JSONException

interface ActiveSellerAnalytics {

    /**
     * Declared to throw JSONException, so Java callers must handle it; no other method declares a
     * checked exception.
     */
    @Throws(JSONException::class)
    fun showActiveSellerBottomSheet(source: Source, screenStatus: String?, autoShow: String?)
    fun clickActiveSellerBottomSheetButton(screenStatus: String?, autoShow: String?)

    fun showActiveSellerSettingsBanner()
    fun clickActiveSellerStatusBanner(isMyProfile: Boolean)

    fun showActiveSellerCreateProductBanner()
    fun clickActiveSellerCreateProductButton()

    fun showActiveSellerChooseProductScreen()
    fun clickActiveSellerProduct(productId: String)
}
