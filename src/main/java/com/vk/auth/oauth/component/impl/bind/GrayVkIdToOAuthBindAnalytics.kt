/*
 * Analytics for the screen that binds a gray VK ID to OAuth accounts. Success reports the same
 * BIND_ACCOUNTS_TAP event as bindAccountsTap, and cancel reports that no bind is needed.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.auth.oauth.VkOAuthService
import com.vk.stat.sak.scheme.SchemeStatSak

internal class GrayVkIdToOAuthBindAnalytics(
    services: List<VkOAuthService?>,
): GrayOAuthAnalytics(
    screen = SchemeStatSak.EventScreen.GRAY_VKID_TO_OAUTH_BIND,
    services = services,
    cancelType = SchemeStatSak.TypeRegistrationItem.EventType.NO_BIND_OAUTH_NEEDED_TAP,
    successType = SchemeStatSak.TypeRegistrationItem.EventType.BIND_ACCOUNTS_TAP,
    closeType = SchemeStatSak.TypeRegistrationItem.EventType.GRAY_VKID_TO_OAUTH_BIND_CLOSE_TAP,
)
