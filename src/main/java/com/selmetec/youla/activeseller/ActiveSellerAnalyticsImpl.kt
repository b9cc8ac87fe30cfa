/*
 * Records active-seller user actions as tracker events. Each method builds one event with
 * createYTrackerEvent, sets its action to click or show, and can attach an element name, sources,
 * a product id or a JSON value object. It then hands the event to queueYTrackerEvent, which it
 * inherits from BaseAnalytics. The methods share no state and can be called in any order; only the
 * screen status, auto-show value, source, profile flag and product id come from the caller.
 */
package com.selmetec.youla.activeseller

import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerAnalytics
import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.analitycs.Sources

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class ActiveSellerAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), ActiveSellerAnalytics {

    override fun clickActiveSellerBottomSheetButton(screenStatus: String?, autoShow: String?) {
        // putOpt skips a null value, so a null screenStatus or autoShow leaves that key out of
        // params instead of writing a JSON null.
        val params = JSONObject()
            .putOpt("screen_status", screenStatus)
            .putOpt("auto_show", autoShow)
        queueYTrackerEvent(
            createYTrackerEvent("promo", "active_seller").actionClick() element "bottom_sheet_button" values params
        )
    }

    override fun clickActiveSellerCreateProductButton() {
        queueYTrackerEvent(
            createYTrackerEvent("promotion", "product_list").actionClick() element "add_product_button" sources Sources(
                currentSource = Source(Source.Screen.ACTIVE_SELLER), previousSource = null
            )
        )
    }

    /**
     * Carries the caller's product id along with the same fixed active-seller sources as the
     * create-product click.
     */
    override fun clickActiveSellerProduct(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("promotion", "product_list").actionClick() element "product_card" productId productId sources Sources(
                currentSource = Source(Source.Screen.ACTIVE_SELLER), previousSource = null
            )
        )
    }

    /**
     * The flag picks the first category: true gives "my_public_profile", false gives "profile". No
     * element or sources are attached.
     */
    override fun clickActiveSellerStatusBanner(isMyProfile: Boolean) {
        queueYTrackerEvent(
            createYTrackerEvent(
                if (isMyProfile) "my_public_profile" else "profile",
                "active_seller"
            ).actionClick()
        )
    }

    @Throws(JSONException::class)
    override fun showActiveSellerBottomSheet(
        source: Source,
        screenStatus: String?,
        autoShow: String?
    ) {
        // Builds the same params as the bottom-sheet click, but the current source comes from the
        // caller instead of being fixed to the active-seller screen.
        val params = JSONObject()
            .putOpt("screen_status", screenStatus)
            .putOpt("auto_show", autoShow)
        queueYTrackerEvent(
            createYTrackerEvent("promo", "active_seller").actionShow() element "bottom_sheet" sources Sources(
                currentSource = source, previousSource = null
            ) values params
        )
    }

    override fun showActiveSellerChooseProductScreen() {
        queueYTrackerEvent(
            createYTrackerEvent("promotion", "product_list").actionShow() element "product_screen" sources Sources(
                currentSource = Source(Source.Screen.ACTIVE_SELLER), previousSource = null
            )
        )
    }

    override fun showActiveSellerCreateProductBanner() {
        queueYTrackerEvent(
            createYTrackerEvent("create", "active_seller").actionShow() element "promo_banner"
        )
    }

    override fun showActiveSellerSettingsBanner() {
        queueYTrackerEvent(
            createYTrackerEvent("my_profile_settings", "active_seller").actionShow() element "promo_badge"
        )
    }
}
