/*
 * Builds an auth.validatePhoneConfirm request from a phone, a sid and either a code or a
 * validation session and token, then parses the response object together with the same sid.
 */
package com.vk.auth.api.commands

import com.vk.auth.api.models.ConfirmPhoneResponse
import org.json.JSONObject

/**
 * ConfirmPhoneCommand - confirming the phone number with a code or a validation session
 */
class ConfirmPhoneCommand : BaseAuthRequest<ConfirmPhoneResponse> {

    /**
     * Kept from construction so that parse can pass the request's own sid to
     * ConfirmPhoneResponse.parse.
     */
    private var sid: String

    constructor(phone: String?, sid: String, code: String, clientId: Int, clientSecret: String?)
            : this(phone, sid, code, null, null, clientId, clientSecret)

    constructor(phone: String?, sid: String, code: String?, session: String?, token: String?, clientId: Int, clientSecret: String?)
            : super("auth.validatePhoneConfirm", clientId, clientSecret) {
        this.sid = sid

        addParam("phone", phone)

        addParam("sid", sid)
        // Code, session and token are added only when non-null; the shorter constructor passes
        // null session and token, so it sends just the code.
        code?.let { addParam("code", it) }
        session?.let { addParam("validate_session", it) }
        token?.let { addParam("validate_token", it) }
    }

    override fun parse(r: JSONObject): ConfirmPhoneResponse {
        val responseJson = r.getJSONObject("response")
        return ConfirmPhoneResponse.parse(responseJson, sid)
    }

}
