/*
 * Analytics for the screen that binds one OAuth account to a gray VK ID. The single service is
 * wrapped in a list, so a null service or one without a funnel name yields no field items.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.auth.oauth.VkOAuthService
import com.vk.stat.sak.scheme.SchemeStatSak

internal class OAuthToGrayVkIdBindAnalytics(
    service: VkOAuthService?
) : GrayOAuthAnalytics(
    screen = SchemeStatSak.EventScreen.OAUTH_TO_GRAY_VKID_BIND,
    services = listOf(service),
    cancelType = SchemeStatSak.TypeRegistrationItem.EventType.NO_USER_ACCOUNT_TAP,
    successType = SchemeStatSak.TypeRegistrationItem.EventType.SUCCESS_BIND_TO_VKID,
    closeType = SchemeStatSak.TypeRegistrationItem.EventType.OAUTH_TO_GRAY_VKID_BIND_CLOSE_TAP
)
