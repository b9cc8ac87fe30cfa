/*
 * Declares an email-forwarding auth flow that is started with Params holding a token string, a
 * callback, a host activity and a soft flag; only onSilentAuthConfirmed suspends, so it must be
 * called from a coroutine.
 */
package com.vk.emailforwarding.api

import androidx.fragment.app.FragmentActivity
import com.vk.emailforwarding.VkEmailForwardingCallback
import com.vk.silentauth.SilentAuthInfo

interface EmailForwardingAuth {

    suspend fun onSilentAuthConfirmed(silentAuthInfo: SilentAuthInfo)

    fun onSwitchToPassword()

    fun startAuth(params: Params)

    fun onCancel()

    class Params(
        val sat: String,
        val callback: VkEmailForwardingCallback,
        val activity: FragmentActivity,
        val isSoftVkId: Boolean
    )
}
