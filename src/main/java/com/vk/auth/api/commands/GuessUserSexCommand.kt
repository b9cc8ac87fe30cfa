/*
 * Asks utils.guessUserSex for a sex from either a first and last name or a full name, and maps the
 * text answer onto the Gender enum.
 */
package com.vk.auth.api.commands

import org.json.JSONObject

/**
 * GuessUserSexCommand - guessing the user's sex by name
 */
class GuessUserSexCommand : BaseAuthRequest<GuessUserSexCommand.Gender> {

    enum class Gender {
        MALE, FEMALE, UNDEFINED
    }

    constructor(firstName: String, lastName: String, clientId: Int, clientSecret: String?) : this(firstName, lastName, null, clientId, clientSecret)
    constructor(fullName: String, clientId: Int, clientSecret: String?) : this(null, null, fullName, clientId, clientSecret)

    /**
     * Only non-null name parts are sent, so each public constructor produces either first_name
     * plus last_name or full_name alone.
     */
    private constructor(firstName: String?, lastName: String?, fullName: String?, clientId: Int, clientSecret: String?) : super("utils.guessUserSex", clientId, clientSecret) {
        firstName?.let { addParam("first_name", it) }
        lastName?.let { addParam("last_name", it) }
        fullName?.let { addParam("full_name", it) }
    }

    override fun parse(r: JSONObject): Gender {
        val responseJson = r.getJSONObject("response")
        // Matching is exact and case-sensitive, so "Male", a missing sex field or any other value
        // all give UNDEFINED.
        return when (responseJson.optString("sex")) {
            "female" -> Gender.FEMALE
            "male" -> Gender.MALE
            else -> Gender.UNDEFINED
        }
    }

}
