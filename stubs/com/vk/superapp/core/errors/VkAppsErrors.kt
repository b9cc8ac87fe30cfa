// Stand-in for the VK SuperApp SDK's com.vk.superapp.core.errors.VkAppsErrors (the maker's own SDK): the error codes the mini-app JS bridge reports.
package com.vk.superapp.core.errors

import com.vk.api.sdk.exceptions.VKApiExecutionException
import org.json.JSONObject
import java.io.IOException

object VkAppsErrors {

    /** Client-side errors; codes and texts match the bridge's reason objects. */
    enum class Client(val code: Int, val description: String) {
        UNKNOWN_ERROR(1, "Unknown error"),
        MISSING_PARAMS(2, "Missing required params"),
        CONNECTION_LOST(3, "Connection lost"),
        USER_DENIED(4, "User denied"),
        INVALID_PARAMS(5, "Invalid params"),
        UNSUPPORTED_PLATFORM(6, "Unsupported platform"),
        NO_PERMISSIONS(7, "No device permission"),
        NEED_USER_PERMISSION(8, "Need user permission"),
        INACTIVE_SCREEN(9, "This action can not be performed in the background"),
        REQUESTS_LIMIT_REACHED(10, "Requests limit reached"),
        ACCESS_DENIED(11, "Access denied"),
        CUSTOM_ERROR(12, "Custom error");

        fun toJSON(): JSONObject = JSONObject()
            .put("error_code", code)
            .put("error_reason", description)
    }

    /** An error whose reason text is chosen by the caller. */
    class CustomError(val reason: String, val description: String? = null) {
        fun toJSON(): JSONObject = Client.CUSTOM_ERROR.toJSON()
            .put("error_reason", reason)
            .apply { if (description != null) put("error_description", description) }
    }

    private const val API_ERROR_IO = -1
    private const val API_ERROR_CONFIRMATION_REQUIRED = 24

    @JvmStatic
    fun isIOError(code: Int): Boolean = code == API_ERROR_IO

    @JvmStatic
    fun isCodeConfirmationRequiredError(code: Int): Boolean = code == API_ERROR_CONFIRMATION_REQUIRED

    /** The error_data of an API failure, as the bridge sends it to the page. */
    @JvmStatic
    fun createForApi(throwable: Throwable): JSONObject = when (throwable) {
        is VKApiExecutionException -> JSONObject()
            .put("error_code", throwable.code)
            .put("error_msg", throwable.errorMsg ?: throwable.detailMessage)
        is IOException -> Client.CONNECTION_LOST.toJSON()
        else -> Client.UNKNOWN_ERROR.toJSON()
    }
}
