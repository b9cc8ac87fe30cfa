/*
 * Retrofit calls to the video hosting, each sent to a full URL passed per call through @Url rather
 * than a base path. Credentials travel as headers: Authorization for enter, Session-Id for
 * getUploadUrl and finishUpload, and X-Auth-Token for upload and head.
 */
package com.selmetec.youla.stories.videostories.ok

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface OkVideoHostingApi {

    @POST
    @Complete
    suspend fun enter(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body enterBody: EnterBody
    ): PostResponse

    @PUT
    suspend fun getUploadUrl(
        @Url getUrl: String,
        @Header("Session-Id") sessionId: String,
        @Body putBody: RequestBody
    ): UploadUrlInfoNullable

    @POST
    @Complete
    suspend fun finishUpload(
        @Url url: String,
        @Header("Session-Id") sessionId: String,
        @Body uploadSessionInfo: UploadSessionInfo
    ): PostResponse

    @PUT
    suspend fun upload(
        @Url url: String,
        @Header("Content-Range") range: String,
        @Header("X-Auth-Token") auth: String,
        @Body videoBody: RequestBody
    ): UploadStatusResponse

    /**
     * Returning the raw Response means a non-2xx status is not thrown as an error, so the caller
     * reads the status and headers itself.
     */
    @HEAD
    suspend fun head(
        @Url url: String,
        @Header("X-Auth-Token") auth: String,
    ): Response<ResponseBody>
}
