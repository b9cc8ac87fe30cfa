/*
 * Registers a user through auth.signup with either a first and last name pair or a full name, plus
 * phone, sid and password, and returns the new user's id read from response.mid.
 */
package com.vk.auth.api.commands

import org.json.JSONObject

/**
 * SignUpCommand - registration of a new user
 */
class SignUpCommand : BaseAuthRequest<Int> {

    private constructor(firstName: String?, lastName: String?, fullName: String?, gender: Int, birthday: String?, phone: String, sid: String, password: String, clientId: Int, clientSecret: String?)
            : super("auth.signup", clientId, clientSecret) {
        firstName?.let { addParam("first_name", it) }
        lastName?.let { addParam("last_name", it) }
        fullName?.let { addParam("full_name", it) }
        // A gender of 0 leaves out the sex parameter entirely; for example, 0 sends nothing, while
        // 1 sends sex=1.
        if (gender != 0) addParam("sex", gender)
        // A null birthday is left out, but phone, password and sid are always added.
        birthday?.let { addParam("birthday", it) }
        addParam("phone", phone)
        addParam("password", password)
        addParam("sid", sid)
    }

    constructor(firstName: String, lastName: String, gender: Int, birthday: String?, phone: String, sid: String, password: String, clientId: Int, clientSecret: String?)
            : this(firstName, lastName, null, gender, birthday, phone, sid, password, clientId, clientSecret)
    constructor(fullName: String, gender: Int, birthday: String?, phone: String, sid: String, password: String, clientId: Int, clientSecret: String?)
            : this(null, null, fullName, gender, birthday, phone, sid, password, clientId, clientSecret)

    /**
     * getJSONObject and getInt throw if response or mid is missing, so no default id is ever
     * returned.
     */
    override fun parse(responseJson: JSONObject): Int =
        responseJson.getJSONObject("response").getInt("mid")

}
