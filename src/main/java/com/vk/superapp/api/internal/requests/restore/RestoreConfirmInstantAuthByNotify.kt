/*
 * Sends whether the user confirmed an instant-auth notification code and maps the integer response
 * into a result object.
 */
package com.vk.superapp.api.internal.requests.restore

import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class RestoreConfirmInstantAuthByNotify(code: Int, isConfirmed: Boolean) : WebApiRequest<VkRestoreConfirmInstantResult>("restore.confirmInstantAuthByNotify") {

    init {
        addParam("code", code)
        addParam("is_confirmed", isConfirmed)
    }

    /**
     * optInt gives 0 when response is absent or not numeric, so this line does not throw.
     */
    override fun parse(responseJson: JSONObject): VkRestoreConfirmInstantResult = VkRestoreConfirmInstantResult.parse(responseJson.optInt("response"))
}
