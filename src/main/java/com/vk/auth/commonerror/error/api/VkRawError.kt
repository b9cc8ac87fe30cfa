package com.vk.auth.commonerror.error.api

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.api.sdk.exceptions.VKApiExecutionException

/**
 * An error answer of an API method: its code and subcode, the server's error text ([errorMsg]) and the
 * text meant for the user ([detailMessage]).
 */
class VkRawError(
    apiMethod: String,
    viewType: ApiErrorViewType,
    detailMessage: String?,
    apiCode: Int,
    apiSubcode: Int,
    errorMsg: String?,
) : ApiRawError(apiMethod, viewType) {

    val errorCode: Int = apiCode

    val errorSubcode: Int = apiSubcode

    /** The server's error text. */
    val error: String? = errorMsg

    /** The text shown to the user: the detail message, else the server's error text. */
    val errorMessage: String = detailMessage?.takeIf { it.isNotBlank() } ?: errorMsg.orEmpty()

    companion object {
        fun mapFromVKApiException(e: VKApiExecutionException): VkRawError = VkRawError(
            apiMethod = e.apiMethod,
            viewType = e.viewType ?: ApiErrorViewType.CUSTOM,
            detailMessage = e.detailMessage,
            apiCode = e.code,
            apiSubcode = e.subcode,
            errorMsg = e.errorMsg,
        )
    }
}
