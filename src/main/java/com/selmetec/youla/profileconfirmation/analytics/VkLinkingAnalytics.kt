/*
 * Queues events for linking a VK ID account through the shared BaseAnalytics tracker helpers. The
 * success event is built as a full JSON chain. The other events use the queueYTrackerEvent
 * overload that takes a screen name, a block name and a configuring block, where the element, the
 * action and extra fields are set. The click handlers for the binding prompt and for its repeated
 * reminder differ only in block name and element.
 */
package com.selmetec.youla.profileconfirmation.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import javax.inject.Inject
import org.json.JSONObject

class VkLinkingAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * The values match what buildOnboardingEvent sends for PROFILE_VERIFIED_FACE_DISABLED,
     * verified="vk" and verification_enable="", so both events report the same verified state.
     */
    fun showSuccessLinkVkId() {
        queueYTrackerEvent(
            createYTrackerEvent(
                "profile_verification",
                "verified"
            )
                .values(
                    JSONObject()
                        .apply {
                            put("verified", "vk")
                            put("verification_enable", "")
                        }
                )
                .actionShow()
                // предыдущий экран всегда один и тот же
                .sources(
                    Sources(
                        previousSource = Source(
                            screen = Source.Screen.PROFILE_VERIFICATION_ONBOARDING
                        )
                    )
                )
        )
    }

    fun clickLinkVkIdClose() {
        queueYTrackerEvent(
            "vk_bind",
            "youla_switches_to_vkid"
        ) {
            element("close_button")
            actionClick()
        }
    }

    fun clickLinkVkId() {
        queueYTrackerEvent(
            "vk_bind",
            "youla_switches_to_vkid"
        ) {
            element("bind_button")
            actionClick()
        }
    }

    fun openLinkingFlow(screen: String) {
        queueYTrackerEvent(
            "vk_bind",
            "youla_switches_to_vkid"
        ) {
            element("screen")
            actionShow()
            // The caller's screen name is nested under sources.target.screen, written by hand with
            // putOpt rather than through a Sources object.
            putOpt(
                "sources",
                JSONObject().putOpt(
                    "target",
                    JSONObject().putOpt("screen", screen)
                )
            )
        }
    }

    /**
     * The repeated_notification block name separates reminder events from the first prompt. This
     * matters because clickLinkVkIdAlert and clickLinkVkId both send the bind_button element.
     */
    fun clickRemindLaterAlert() {
        queueYTrackerEvent(
            "vk_bind",
            "repeated_notification_youla_switches_to_vkid"
        ) {
            element("remind_later_button")
            actionClick()
        }
    }

    fun clickLinkVkIdAlert() {
        queueYTrackerEvent(
            "vk_bind",
            "repeated_notification_youla_switches_to_vkid"
        ) {
            element("bind_button")
            actionClick()
        }
    }
}
