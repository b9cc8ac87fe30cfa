package com.vk.auth.commonerror.error.api

import com.vk.api.sdk.exceptions.ApiErrorViewType

/** An error answer of the OAuth server: its error, error type and description. */
class OauthRawError(
    oauthMethod: String,
    viewType: ApiErrorViewType,
    val error: String,
    val errorType: String?,
    val errorDescription: String,
) : ApiRawError(oauthMethod, viewType)
