/*
 * Builds the statistics screen for the access factor the user must confirm. It then sends one
 * navigation event recording a GO transition from the generic OTHER screen to that screen.
 */
package com.vk.auth.ui.checkaccess

import com.vk.stat.sak.model.builders.SakNavigationDashboardEventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse

internal class CheckUserAccessTracker {

    fun trackAccessScreen(accessFactor: InitPasswordCheckResponse.AccessFactor) {
        // This when has no else branch, so adding a new AccessFactor value stops compilation until
        // it is mapped here.
        val eventScreen =  when(accessFactor) {
            InitPasswordCheckResponse.AccessFactor.PASSWORD -> EventScreen.PASSWORD_CUA
            InitPasswordCheckResponse.AccessFactor.SMS_CODE -> EventScreen.SMS_PROCESS_CUA
        }
        SakNavigationDashboardEventBuilder(
            eventScreen = EventScreen.OTHER,
            typeVkConnectNavigationItem = TypeVkConnectNavigationItem(
                TypeVkConnectNavigationItem.EventType.GO,
                null,
                null,
                null,
                null,
                EventScreen.OTHER,
                null,
                eventScreen
            )
        ).buildAndSend()
    }
}
