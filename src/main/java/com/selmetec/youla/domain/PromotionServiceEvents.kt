/*
 * Defines the closed set of promotion service events. Two carry a VasIntent to request or start a
 * flow. One carries a push with an optional action waiting to be handled. One reports whether a
 * push was handled.
 */
package com.selmetec.youla.domain

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.push.data.model.Push
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class PromotionServiceEvents : ServiceEvent {
    class RequestStartFlow(val vasIntent: VasIntent) : PromotionServiceEvents()
    class StartFlow(val vasIntent: VasIntent) : PromotionServiceEvents()
    class HandleWaitingPhonePush(val push: Push, val action: Action?) : PromotionServiceEvents()
    class StatusPush(val wasHandled: Boolean, val push: Push) : PromotionServiceEvents()
}
