/*
 * Sends two support analytics events through BaseAnalytics: choosing a support service and opening
 * the support link. Both build a tracker event from the category and subcategory, mark it as a
 * click on a named element, attach optional ids and a sources block, then queue it. Null ids are
 * skipped by small JSONObject helpers, so absent values leave no key.
 */
package com.selmetec.youla.support

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalytics
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalyticsData
import org.json.JSONObject
import javax.inject.Inject

/**
 * Actions:
 * - click - click on views
 * Controls:
 * - choose_support_service - choose concrete service. Includes service field.
 * - support_link - help button.
 */
class SupportAnalyticsImpl
@Inject
constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder), SupportAnalytics {

    private val clickType = "click"

    private val supportLinkType = "support_link"
    private val productIdKey = "product_id"
    private val chatIdKey = "chat_id"
    private val sourcesKey = "sources"
    private val screenKey = "screen"
    private val currentKey = "current"
    private val previousKey = "previous"
    private val controlKey = "control"

    private val chooseSupportServiceType = "choose_support_service"
    private val serviceKey = "service"
    private val profileIdKey = "profile_id"

    override fun chooseSupport(supportAnalyticsData: SupportAnalyticsData) {
        val dataJson =
            JSONObject()
                .put(serviceKey, supportAnalyticsData.service)
                .putChatId(supportAnalyticsData.chatId)
                .putProfileId(supportAnalyticsData.profileId)
        // A missing subcategory is passed as an empty string; the product id goes on the event
        // itself, while chat and profile ids go inside values.
        val json =
            createYTrackerEvent(supportAnalyticsData.category, supportAnalyticsData.subCategory ?: "")
                .action(clickType)
                .element(chooseSupportServiceType)
                .putProductId(supportAnalyticsData.productId)
                .values(dataJson)
                .putSourcesInfo(supportAnalyticsData.category, chooseSupportServiceType, supportAnalyticsData.source)
        queueYTrackerEvent(json)
    }

    override fun openSupport(supportAnalyticsData: SupportAnalyticsData) {
        val dataJson =
            JSONObject()
                .putChatId(supportAnalyticsData.chatId)
                .putProfileId(supportAnalyticsData.profileId)
        // Same shape as chooseSupport but without the service field; the click is set through
        // actionClick() rather than action(clickType).
        val json =
            createYTrackerEvent(supportAnalyticsData.category, supportAnalyticsData.subCategory ?: "")
                .actionClick()
                .element(supportLinkType)
                .putProductId(supportAnalyticsData.productId)
                .values(dataJson)
                .putSourcesInfo(supportAnalyticsData.category, supportLinkType, supportAnalyticsData.source)
        queueYTrackerEvent(json)
    }

    // Produces {"sources": {"current": {"screen": category, "control": element}, "previous": ...}}
    // with the category as the current screen; previous is left out when prevSource is null.
    private fun JSONObject.putSourcesInfo(
        currentScreen: String,
        control: String,
        prevSource: Source?,
    ): JSONObject {
        val currentSource = JSONObject()
            .put(screenKey, currentScreen)
            .put(controlKey, control)
        return this.put(
            sourcesKey,
            JSONObject()
                .put(currentKey, currentSource)
                .putPreviousSource(prevSource)
        )
    }

    // Each put helper returns its receiver so the builders can chain, and adds its key only for a
    // non-null value.
    private fun JSONObject.putChatId(chatId: String?): JSONObject {
        if (chatId != null) {
            this.put(chatIdKey, chatId)
        }
        return this
    }

    private fun JSONObject.putPreviousSource(prevSource: Source?): JSONObject {
        if (prevSource != null) {
            this.put(previousKey, prevSource.getAsJsonObject())
        }
        return this
    }


    private fun JSONObject.putProductId(productId: String?): JSONObject {
        if (productId != null) {
            this.put(productIdKey, productId)
        }
        return this
    }

    private fun JSONObject.putProfileId(profileId: String?): JSONObject {
        if (profileId != null) {
            this.put(profileIdKey, profileId)
        }
        return this
    }

}
