/*
 * Defines the UI events for recommended groups as subclasses of a sealed class, so handlers can
 * match every case exhaustively.
 */
package com.selmetec.youla.recommendedgroup.presentation.event

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.recommendedgroup.presentation.RecommendedGroupSubscriptionState

sealed class RecommendedGroupUIEvent : UIEvent {

    /**
     * Carries the group's current subscription state alongside its id, so the handler can act on
     * it.
     */
    class RecommendedGroupSubscribe(
        val groupId: String,
        val subscriptionState: RecommendedGroupSubscriptionState
    ) : RecommendedGroupUIEvent()

    class VkBindingClosed(val isCanceled: Boolean, val prevSource: Source) : RecommendedGroupUIEvent()

    class RecommendedGroupClicked(val groupId: String) : RecommendedGroupUIEvent()
}
