/*
 * States of the gray OAuth bind flow, either as plain markers or as holders of data for the bind
 * screen, its result and the final bind outcome.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.component.bind.VkGrayOAuthBind
import com.vk.silentauth.SilentAuthInfo

internal interface BindState {

    class Clean : BindState

    class OpenGrayOAuthBindFragment(
        val silentUser: UiSilentUser?,
        val oauthList: List<VkOAuthService>?,
        val silentAuthInfo: SilentAuthInfo?
    ) : BindState

    /**
     * Pairs a bind result with the screen state that produced it.
     */
    class FragmentResult(
        val result: VkGrayOAuthBind.BindResult,
        val fragmentState: OpenGrayOAuthBindFragment
    ) : BindState

    class UsersNotFound : BindState

    class Launch : BindState

    class Result(
        val result: VkGrayOAuthBind.BindResult
    ): BindState {
        /**
         * Result is a plain class, so without this override it would print its default object
         * identity.
         */
        override fun toString(): String {
            return "Result($result)"
        }
    }
}
