/*
 * Builds tracker events through BaseAnalytics and queues them. Every method starts a builder with
 * createYTrackerEvent("crossposting", ...), sets a click or show action and an element, and
 * usually attaches Sources and a product id. It then hands the result to queueYTrackerEvent. Extra
 * fields go into a JSONObject passed through values. The two publish-screen show variants share
 * queuePublishScreenEvent and differ only in the vk_screen_type number.
 */
package com.selmetec.youla.crossposting.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.base.utils.ktx.getBinaryString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class VkCrosspostingAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder),
    VkCrosspostingAnalytics {

    @Throws(JSONException::class)
    override fun crosspostingPublishToVkBtnClick(
        productId: String,
        userPage: Boolean,
        userGroups: List<Int>,
        recommendedGroups: List<Int>,
        suggestedUserGroups: List<Int>,
        suggestedRecommendedGroups: List<Int>,
        prevSource: Source
    ) {
        // The builder is kept in a local variable so the values object can be built before the
        // chain is finished on the queue line.
        val sources: JSONObject =
            createYTrackerEvent("crossposting", "publish_vk").actionClick().element("button").sources(Sources(previousSource = prevSource))
        // userPage is written through getBinaryString. Each Int list becomes a JSONArray, so an
        // empty list is sent as an empty array rather than left out.
        val values = JSONObject()
            .put("user_page", getBinaryString(userPage))
            .put("user_groups", JSONArray(userGroups))
            .put("recommended_groups", JSONArray(recommendedGroups))
            .put("suggested_user_groups", JSONArray(suggestedUserGroups))
            .put("suggested_recommended_groups", JSONArray(suggestedRecommendedGroups))
        queueYTrackerEvent(sources.values(values).productId(productId))
    }

    override fun crosspostingConnectVkBtnClick(
        productId: String,
        prevSource: Source
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("crossposting", "connect_vk").actionClick().element("button").sources(Sources(previousSource = prevSource)).productId(productId)
        )
    }

    /**
     * The show and click events for share_vk differ only in actionShow versus actionClick. Here
     * the Source is built from the screen with its other two arguments null, and it is passed as
     * the first Sources argument instead of previousSource.
     */
    override fun productScreenPublishToVkBtnShow(
        productId: String,
        screen: Source.Screen
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("crossposting", "share_vk").actionShow().element("button").sources(Sources(
                    Source(screen, null, null)
                )).productId(productId)
        )
    }

    override fun productScreenPublishToVkBtnClick(
        productId: String,
        screen: Source.Screen
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("crossposting", "share_vk").actionClick().element("button").sources(Sources(
                    Source(screen, null, null)
                )).productId(productId)
        )
    }

    override fun subscribeToGroupBtnClick(
        groupId: String,
        productId: String,
        prevSource: Source
    ) {
        // Only the group id goes into values, under the key recommended_group.
        val sources: JSONObject =
            createYTrackerEvent("crossposting", "subscribe").actionClick().element("button").sources(Sources(previousSource = prevSource))
        val values = JSONObject().put("recommended_group", groupId)
        queueYTrackerEvent(sources.values(values).productId(productId))
    }

    override fun crosspostingScreenShowWithVk(
        productId: String,
        firstPublishing: Boolean,
        suggestedUserGroups: List<Int>,
        suggestedRecommendedGroups: List<Int>,
        prevSource: Source
    ) {
        // vk_screen_type: 1 - first publishing, 2 - otherwise
        queuePublishScreenEvent(
            productId, suggestedUserGroups, suggestedRecommendedGroups, prevSource,
            if (firstPublishing) {
                1
            } else {
                2
            }
        )
    }

    override fun crosspostingScreenShowWithoutVk(
        productId: String,
        suggestedUserGroups: List<Int>,
        suggestedRecommendedGroups: List<Int>,
        prevSource: Source
    ) {
        // vk_screen_type: 3 - VK not connected
        queuePublishScreenEvent(
            productId, suggestedUserGroups, suggestedRecommendedGroups, prevSource,
                3
        )
    }

    /**
     * This is the only event here that attaches no Sources and uses the bottom_sheet element.
     */
    override fun publishedInGroupsBottomSheetShow(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("crossposting", "published").actionShow().element("bottom_sheet").productId(productId)
        )
    }

    /**
     * Shared by both screen-show methods. It reuses the publish_vk name of the publish button
     * click, and the two are told apart by actionShow and the screen element. For example,
     * crosspostingScreenShowWithVk with firstPublishing false sends vk_screen_type 2.
     */
    private fun queuePublishScreenEvent(
        productId: String,
        suggestedUserGroups: List<Int>,
        suggestedRecommendedGroups: List<Int>,
        prevSource: Source,
        vkScreenType: Int
    ) {
        val sources: JSONObject =
            createYTrackerEvent("crossposting", "publish_vk").actionShow().element("screen").sources(Sources(previousSource = prevSource))
        val values = JSONObject()
            .put("suggested_user_groups", JSONArray(suggestedUserGroups))
            .put("suggested_recommended_groups", JSONArray(suggestedRecommendedGroups))
            .put("vk_screen_type", vkScreenType)
        queueYTrackerEvent(sources.values(values).productId(productId))
    }
}
