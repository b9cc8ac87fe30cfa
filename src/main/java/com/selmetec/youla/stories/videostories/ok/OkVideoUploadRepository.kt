/*
 * Declares the suspend calls of a resumable upload: fetching session and upload address info,
 * entering, querying and finishing the upload, and sending one ranged piece of video with a token.
 */
package com.selmetec.youla.stories.videostories.ok

import okhttp3.RequestBody

interface OkVideoUploadRepository {

    suspend fun getUploadSessionInfo(url: String): UploadSessionInfo

    suspend fun getUploadUrlInfo(data: Map<String, String>): UploadUrlInfo

    suspend fun enter(enterBody: EnterBody): PostResponse

    suspend fun getUploadStatus(url: String): UploadStatus

    suspend fun finishUpload(url: String, body: UploadSessionInfo): PostResponse

    suspend fun upload(
        url: String,
        range: String,
        token: String,
        videoBody: RequestBody,
    ): UploadStatusResponse
}
