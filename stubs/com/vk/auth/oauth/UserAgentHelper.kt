// Stand-in for the VK sign-in SDK's UserAgentHelper (the system web view's user agent, else the VM's http.agent).
package com.vk.auth.oauth

import android.content.Context
import android.webkit.WebSettings

object UserAgentHelper {

    @JvmStatic
    fun getUserAgent(context: Context): String? = try {
        WebSettings.getDefaultUserAgent(context)
    } catch (e: Throwable) {
        System.getProperty("http.agent")
    }
}
