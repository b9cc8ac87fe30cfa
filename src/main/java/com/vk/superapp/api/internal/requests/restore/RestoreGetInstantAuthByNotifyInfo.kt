/*
 * Fetches info for an instant-auth notification code and parses the response object into
 * VkRestoreInstantAuth.
 */
package com.vk.superapp.api.internal.requests.restore

import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class RestoreGetInstantAuthByNotifyInfo(code: Int) : WebApiRequest<VkRestoreInstantAuth>("restore.getInstantAuthByNotifyInfo") {

    init {
        addParam("code", code)
    }

    /**
     * getJSONObject throws if response is absent or not an object.
     */
    override fun parse(responseJson: JSONObject): VkRestoreInstantAuth = VkRestoreInstantAuth.parse(responseJson.getJSONObject("response"))
}
