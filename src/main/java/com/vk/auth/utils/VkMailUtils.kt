/*
 * Links the sign-up model's email-ads consent to mail terms links and to a web-page message. A JS
 * message named changeEmailAdsAcceptance overwrites the stored consent, and terms links built
 * later carry an extra flag when consent was declined.
 */
package com.vk.auth.utils

import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import com.vk.core.extensions.setQp
import com.vk.superapp.browser.internal.bridges.js.features.JsCustomMessageManager
import org.json.JSONObject

internal object VkMailUtils {

    /**
     * Every link gets unauthorized=1, and not_accepted=1 is added only for NOT_ACCEPTED, so any
     * other consent state adds nothing.
     */
    fun getVkMailTermsLink(original: String): String {
        var mailUrl = original.setQp("unauthorized", "1")
        if (AuthLibBridge.signUpModel.emailAdsAcceptance == AuthModel.EmailAdsAcceptance.NOT_ACCEPTED) {
            mailUrl = mailUrl.setQp("not_accepted", "1")
        }

        return mailUrl.toString()
    }

    internal fun initVkUiHandlers() {
        JsCustomMessageManager.apply {
            add("changeEmailAdsAcceptance") { updateEmailAdsAcceptance(it) }
        }
    }

    private fun updateEmailAdsAcceptance(json: JSONObject?): JSONObject? {
        // A null payload returns null without touching the model. A payload without a boolean
        // "accepted" makes getBoolean throw a JSONException.
        val accepted = json?.getBoolean("accepted") ?: return null
        AuthLibBridge.signUpModel.emailAdsAcceptance = if (accepted) {
            AuthModel.EmailAdsAcceptance.ACCEPTED
        } else {
            AuthModel.EmailAdsAcceptance.NOT_ACCEPTED
        }
        val response = JSONObject()
        response.put("result", 1)
        return response
    }
}
