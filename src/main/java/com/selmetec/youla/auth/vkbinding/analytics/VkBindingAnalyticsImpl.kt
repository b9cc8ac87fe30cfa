/*
 * Sends analytics events for the VK account binding flow through the tracker that BaseAnalytics
 * holds. Each method builds an event with createYTrackerEvent, using a category and a name. It
 * then wraps that event in base-class helpers for action, element, source pair and extra JSON
 * values, and passes the result to queueYTrackerEvent. The class has no fields, so the methods
 * share no state and need no call order.
 */
package com.selmetec.youla.auth.vkbinding.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import org.json.JSONObject
import javax.inject.Inject

/**
 * The injected AnalyticsTracker is only handed to BaseAnalytics, and each event is queued through
 * that base class.
 */
class VkBindingAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsTracker) :
        BaseAnalytics(analyticsHolder) {

    /**
     * The binding-failed dialog event uses the same "vk_bind"/"failed" pair that repeatBtnClick
     * later marks with the "try_again" element.
     */
    fun defaultErrorDialogShow(source: Source, prevSource: Source) {
        queueYTrackerEvent(
                sources(
                        actionShow(createYTrackerEvent("vk_bind", "failed")),
                        Sources(source, prevSource)
                )
        )
    }

    /**
     * The VK id goes into the values JSON under "vk_id" as a string, so 42L is sent as "42".
     */
    fun tokenAlreadyUsedDialogShow(source: Source, prevSource: Source, vkId: Long) {
        queueYTrackerEvent(
                sources(
                        values(
                                actionShow(createYTrackerEvent("vk_bind", "find_another_vk_user")),
                                JSONObject().put("vk_id", vkId.toString())
                        ),
                        Sources(source, prevSource)
                )
        )
    }

    fun accountBlockedDialogShow(source: Source, prevSource: Source) {
        queueYTrackerEvent(
                sources(
                        actionShow(createYTrackerEvent("vk_bind", "vk_user_blocked_in_youla")),
                        Sources(source, prevSource)
                )
        )
    }

    /**
     * Unlike most methods here, this one attaches no Sources, only the "password_screen" element.
     */
    fun vkConnectPasswordViewShow() {
        queueYTrackerEvent(
                element(
                        actionShow(createYTrackerEvent("vk_bind", "vk_connect"))
                        , "password_screen"
                )
        )
    }

    /**
     * Here element is applied first and actionClick wraps it, while repeatBtnClick applies
     * actionClick before element.
     */
    fun continueBtnInsideVkConnectClick(source: Source, prevSource: Source) {
        queueYTrackerEvent(
                sources(
                        actionClick(
                                element(
                                        createYTrackerEvent("vk_bind", "vk_connect"), "continue"
                                )
                        ),
                        Sources(source, prevSource)
                )
        )
    }

    fun repeatBtnClick(source: Source, prevSource: Source) {
        queueYTrackerEvent(
                sources(
                        element(
                                actionClick(createYTrackerEvent("vk_bind", "failed")),
                                "try_again"
                        ),
                        Sources(source, prevSource)
                )
        )
    }

    /**
     * This is the only event with the "authorization" category instead of "vk_bind", and it
     * attaches no sources.
     */
    fun vkLoginSuccessEvent(vkId: Long) {
        queueYTrackerEvent(
                values(
                        action(createYTrackerEvent("authorization", "vk_connect"), "success_login"),
                        JSONObject().put("vk_id", vkId.toString())
                )
        )
    }

    /**
     * Sources is built from the current source alone, with no previous source, unlike the dialog
     * events.
     */
    fun vkTokenExtendSuccessEvent(vkId: Long, source: Source) {
        queueYTrackerEvent(values(
                element(
                        sources(
                                action(createYTrackerEvent("vk_bind", "vk_connect"), "success_enter"),
                                Sources(source)
                        ),
                        "password_screen"
                ),
                JSONObject().put("vk_id", vkId.toString())
        )
        )
    }

    /**
     * The cancel event pairs with vkTokenExtendSuccessEvent on the same screen, with "close" in
     * place of "success_enter" and no VK id.
     */
    fun vkTokenExtendCancelEvent(source: Source) {
        queueYTrackerEvent(
                element(
                        sources(
                                action(createYTrackerEvent("vk_bind", "vk_connect"), "close"),
                                Sources(source)
                        ),
                        "password_screen"
                )
        )

    }
}
