/*
 * Maps internal captcha outcomes onto public results. Each assignment to result first passes the
 * matching VKCaptchaResult to VKCaptcha.captchaListener and then stores the value. Success also
 * saves the token under its domain in captchaStorage when a domain is present. Cancellation
 * becomes an Error with no domain, and Idle2 reopens the captcha using the last domain, redirect
 * URI and listener.
 */
package com.vk.id.captcha.api

import com.vk.id.captcha.CaptchaResult
import com.vk.id.captcha.api.data.VKCaptchaError
import com.vk.id.captcha.api.data.VKCaptchaResult
import com.vk.id.captcha.api.listener.VKCaptchaResultListener

const val VK_CAPTCHA_URL_KEY = "VK_CAPTCHA_URL_KEY"

const val VK_CAPTCHA_CHALLENGE_DOMAIN_URL_KEY = "VK_CAPTCHA_CHALLENGE_DOMAIN_URL_KEY"

internal var result: CaptchaResult? = null
    set(value) {
        when (value) {
            is CaptchaResult.Error -> {
                val errorResult = VKCaptchaResult.Error(value.error, value.domain)
                VKCaptcha.captchaListener?.onResult(errorResult)
            }

            is CaptchaResult.Success -> {
                val successResult = VKCaptchaResult.Success(value.captchaToken, value.domain)
                VKCaptcha.captchaListener?.onResult(successResult)
                // Save token
                value.domain
                    ?.let { domain ->
                        VKCaptcha.captchaStorage
                            .save(domain, value.captchaToken)
                    }
            }

            is CaptchaResult.Cancelled -> {
                val cancelledResult = VKCaptchaResult.Error(VKCaptchaError.Cancelled(), null)
                VKCaptcha.captchaListener?.onResult(cancelledResult)
            }

            CaptchaResult.Idle2 -> {
                // The three values are read together under the VKCaptcha lock so they match one
                // another, while openCaptcha itself runs outside the lock.
                val (domain, url, listener) =
                    synchronized(VKCaptcha) {
                        Triple(
                            VKCaptcha.lastDomain,
                            VKCaptcha.lastRedirectUri,
                            VKCaptcha.captchaListener,
                        )
                    }

                // If any of the three is null, nothing is reopened, but the value is still stored.
                if (domain != null && url != null && listener != null) {
                    VKCaptcha.openCaptcha(domain, url, listener)
                }
            }

            null -> {}
        }
        // The field is written after the listener runs, so reading result inside onResult still
        // gives the previous value.
        field = value
    }
