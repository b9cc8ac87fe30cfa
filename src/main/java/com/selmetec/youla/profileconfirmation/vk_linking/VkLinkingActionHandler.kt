/*
 * Starts the VK linking activity, passing the hard-ban flag, the action to run next and the
 * screen's analytics tag in its init data.
 */
package com.selmetec.youla.profileconfirmation.vk_linking

import android.app.Activity
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingInitData
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.createVkLinkingActivityIntent

internal class VkLinkingActionHandler(
    private val activity: Activity,
) {

    fun startFlow(isHardBan: Boolean, nextAction: Action, screen: VkLinkingScreen) {
        // valueForAnalytics returns the screen's abTag, for example "profile" for
        // VkLinkingScreen.Profile.
        val initData = VkLinkingInitData(isHardBan, nextAction, screen.valueForAnalytics())
        activity.startActivity(createVkLinkingActivityIntent(activity, initData))
    }

}
