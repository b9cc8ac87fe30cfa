// Stand-in for the VK API SDK's com.vk.api.sdk.exceptions.VKApiExecutionException (the maker's own SDK): an error answer of an API method.
package com.vk.api.sdk.exceptions

import android.os.Bundle
import org.json.JSONObject

/**
 * An API error answer with its code, method, messages and extras; the predicates compare the code
 * with the constants below. parse reads the nested error object, or the given object itself,
 * defaults a missing code to ERROR_UNKNOWN and a missing subcode to -1, prefers error_text over
 * error_msg for the message, and maps the request_params entries from key to value.
 */
open class VKApiExecutionException @JvmOverloads constructor(
    val code: Int,
    val apiMethod: String = "",
    val hasLocalizedMessage: Boolean = false,
    val detailMessage: String = "",
    val extra: Bundle? = Bundle.EMPTY,
    val executeErrors: List<VKApiExecutionException>? = null,
    val errorMsg: String? = null,
    val userBanInfo: JSONObject? = null,
    /** The error_subcode of the answer, -1 when it has none. */
    val subcode: Int = -1,
    /** How the error is to be shown, when the answer says so. */
    val viewType: ApiErrorViewType? = null,
    /** The request_params the server echoed with the error (key to value), when it sent them. */
    val requestParams: Map<String, String>? = null
) : VKApiException(detailMessage) {

    fun isAnonymTokenExpired(): Boolean = code == ERROR_ANONYM_TOKEN_EXPIRED

    fun isAnonymTokenInvalid(): Boolean = code == ERROR_ANONYM_TOKEN_INVALID

    val errorCode: Int get() = code

    val extras: Bundle? get() = extra

    val isInternalServerError: Boolean get() = code == ERROR_INTERNAL_SERVER

    val isCaptchaError: Boolean get() = code == ERROR_CAPTCHA

    val isValidationRequired: Boolean get() = code == ERROR_VALIDATION

    val isInvalidCredentialsError: Boolean get() = code == ERROR_AUTH

    val isTooManyRequestsError: Boolean get() = code == ERROR_TOO_MANY_REQUESTS

    fun hasExtra(key: String): Boolean = extra?.containsKey(key) == true

    fun getExtra(key: String): Any? = extra?.get(key)

    override fun toString(): String = "VKApiExecutionException{code=$code, method=$apiMethod, message=$detailMessage}"

    companion object {
        const val ERROR_UNKNOWN = 1
        const val ERROR_ANONYM_TOKEN_EXPIRED = 1114
        const val ERROR_ANONYM_TOKEN_INVALID = 1116
        const val ERROR_AUTH = 5
        const val ERROR_TOO_MANY_REQUESTS = 6
        const val ERROR_PERMISSION = 7
        const val ERROR_INTERNAL_SERVER = 10
        const val ERROR_CAPTCHA = 14
        const val ERROR_ACCESS_DENIED = 15
        const val ERROR_VALIDATION = 17
        const val ERROR_USER_DELETED = 18
        const val ERROR_PARAM = 100

        /** Reads the `error` object of an API answer. */
        @JvmStatic
        @JvmOverloads
        fun parse(errorJson: JSONObject, apiMethod: String? = null, extra: Bundle? = null): VKApiExecutionException {
            val error = errorJson.optJSONObject("error") ?: errorJson
            val code = error.optInt("error_code", ERROR_UNKNOWN)
            val msg = error.optString("error_msg")
            return VKApiExecutionException(
                code = code,
                apiMethod = apiMethod ?: error.optString("method"),
                hasLocalizedMessage = error.has("error_text"),
                detailMessage = error.optString("error_text", msg),
                extra = extra,
                errorMsg = msg,
                userBanInfo = error.optJSONObject("ban_info"),
                subcode = error.optInt("error_subcode", -1),
                requestParams = error.optJSONArray("request_params")?.let { params ->
                    (0 until params.length()).mapNotNull { params.optJSONObject(it) }
                        .associate { it.optString("key") to it.optString("value") }
                }
            )
        }
    }
}
