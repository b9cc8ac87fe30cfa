/*
 * Defines the Gson-mapped JSON shapes of three error replies: client errors, auth errors and API
 * errors. Each reply has an error_type string with a fixed default, an error_data object and an
 * optional request_id. A client error picks one reason through the ErrorData Type enum and fills
 * the matching reason object, whose class supplies a default numeric code and reason text. The
 * JSON keys come from the SerializedName annotations, so renaming a Kotlin property leaves the
 * output unchanged, while editing a SerializedName string changes the JSON.
 */
package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Declares no members and serves only as a namespace, so the nested classes are reached as
 * Responses.ClientError and so on.
 */
interface Responses {

    /**
     * errorType defaults to client_error. requestId stays null unless the caller passes one, and
     * with Gson's default settings a null field is left out of the JSON rather than written as
     * null.
     */
    data class ClientError(
        @SerializedName("error_type") val errorType: String = "client_error",
        @SerializedName("error_data") val errorData: ErrorData,
        @SerializedName("request_id") val requestId: String? = null
    ) {

        /**
         * [type] names the reason; only the reason object of that type is filled. The client error
         * serializer writes [errorDescription] and the fields of that reason object.
         */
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
            @SerializedName("reason_custom") val reasonCustom: ReasonCustom? = null,
            @SerializedName("reason_no_ads") val reasonNoAds: ReasonNoAds? = null
        ) {
            // Constants match the reason fields of ErrorData one to one and in the same order. A
            // caller sets both the constant and its object, for example REASON_USER_DENIED
            // together with reasonUserDenied = ReasonUserDenied(). Gson skips transient fields by
            // default, so the constant is not written as a field of its own.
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
                REASON_CUSTOM,
                REASON_NO_ADS
            }
        }
    }

    /**
     * Auth failures carry free-form error, errorReason and errorDescription strings instead of one
     * of the numbered reason objects.
     */
    data class AuthError(
        @SerializedName("error_type") val errorType: String = "auth_error",
        @SerializedName("error_data") val errorData: ErrorData,
        @SerializedName("request_id") val requestId: String? = null
    ) {

        /**
         * All three fields may be null, and Gson's default output then drops them.
         */
        data class ErrorData(
            @SerializedName("error") val error: String? = null,
            @SerializedName("error_reason") val errorReason: String? = null,
            @SerializedName("error_description") val errorDescription: String? = null
        )
    }

    /**
     * API errors carry an error code and message, plus, optionally, the parameters of the request
     * that failed.
     */
    data class ApiError(
        @SerializedName("error_type") val errorType: String = "api_error",
        @SerializedName("error_data") val errorData: ErrorData,
        @SerializedName("request_id") val requestId: String? = null
    ) {

        /**
         * errorCode falls back to 5 when it is not given, while errorMsg has no default and must
         * always be supplied.
         */
        data class ErrorData(
            @SerializedName("error_code") val errorCode: Int = 5,
            @SerializedName("error_msg") val errorMsg: String,
            @SerializedName("request_params") val requestParams: List<RequestParams>? = null
        ) {
            /**
             * One key and value pair of the request. value may be null, in which case Gson's
             * default output writes only key.
             */
            data class RequestParams(
                @SerializedName("key") val key: String,
                @SerializedName("value") val value: String? = null
            )
        }
    }

    /**
     * Every reason class has the same fields: a numeric error_code, an error_reason text and an
     * optional error_description. Through ReasonAccessDenied each class has its own default code
     * from 1 to 11, so ReasonUnknownError() serializes as error_code 1 with error_reason Unknown
     * error. Passing arguments overrides these defaults.
     */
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


    /**
     * Default code 9; its reason text is longer than the others but follows the same defaults
     * rule.
     */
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


    /**
     * Code 11 is the last fixed default code; the reason classes after it default their code to
     * null.
     */
    data class ReasonAccessDenied(
        @SerializedName("error_code") val errorCode: Int = 11,
        @SerializedName("error_reason") val errorReason: String = "Access denied",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    /**
     * The three reasons below have no fixed code of their own here, so none is written.
     */
    data class ReasonAlreadyInProgress(
        @SerializedName("error_code") val errorCode: Int? = null,
        @SerializedName("error_reason") val errorReason: String = "Already in progress",
        @SerializedName("error_description") val errorDescription: String? = null
    )

    /**
     * Unlike the other reason classes, errorReason has no default, so each ReasonCustom needs its
     * own reason text. If errorCode is left null, Gson's default output omits error_code entirely.
     */
    data class ReasonCustom(
        @SerializedName("error_code") val errorCode: Int? = null,
        @SerializedName("error_reason") val errorReason: String,
        @SerializedName("error_description") val errorDescription: String? = null
    )

    /**
     * Default reason text is No ads. Pass errorCode explicitly if the reply must carry a number.
     */
    data class ReasonNoAds(
        @SerializedName("error_code") val errorCode: Int? = null,
        @SerializedName("error_reason") val errorReason: String = "No ads",
        @SerializedName("error_description") val errorDescription: String? = null
    )
}
