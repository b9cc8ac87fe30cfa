/*
 * Requests the user's birthday through superApp.getBirthday with no parameters and builds the
 * result from the nested "response" object.
 */
package com.vk.superapp.api.internal.requests.birthday

import com.vk.superapp.api.dto.birthday.SuperAppBirthdayResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class SuperAppGetBirthday : WebApiRequest<SuperAppBirthdayResponse>(method = "superApp.getBirthday") {
    /**
     * getJSONObject throws if "response" is missing, so a malformed reply fails parsing.
     */
    override fun parse(responseJson: JSONObject): SuperAppBirthdayResponse =
        SuperAppBirthdayResponse.parse(
            responseJson.getJSONObject("response")
        )
}
