// Stand-in for the sign-in SDK's validation handler that skips password confirmation (com.vk.auth.extendtoken):
// a validation request (the password confirmation page) is cancelled; captcha and confirm go to the wrapped handler.
package com.vk.auth.extendtoken

import com.vk.api.sdk.VKApiValidationHandler

class SkipPasswordConfirmValidationHandler(
    private val validationHandler: VKApiValidationHandler?,
) : VKApiValidationHandler {

    override fun handleCaptcha(img: String, cb: VKApiValidationHandler.Callback<String>) {
        validationHandler?.handleCaptcha(img, cb) ?: cb.cancel()
    }

    override fun handleValidation(validationUrl: String, cb: VKApiValidationHandler.Callback<VKApiValidationHandler.Credentials>) {
        cb.cancel()
    }

    override fun handleConfirm(confirmationText: String, cb: VKApiValidationHandler.Callback<Boolean>) {
        validationHandler?.handleConfirm(confirmationText, cb) ?: cb.cancel()
    }
}
