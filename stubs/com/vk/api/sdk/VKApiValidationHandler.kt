// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiValidationHandler (the maker's own SDK): asks the user for a captcha or a confirmation.
package com.vk.api.sdk

interface VKApiValidationHandler {

    fun handleCaptcha(img: String, cb: Callback<String>)

    fun handleValidation(validationUrl: String, cb: Callback<Credentials>)

    fun handleConfirm(confirmationText: String, cb: Callback<Boolean>)

    class Callback<T>(@Volatile var value: T? = null) {
        fun submit(value: T) {
            this.value = value
        }

        fun cancel() {
            value = null
        }
    }

    class Credentials(val secret: String?, val token: String?, val uid: Int?) {
        val isValid: Boolean get() = token != null
    }

    /** A captcha to show: the image url and, when the server gives them, its size. */
    class Captcha(val img: String, val height: Int? = null, val width: Int? = null)

    /** Says whether a captcha may be shown to the user now. */
    interface CaptchaResolver {
        fun captchaEnabled(): Boolean
    }
}
