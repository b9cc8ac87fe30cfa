// Stand-in for the VK API SDK's com.vk.api.sdk.internal.VKErrorUtils (the maker's own SDK): turns an API error object into an exception.
package com.vk.api.sdk.internal

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import org.json.JSONObject

object VKErrorUtils {

    /** Reads error_code, error_msg and error_subcode of one error object of [methodName]'s answer. */
    @JvmStatic
    fun parseSimpleError(errorJson: JSONObject, methodName: String?): VKApiException {
        val message = errorJson.optString("error_msg")
        return VKApiExecutionException(
            code = errorJson.optInt("error_code", VKApiExecutionException.ERROR_UNKNOWN),
            apiMethod = methodName.orEmpty(),
            hasLocalizedMessage = false,
            detailMessage = message,
            errorMsg = message.ifEmpty { null },
            subcode = errorJson.optInt("error_subcode", -1)
        )
    }
}
