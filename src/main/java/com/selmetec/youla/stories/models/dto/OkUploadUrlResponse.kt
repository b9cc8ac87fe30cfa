/*
 * Gson-mapped response giving a video id and the URL to upload it to.
 */
package com.selmetec.youla.stories.models.dto

import com.google.gson.annotations.SerializedName

class OkUploadUrlResponse(
        @SerializedName("video_id") val videoId: Long,
        @SerializedName("upload_url") val url: String
)
