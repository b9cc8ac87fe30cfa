// Stand-in for the VK Connect SDK's com.vk.auth.oauth.VkOAuthService (the maker's own SDK): the outside services one can sign in with.
package com.vk.auth.oauth

import android.os.Bundle
import android.os.Parcelable

enum class VkOAuthService(val serviceName: String?) {
    VK("vk"),
    OK("ok"),
    MAILRU("mailru"),
    ESIA("esia"),
    SBER("sber"),
    TINKOFF("tinkoff"),
    ALFA("alfa"),
    VTB("vtb"),
    YANDEX("yandex"),
    GOOGLE("google"),
    PASSKEY("passkey");

    /** Puts this service into [bundle], where [read] finds it. */
    fun write(bundle: Bundle): Bundle = bundle.apply { putString(KEY_SERVICE, name) }

    companion object {
        private const val KEY_SERVICE = "oauthService"

        @JvmStatic
        fun valueOfByServiceName(serviceName: String?): VkOAuthService? =
            entries.firstOrNull { it.serviceName.equals(serviceName, ignoreCase = true) }

        @JvmStatic
        fun safeValueOf(name: String?): VkOAuthService? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }

        @JvmStatic
        fun read(bundle: Bundle?): VkOAuthService? = safeValueOf(bundle?.getString(KEY_SERVICE))

        @JvmStatic
        fun createVkArgs(arg: Parcelable): Bundle = Bundle(1).apply { putParcelable("vk_start_arg", arg) }
    }
}
