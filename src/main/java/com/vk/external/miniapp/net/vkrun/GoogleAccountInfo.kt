/*
 * Data holder for an account's email and name, serialised to JSON by toJson.
 */
package com.vk.external.miniapp.net.vkrun

import org.json.JSONObject

data class GoogleAccountInfo(
    val email: String?,
    val name: String?
) {

    companion object {

        fun toJson(info: GoogleAccountInfo): JSONObject {
            with(info) {
                return JSONObject().apply {
                    // org.json removes a key when put gets null, so null fields are left out of
                    // the object.
                    put("email", email)
                    put("display_name", name)
                }
            }
        }

    }

}
