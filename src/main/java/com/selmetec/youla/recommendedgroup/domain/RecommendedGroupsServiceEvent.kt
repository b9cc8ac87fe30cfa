/*
 * Service events for recommended groups: success or error of subscribing and unsubscribing, plus a
 * signal to update adapter items. Each event is a class that carries no data.
 */
package com.selmetec.youla.recommendedgroup.domain

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class RecommendedGroupsServiceEvent : ServiceEvent {
    class SubscribeSuccess() : RecommendedGroupsServiceEvent()
    class SubscribeError() : RecommendedGroupsServiceEvent()
    class UnsubscribeSucccess() : RecommendedGroupsServiceEvent()
    class UnsubscribeError() : RecommendedGroupsServiceEvent()
    class UpdateAdapterItems() : RecommendedGroupsServiceEvent()
}
