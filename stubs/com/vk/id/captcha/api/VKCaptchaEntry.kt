// Stand-in for the VK ID captcha SDK's entry object com.vk.id.captcha.api.VKCaptcha (the maker's own SDK): this build has no captcha screen to open, so every captcha run ends as cancelled; tokens reported by the screens are kept per domain in memory.
package com.vk.id.captcha.api

import com.vk.id.captcha.CaptchaResult
import com.vk.id.captcha.api.listener.VKCaptchaResultListener

object VKCaptcha {

    @Volatile
    var captchaListener: VKCaptchaResultListener? = null

    @Volatile
    var lastDomain: String? = null

    @Volatile
    var lastRedirectUri: String? = null

    val captchaStorage: Storage = Storage()

    /** Tokens of solved captchas, by domain. */
    class Storage {
        private val tokens = HashMap<String, String>()

        @Synchronized
        fun save(domain: String, token: String) {
            tokens[domain] = token
        }

        @Synchronized
        fun get(domain: String): String? = tokens[domain]
    }

    fun openCaptcha(domain: String, redirectUri: String, listener: VKCaptchaResultListener) {
        synchronized(this) {
            lastDomain = domain
            lastRedirectUri = redirectUri
            captchaListener = listener
        }
        closeCaptcha(CaptchaResult.Cancelled)
    }

    /** Ends the current run with this state; the listener hears of it through the state setter. */
    fun closeCaptcha(captchaResult: CaptchaResult) {
        result = captchaResult
    }
}
