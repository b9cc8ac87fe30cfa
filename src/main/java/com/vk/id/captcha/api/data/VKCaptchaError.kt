/*
 * Closed set of captcha failure kinds, each with a message and an optional cause.
 * IllegalArgumentError builds its own IllegalArgumentException from the message, and Cancelled has
 * a fixed message with no cause.
 */
package com.vk.id.captcha.api.data

sealed class VKCaptchaError(
    val message: String,
    val error: Throwable?,
) {
    public class IllegalArgumentError(
        message: String,
    ) : VKCaptchaError(message, IllegalArgumentException(message))

    public class WebviewIsUpdatingError(
        message: String,
        error: Throwable?,
    ) : VKCaptchaError(message, error)

    public class NetworkError(
        message: String,
        error: Throwable? = null,
    ) : VKCaptchaError(message, error)

    public class Cancelled :
        VKCaptchaError("You've cancelled the captcha flow", null)
}
