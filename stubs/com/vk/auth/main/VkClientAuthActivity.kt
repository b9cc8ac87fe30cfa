// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientAuthActivity (the maker's own SDK): the sign-in activity a host app extends; it builds the host's settings, then (no VK servers here) closes as cancelled.
package com.vk.auth.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.DefaultAuthActivity

open class VkClientAuthActivity : DefaultAuthActivity() {

    protected lateinit var authConfig: VkClientAuthConfig

    /** The host's listener of the sign-in result. */
    protected open fun getAuthCallback(): AuthCallback = object : AuthCallback {}

    /** The host's screens' settings; the default has none. */
    protected open fun createAuthConfig(savedInstanceState: Bundle?, defaultFragmentId: Int): VkClientAuthConfig? = null

    override fun createSignUpConfig(savedInstanceState: Bundle?, defaultFragmentId: Int): AuthConfig? =
        createAuthConfig(savedInstanceState, defaultFragmentId)?.also { authConfig = it }

    protected open fun openRestore() {}

    protected open fun openEnterLoginPassword() {}

    protected open fun openSignUp() {}

    /** The activity outside services' sign-in returns to. */
    open class OauthActivity : DefaultAuthActivity()

    companion object {
        @JvmStatic
        fun createDefaultIntent(
            context: Context,
            activityClass: Class<out VkClientAuthActivity>,
            openLoginPass: Boolean,
            extras: Bundle?
        ): Intent = Intent(context, activityClass)
            .putExtra("openLoginPass", openLoginPass)
            .apply { extras?.let(::putExtras) }
    }
}
