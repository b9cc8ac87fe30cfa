/*
 * Connects the captcha flow to the API SDK: showing a captcha starts SakCaptchaActivity, and the
 * entered code is read from the fragment's shared lastKey field.
 */
package com.vk.auth.captcha

import android.content.Context
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.api.sdk.VKCaptchaHandler

class SakCaptchaHandler : VKCaptchaHandler {

    override fun getLastKey(): String? {
        return SakCaptchaFragment.lastKey
    }

    override fun showCaptcha(context: Context, captcha: VKApiValidationHandler.Captcha) {
        SakCaptchaActivity.start(context, captcha)
    }

    companion object {
        /** The handler the stub captcha components supply. */
        val STUB = SakCaptchaHandler()
    }
}
