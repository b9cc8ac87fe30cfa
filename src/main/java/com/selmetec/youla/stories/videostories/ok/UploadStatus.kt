/*
 * Upload states as Moshi reads them from JSON; each serialized name equals its constant's name.
 */
package com.selmetec.youla.stories.videostories.ok

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UploadStatus {
    @Json(name = "NEW")
    NEW,

    @Json(name = "FORMAT")
    FORMAT,

    @Json(name = "COMPLETE")
    COMPLETE,

    @Json(name = "FAILED")
    FAILED,

    @Json(name = "INCOMPLETE")
    INCOMPLETE
}

private const val SESSION_EXPIRED_ERROR_CODE = "sessionExpired"
