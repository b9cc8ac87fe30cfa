/*
 * Builds and queues the JSON tracker events for support on top of the helpers inherited from
 * BaseAnalytics. Each public method starts an event from the category and subcategory, then tags
 * its action and element and attaches the product id. It then adds a values object with the
 * optional chat and profile ids, and finally a sources block that describes the current screen and
 * the previous Source. The add helpers change and return the object they receive, and they skip
 * any null field.
 */
package com.selmetec.youla.support.impl.internal.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import org.json.JSONObject
import javax.inject.Inject

class SupportAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), SupportAnalytics {

    /**
     * Each add helper works in place: apply returns the same JSONObject it was given, so the calls
     * can be nested, and a null value skips the put.
     */
    private fun addChatId(json: JSONObject, chatId: String?) =
        json.apply {
            chatId?.let { put(chatIdKey, it) }
        }

    /**
     * The previous source is written as a nested object taken from Source.asJsonObject, not as a
     * string.
     */
    private fun addPreviousSource(json: JSONObject, prevSource: Source?) =
        json.apply {
            prevSource?.let { put(previousKey, it.asJsonObject) }
        }

    private fun addProductId(json: JSONObject, productId: String?) =
        json.apply {
            productId?.let { put(productIdKey, it) }
        }

    private fun addProfileId(json: JSONObject, profileId: String?) =
        json.apply {
            profileId?.let { put(profileIdKey, it) }
        }

    /**
     * Writes the sources key onto json and returns that same object. For example, screen
     * "support", control "support_link" and no previous source give sources = {current: {screen:
     * "support", control: "support_link"}}. When a source is given, a previous key is added beside
     * current.
     */
    private fun addSources(
        json: JSONObject,
        currentScreen: String,
        control: String,
        prevSource: Source?
    ) = json.put(
        sourcesKey,
        JSONObject().put(
            currentKey,
            JSONObject()
                .put(screenKey, currentScreen)
                .put(controlKey, control)
        )
            .let { addPreviousSource(it, prevSource) }
    )

    /**
     * Action and element names are sent as values; the remaining fields hold JSON key names.
     */
    private val chooseSupportAction = "choose_support_service"
    private val supportLinkAction = "support_link"
    private val clickAction = "click"
    private val controlKey = "control"
    private val currentKey = "current"
    private val previousKey = "previous"
    private val screenKey = "screen"
    private val serviceKey = "service"
    private val chatIdKey = "chat_id"
    private val productIdKey = "product_id"
    private val profileIdKey = "profile_id"
    private val sourcesKey = "sources"

    /**
     * A null subcategory is sent as an empty string. Service is put as it stands, and org.json
     * drops a key whose value is null, so it appears only when set. The category also serves as
     * the current screen in sources.
     */
    override fun chooseSupport(supportAnalyticsData: SupportAnalyticsData) {
        queueYTrackerEvent(
            addSources(
                json = values(
                    addProductId(
                        json = element(
                            action(createYTrackerEvent(supportAnalyticsData.category, supportAnalyticsData.subCategory ?: ""), clickAction),
                            chooseSupportAction
                        ),
                        productId = supportAnalyticsData.productId
                    ),
                    addProfileId(
                        json = addChatId(
                            json = JSONObject()
                                .put(serviceKey, supportAnalyticsData.service),
                            chatId = supportAnalyticsData.chatId
                        ),
                        profileId = supportAnalyticsData.profileId
                    )
                ),
                currentScreen = supportAnalyticsData.category,
                control = chooseSupportAction,
                prevSource = supportAnalyticsData.source
            )
        )
    }

    /**
     * Same shape as chooseSupport, but it uses actionClick and the support_link element and
     * control, and its values object has no service key.
     */
    override fun openSupport(supportAnalyticsData: SupportAnalyticsData) {
        queueYTrackerEvent(
            addSources(
                json = values(
                    addProductId(
                        json = element(
                            actionClick(createYTrackerEvent(supportAnalyticsData.category, supportAnalyticsData.subCategory ?: "")),
                            supportLinkAction
                        ),
                        productId = supportAnalyticsData.productId
                    ),
                    addProfileId(
                        json = addChatId(
                            json = JSONObject(),
                            chatId = supportAnalyticsData.chatId
                        ),
                        profileId = supportAnalyticsData.profileId
                    )
                ),
                currentScreen = supportAnalyticsData.category,
                control = supportLinkAction,
                prevSource = supportAnalyticsData.source
            )
        )
    }
}
