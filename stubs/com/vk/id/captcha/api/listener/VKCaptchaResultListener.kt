// Stand-in for the VK ID captcha SDK's com.vk.id.captcha.api.listener.VKCaptchaResultListener (the maker's own SDK): receives the outcome of a captcha run.
package com.vk.id.captcha.api.listener

import com.vk.id.captcha.api.data.VKCaptchaResult

fun interface VKCaptchaResultListener {
    fun onResult(result: VKCaptchaResult)
}
