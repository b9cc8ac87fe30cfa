// Stand-in for the VK Connect SDK's com.vk.auth.ui.VkOAuthServiceInfo (the maker's own SDK): how an outside sign-in service is shown (its alias, name and account border colour). The stand-in has none of the services' own names, logos or colours: the name is the service's alias and the border colour is 0 (none).
package com.vk.auth.ui

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.silentauth.SilentAuthInfo

enum class VkOAuthServiceInfo(val oAuthService: VkOAuthService) {
    VK(VkOAuthService.VK),
    OK(VkOAuthService.OK),
    MAILRU(VkOAuthService.MAILRU),
    ESIA(VkOAuthService.ESIA),
    SBER(VkOAuthService.SBER),
    TINKOFF(VkOAuthService.TINKOFF),
    ALFA(VkOAuthService.ALFA),
    VTB(VkOAuthService.VTB),
    YANDEX(VkOAuthService.YANDEX),
    GOOGLE(VkOAuthService.GOOGLE),
    PASSKEY(VkOAuthService.PASSKEY);

    /** The service's name as sign-in requests and analytics carry it. */
    val alias: String get() = oAuthService.serviceName ?: name.lowercase()

    /** The account border colour of this service's accounts; 0 draws none. */
    val silentBorderColor: Int get() = 0

    fun getName(context: Context): String = alias

    companion object {
        @JvmStatic
        fun fromOAuthService(service: VkOAuthService?): VkOAuthServiceInfo? =
            entries.firstOrNull { it.oAuthService == service }

        /** The service an account found on the device came from, if its extras name one. */
        @JvmStatic
        fun fromAuthInfo(info: SilentAuthInfo?): VkOAuthServiceInfo? =
            fromOAuthService(VkOAuthService.valueOfByServiceName(info?.oauthServiceName))
    }
}
