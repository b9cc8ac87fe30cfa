/*
 * Returns an anonymous CaptchaService instance that overrides nothing.
 */
package com.vk.superapp.api.generated.captcha

public fun CaptchaService(): CaptchaService = object : CaptchaService {
}
