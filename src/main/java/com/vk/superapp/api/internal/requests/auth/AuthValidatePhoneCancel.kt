/*
 * Tells auth.validatePhoneCancel that phone validation for a sid was abandoned, and why.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

class AuthValidatePhoneCancel(val sid: String, reason: Reason) :
    BaseAuthRequest<Void>("auth.validatePhoneCancel") {

    init {
        addParam("sid", sid)
        addParam("reason", reason.reason)
    }

    /**
     * The reason string of each constant is the value sent as the reason param.
     */
    enum class Reason(val reason: String) {
        CANCEL_BUTTON("cancel_button"),
        BACK_BUTTON("back_system_button"),
        OUTSIDE_TAP("outside_tap"),
        SUPPORT("support")
    }
}
