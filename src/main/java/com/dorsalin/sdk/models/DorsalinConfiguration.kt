package com.dorsalin.sdk.models

/**
 * Where and as whom the SDK sends its events.
 */
data class DorsalinConfiguration(
    var projectToken: String = "",
    var authorization: String? = null,
    var baseURL: String = ""
)
