/*
 * Builds the utils.checkUserName request from either a first and last name pair or a single full
 * name; both public constructors lead into one private constructor, which adds only the name
 * parameters that are non-null.
 */
package com.vk.auth.api.commands

import org.json.JSONObject

/**
 * CheckNameCommand - checking the user's name
 */
class CheckNameCommand : BaseAuthRequest<Boolean> {

    constructor(firstName: String, lastName: String, clientId: Int, clientSecret: String?) : this(firstName, lastName, null, clientId, clientSecret)
    constructor(fullName: String?, clientId: Int, clientSecret: String?) : this(null, null, fullName, clientId, clientSecret)

    private constructor(firstName: String?, lastName: String?, fullName: String?, clientId: Int, clientSecret: String?) : super("utils.checkUserName", clientId, clientSecret) {
        firstName?.let { addParam("first_name", it) }
        lastName?.let { addParam("last_name", it) }
        fullName?.let { addParam("full_name", it) }
    }

    /**
     * The response body is never read, so parse returns true for any JSON object it is given.
     */
    override fun parse(responseJson: JSONObject): Boolean = true

}
