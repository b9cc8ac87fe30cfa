// Stand-in for the VK ID captcha SDK's com.vk.id.captcha.CaptchaResult (the maker's own SDK): the state a captcha run ends in, as the captcha screens report it.
package com.vk.id.captcha

import com.vk.id.captcha.api.data.VKCaptchaError

sealed class CaptchaResult {
    /** No answer yet (the screen asked to retry): the captcha is shown again for the last domain and address. */
    object Idle2 : CaptchaResult()

    object Cancelled : CaptchaResult()

    data class Error(val error: VKCaptchaError, val domain: String?) : CaptchaResult()

    data class Success(val captchaToken: String, val domain: String?) : CaptchaResult()

    companion object {
        /** The screens' name for the no-answer state. */
        val Idle: CaptchaResult get() = Idle2
    }
}
