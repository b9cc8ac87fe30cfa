/*
 * Builds the requests of the video story flow: one GET to the app's server for a hosting token,
 * then JSON POSTs to the hosting for a session key, an upload address, a video update and video
 * data. All hosting calls go through hostingRequest, which posts the JSON body and turns the raw
 * answer into the asked type or an OkHostingException.
 */
package com.selmetec.youla.stories.videostories

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.stories.exceptions.OkHostingException
import com.selmetec.youla.stories.models.dto.OkErrorResponseDto
import com.selmetec.youla.stories.models.dto.OkSessionResponseDto
import com.selmetec.youla.stories.models.dto.OkTokenDto
import com.selmetec.youla.stories.models.dto.OkUploadUrlResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.ok.android.video.model.Video
import javax.inject.Inject

private const val APP_API_URL = "https://api.service.example/api/v1/"
private const val HOSTING_API_URL = "https://video-hosting.example/api/"
private const val ERROR_CODE_FIELD = "error_code"
private const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"

/**
 * Requests of the video hosting: the token comes from the app's server, the session key, the
 * upload address and the video data from the hosting. A hosting answer carrying error_code fails
 * with OkHostingException, so the repository can tell an expired session or token.
 */
class OkVideoHostingApi @Inject constructor(
        private val requestManager: RequestManager,
        private val deviceIdProvider: DeviceIdProvider,
        private val gson: Gson
) {

    /**
     * The device id goes as the uid query parameter; turning the answer into OkTokenDto is left to
     * RequestManager.executeSingle.
     */
    fun requestOkHostToken(): Single<OkTokenDto> {
        val request = "${APP_API_URL}stories/video/token".toHttpUrl().newBuilder()
                .addQueryParameter("uid", deviceIdProvider.deviceId)
                .build()
                .let { Request.Builder().url(it).get().build() }
        return requestManager.executeSingle(request)
    }

    /**
     * The token from requestOkHostToken is exchanged for a session key, sent together with the
     * same device id used for the token.
     */
    fun requestOkHostSessionKey(token: String): Single<OkSessionResponseDto> {
        val body = JSONObject()
        body.put("token", token)
        body.put("device_id", deviceIdProvider.deviceId)
        return hostingRequest("auth/session", body)
    }

    /**
     * file_size goes as a JSON number, so sizes beyond Int range keep their value.
     */
    fun requestUploadingUrl(sessionId: String, fileName: String, fileSize: Long): Single<OkUploadUrlResponse> {
        val body = JSONObject()
        body.put("session_key", sessionId)
        body.put("file_name", fileName)
        body.put("file_size", fileSize)
        return hostingRequest("video/upload", body)
    }

    fun requestUpdateVideo(sessionId: String, videoId: Long): Single<JsonObject> {
        val body = JSONObject()
        body.put("session_key", sessionId)
        body.put("vid", videoId)
        return hostingRequest("video/update", body)
    }

    /**
     * vid is sent as a string here but as a number in requestUpdateVideo; the answer is parsed
     * straight into the player's Video model.
     */
    fun loadVideo(sessionId: String, videoId: String): Single<Video> {
        val body = JSONObject()
        body.put("session_key", sessionId)
        body.put("vid", videoId)
        return hostingRequest("video/get", body)
    }

    /**
     * inline with reified T lets T::class.java be read inside the map lambda; the method name
     * becomes the hosting path, e.g. "video/get" gives HOSTING_API_URL followed by "video/get".
     */
    private inline fun <reified T> hostingRequest(method: String, body: JSONObject): Single<T> {
        val request = Request.Builder()
                .url("$HOSTING_API_URL$method".toHttpUrl())
                .post(body.toString().toRequestBody(JSON_MEDIA_TYPE.toMediaType()))
                .build()
        return requestManager.executeSingleRaw(request).map { parseHostingAnswer(it, T::class.java) }
    }

    /**
     * Only a top-level JSON object with error_code counts as a failure; arrays, primitives and
     * objects without it go to Gson as the asked type. Malformed text makes JsonParser throw, and
     * because this runs inside map, that exception reaches subscribers as the Single's error.
     */
    private fun <T> parseHostingAnswer(raw: String, clazz: Class<T>): T {
        val json = JsonParser.parseString(raw)
        if (json.isJsonObject && json.asJsonObject.has(ERROR_CODE_FIELD)) {
            throw OkHostingException(gson.fromJson(json, OkErrorResponseDto::class.java))
        }
        return gson.fromJson(json, clazz)
    }
}
