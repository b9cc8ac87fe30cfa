/*
 * Base class for the funnel analytics of the gray OAuth bind screens. Subclasses fix the screen
 * and the event types sent for cancel, success and close. The constructor turns the given services
 * into registration field items once. Every tracking method then sends those same items along with
 * its event.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.auth.oauth.VkOAuthService
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

sealed class GrayOAuthAnalytics(
    private val screen: SchemeStatSak.EventScreen,
    services: List<VkOAuthService?>,
    private val cancelType: SchemeStatSak.TypeRegistrationItem.EventType,
    private val successType: SchemeStatSak.TypeRegistrationItem.EventType,
    private val closeType: SchemeStatSak.TypeRegistrationItem.EventType
) {
    /**
     * Null entries and services without a funnel name (VK, VTB, PASSKEY) are dropped. For example,
     * [GOOGLE, null, VK] yields one GOOGLE item whose state is "1".
     */
    private val fieldItems = services.mapNotNullTo(ArrayList()) { service ->
        val name = when (service) {
            null -> null
            VkOAuthService.GOOGLE -> SchemeStatSak.RegistrationFieldItem.Name.GOOGLE
            VkOAuthService.MAILRU -> SchemeStatSak.RegistrationFieldItem.Name.MAIL_RU
            VkOAuthService.OK -> SchemeStatSak.RegistrationFieldItem.Name.OK_RU
            VkOAuthService.VK -> null
            VkOAuthService.YANDEX -> SchemeStatSak.RegistrationFieldItem.Name.YANDEX
            VkOAuthService.VTB -> null
            VkOAuthService.ESIA -> SchemeStatSak.RegistrationFieldItem.Name.ESIA
            VkOAuthService.TINKOFF -> SchemeStatSak.RegistrationFieldItem.Name.TINKOFF
            VkOAuthService.SBER -> SchemeStatSak.RegistrationFieldItem.Name.SBER
            VkOAuthService.ALFA -> SchemeStatSak.RegistrationFieldItem.Name.ALFA
            VkOAuthService.PASSKEY -> null
        }

        name?.let {
            SchemeStatSak.RegistrationFieldItem(name, value = "", status = "", state = "1")
        }
    }

    /**
     * Reports the move to this subclass's screen with the precomputed fields.
     */
    fun screenTo() {
        RegistrationFunnelsTracker.onScreenProceed(
            to = screen,
            fields = fieldItems
        )
    }

    /**
     * Always sends BIND_ACCOUNTS_TAP, whichever subclass is in use.
     */
    fun bindAccountsTap() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.BIND_ACCOUNTS_TAP,
            fields = fieldItems
        )
    }

    fun cancelTap() {
        RegistrationFunnelsTracker.event(
            eventType = cancelType,
            fields = fieldItems
        )
    }

    fun close() {
        RegistrationFunnelsTracker.event(
            eventType = closeType,
            fields = fieldItems
        )
    }

    /**
     * The event type comes from the subclass. For GrayVkIdToOAuthBindAnalytics it equals the one
     * sent by bindAccountsTap.
     */
    fun success() {
        RegistrationFunnelsTracker.event(
            eventType = successType,
            fields = fieldItems
        )
    }
}
