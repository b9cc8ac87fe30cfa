/*
 * Declares the analytics events of the VK crossposting flow: the publish screen and its buttons,
 * the connect-VK button, the product screen's share button, group subscription and the published
 * bottom sheet. Most events carry a product id and a previous Source, and group ids travel as Int
 * lists.
 */
package com.selmetec.youla.crossposting.analytics

import com.selmetec.youla.analitycs.api.model.Source
import org.json.JSONException

interface VkCrosspostingAnalytics {

    @Throws(JSONException::class)
    fun crosspostingPublishToVkBtnClick(productId: String,
                                        userPage: Boolean,
                                        userGroups: List<Int>,
                                        recommendedGroups: List<Int>,
                                        suggestedUserGroups: List<Int>,
                                        suggestedRecommendedGroups: List<Int>,
                                        prevSource: Source)

    fun crosspostingConnectVkBtnClick(productId: String,
                                      prevSource: Source)

    fun productScreenPublishToVkBtnShow(productId: String,
                                        screen: Source.Screen)

    fun productScreenPublishToVkBtnClick(productId: String,
                                         screen: Source.Screen)

    /**
     * This method takes the group id as a String, unlike the Int lists taken elsewhere.
     */
    fun subscribeToGroupBtnClick(groupId: String,
                                 productId: String,
                                 prevSource: Source)

    /**
     * Callers pick either this method or crosspostingScreenShowWithoutVk. Only this one takes
     * firstPublishing.
     */
    fun crosspostingScreenShowWithVk(productId: String,
                                     firstPublishing: Boolean,
                                     suggestedUserGroups: List<Int>,
                                     suggestedRecommendedGroups: List<Int>,
                                     prevSource: Source)

    fun crosspostingScreenShowWithoutVk(productId: String,
                                        suggestedUserGroups: List<Int>,
                                        suggestedRecommendedGroups: List<Int>,
                                        prevSource: Source)

    fun publishedInGroupsBottomSheetShow(productId: String)

}
