// Stand-in for the VK API SDK's captcha handler contract (com.vk.api.sdk.VKCaptchaHandler, the maker's own SDK):
// shows a captcha to the user and gives back the last key entered.
package com.vk.api.sdk

import android.content.Context

interface VKCaptchaHandler {

    fun getLastKey(): String?

    fun showCaptcha(context: Context, captcha: VKApiValidationHandler.Captcha)
}
