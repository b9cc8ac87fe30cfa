// Stand-in for the VK SuperApp SDK's com.vk.superapp.base.js.bridge.Responses (the maker's own SDK): error payloads of the JS bridge.
package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName

interface Responses {

    data class ClientError(
        @SerializedName("error_type") val errorType: String = "client_error",
        @SerializedName("error_data") val errorData: ErrorData,
        @SerializedName("request_id") val requestId: String? = null
    ) {
        /** [type] names the one reason field that is set; the serializer reads it by that name. */
        data class ErrorData(
            @Transient val type: Type,
            @SerializedName("error_description") val errorDescription: String? = null,
            @SerializedName("reason_unknown_error") val reasonUnknownError: ReasonUnknownError? = null,
            @SerializedName("reason_missing_params") val reasonMissingParams: ReasonMissingParams? = null,
            @SerializedName("reason_connection_lost") val reasonConnectionLost: ReasonConnectionLost? = null,
            @SerializedName("reason_user_denied") val reasonUserDenied: ReasonUserDenied? = null,
            @SerializedName("reason_invalid_params") val reasonInvalidParams: ReasonInvalidParams? = null,
            @SerializedName("reason_unsupported_platform") val reasonUnsupportedPlatform: ReasonUnsupportedPlatform? = null,
            @SerializedName("reason_no_device_permission") val reasonNoDevicePermission: ReasonNoDevicePermission? = null,
            @SerializedName("reason_need_user_permission") val reasonNeedUserPermission: ReasonNeedUserPermission? = null,
            @SerializedName("reason_action_cant_use_in_background") val reasonActionCantUseInBackground: ReasonActionCantUseInBackground? = null,
            @SerializedName("reason_requests_limit_reached") val reasonRequestsLimitReached: ReasonRequestsLimitReached? = null,
            @SerializedName("reason_access_denied") val reasonAccessDenied: ReasonAccessDenied? = null,
            @SerializedName("reason_already_in_progress") val reasonAlreadyInProgress: ReasonAlreadyInProgress? = null,
            @SerializedName("reason_no_ads") val reasonNoAds: ReasonNoAds? = null,
            @SerializedName("reason_custom") val reasonCustom: ReasonCustom? = null
        ) {
            enum class Type {
                REASON_UNKNOWN_ERROR,
                REASON_MISSING_PARAMS,
                REASON_CONNECTION_LOST,
                REASON_USER_DENIED,
                REASON_INVALID_PARAMS,
                REASON_UNSUPPORTED_PLATFORM,
                REASON_NO_DEVICE_PERMISSION,
                REASON_NEED_USER_PERMISSION,
                REASON_ACTION_CANT_USE_IN_BACKGROUND,
                REASON_REQUESTS_LIMIT_REACHED,
                REASON_ACCESS_DENIED,
                REASON_ALREADY_IN_PROGRESS,
                REASON_NO_ADS,
                REASON_CUSTOM
            }
        }
    }

    data class AuthError(
        @SerializedName("error_type") val errorType: String = "auth_error",
        @SerializedName("error_data") val errorData: ErrorData,
        @SerializedName("request_id") val requestId: String? = null
    ) {
        data class ErrorData(
            @SerializedName("error") val error: String? = null,
            @SerializedName("error_reason") val errorReason: String? = null,
            @SerializedName("error_description") val errorDescription: String? = null
        )
    }

    data class ApiError(
        @SerializedName("error_type") val errorType: String = "api_error",
        @SerializedName("error_data") val errorData: ErrorData,
        @SerializedName("request_id") val requestId: String? = null
    ) {
        data class ErrorData(
            @SerializedName("error_code") val errorCode: Int = 5,
            @SerializedName("error_msg") val errorMsg: String,
            @SerializedName("request_params") val requestParams: List<RequestParams>? = null
        ) {
            data class RequestParams(
                @SerializedName("key") val key: String,
                @SerializedName("value") val value: String? = null
            )
        }
    }

    data class ReasonUnknownError(
        @SerializedName("error_code") val errorCode: Int = 1,
        @SerializedName("error_reason") val errorReason: String = "Unknown error",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonMissingParams(
        @SerializedName("error_code") val errorCode: Int = 2,
        @SerializedName("error_reason") val errorReason: String = "Missing required params",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonConnectionLost(
        @SerializedName("error_code") val errorCode: Int = 3,
        @SerializedName("error_reason") val errorReason: String = "Connection lost",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonUserDenied(
        @SerializedName("error_code") val errorCode: Int = 4,
        @SerializedName("error_reason") val errorReason: String = "User denied",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonInvalidParams(
        @SerializedName("error_code") val errorCode: Int = 5,
        @SerializedName("error_reason") val errorReason: String = "Invalid params",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonUnsupportedPlatform(
        @SerializedName("error_code") val errorCode: Int = 6,
        @SerializedName("error_reason") val errorReason: String = "Unsupported platform",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonNoDevicePermission(
        @SerializedName("error_code") val errorCode: Int = 7,
        @SerializedName("error_reason") val errorReason: String = "No device permission",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonNeedUserPermission(
        @SerializedName("error_code") val errorCode: Int = 8,
        @SerializedName("error_reason") val errorReason: String = "Need user permission",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonActionCantUseInBackground(
        @SerializedName("error_code") val errorCode: Int = 9,
        @SerializedName("error_reason") val errorReason: String = "This action can not be performed in the background",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonRequestsLimitReached(
        @SerializedName("error_code") val errorCode: Int = 10,
        @SerializedName("error_reason") val errorReason: String = "Requests limit reached",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonAccessDenied(
        @SerializedName("error_code") val errorCode: Int = 11,
        @SerializedName("error_reason") val errorReason: String = "Access denied",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonAlreadyInProgress(
        @SerializedName("error_code") val errorCode: Int = 12,
        @SerializedName("error_reason") val errorReason: String = "Already in progress",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonNoAds(
        @SerializedName("error_code") val errorCode: Int = 13,
        @SerializedName("error_reason") val errorReason: String = "No ads",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    data class ReasonCustom(
        @SerializedName("error_code") val errorCode: Int = 14,
        @SerializedName("error_reason") val errorReason: String,
        @SerializedName("error_description") val errorDescription: String? = null
    )
}
