package com.vk.auth.commonerror.error.api

import com.vk.api.sdk.exceptions.ApiErrorViewType

/**
 * An error of an API call as the common error handling sees it: the method that failed and how the
 * error is to be shown.
 */
open class ApiRawError(
    apiMethod: String,
    val viewType: ApiErrorViewType,
) {
    val method: String = apiMethod
}
