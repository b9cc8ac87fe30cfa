/*
 * Requests a secret hash for an app, adding request_id only when given, and passes the whole
 * reply, not its "response" object, to AppsSecretHash.parse.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetSecretHash(appId: Long, requestId: String? = null) :
    WebApiRequest<AppsSecretHash>("apps.getSecretHash") {

    init {
        param("app_id", appId)
        requestId?.let { param("request_id", it) }
    }

    override fun parse(responseJson: JSONObject): AppsSecretHash {
        return AppsSecretHash.parse(responseJson)
    }
}
