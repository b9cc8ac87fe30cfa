// Stand-in for the VK ID captcha SDK's com.vk.id.captcha.web.CaptchaWebView (the maker's own SDK): the captcha page's bridge; this build shows no captcha page, and no caller in this tree calls it.
package com.vk.id.captcha.web

import android.content.Context

class CaptchaWebView(context: Context)
