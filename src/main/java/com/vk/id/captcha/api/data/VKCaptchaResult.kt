/*
 * Captcha outcome: a token or an error, each with optional domain.
 */
package com.vk.id.captcha.api.data

sealed class VKCaptchaResult {
    class Success(val token: String, val domain: String?) : VKCaptchaResult()

    class Error(val error: VKCaptchaError, val domain: String?) : VKCaptchaResult()
}
