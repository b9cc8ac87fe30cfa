/*
 * Allows a captcha only while the app is in the foreground, going by the lifecycle dispatcher's
 * background flag.
 */
package com.vk.auth.main

import com.vk.api.sdk.VKApiValidationHandler
import com.vk.lifecycle.AppLifecycleDispatcher

class DefaultCaptchaResolver : VKApiValidationHandler.CaptchaResolver {
    override fun captchaEnabled(): Boolean {
        return !AppLifecycleDispatcher.isBackground
    }
}
