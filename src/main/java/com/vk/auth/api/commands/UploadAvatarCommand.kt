/*
 * Sets a user's profile photo in three steps: it asks the API for an upload URL, posts the image
 * to that URL, then saves the photo with the server, photo and hash values from the upload reply.
 * An address starting with "http" is first downloaded with OkHttp, decoded and re-encoded as JPEG
 * into a temporary file in cacheDir, and that file is posted and then deleted. Other URIs are
 * posted as given. The upload-server and save requests are retried by recursive helpers, while the
 * post relies on the call's own retry count.
 */
package com.vk.auth.api.commands

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiProgressListener
import com.vk.api.sdk.VKHttpPostCall
import com.vk.api.sdk.internal.ApiCommand
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.core.utils.VKCLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class UploadAvatarCommand(
    private val currentUserId: UserId,
    private val fileUri: String,
    private val timeout: Long = TimeUnit.SECONDS.toMillis(30),
    private val maxRetryCount: Int = 2,
    private val additionalQueryParams: Map<String, Int>? = null,
    private val cacheDir: File
) : ApiCommand<Unit>() {

    /**
     * Built once and reused by every retry of fetchUploadServer.
     */
    private val uploadServerRequest = GetUploadServerRequest(
        ownerId = currentUserId,
        additionalQueryParams = additionalQueryParams
    )

    /**
     * attempt starts at 0; with maxRetryCount 2 the request is tried at attempts 0, 1 and 2, three
     * tries in all, and after that the last error propagates.
     */
    private fun fetchUploadServer(manager: VKApiManager, attempt: Int): String {
        return try {
            uploadServerRequest.execute(manager)
        } catch (e: Throwable) {
            if (attempt + 1 <= maxRetryCount) {
                fetchUploadServer(manager, attempt + 1)
            } else {
                throw e
            }
        }
    }

    /**
     * Same retry rule as fetchUploadServer: maxRetryCount + 1 tries in total, and after that the
     * last error is rethrown.
     */
    private fun saveWithRetry(manager: VKApiManager, request: SaveOwnerPhotoRequest, attempt: Int) {
        try {
            request.execute(manager)
        } catch (e: Throwable) {
            if (attempt + 1 <= maxRetryCount) {
                saveWithRetry(manager, request, attempt + 1)
            } else {
                throw e
            }
        }
    }

    override fun onExecute(manager: VKApiManager) {
        val uploadServer = fetchUploadServer(manager, 0)

        // The prefix check matches both http and https addresses.
        if (fileUri.startsWith("http")) {
            // Если URL, используем OkHttp для загрузки
            val request = okhttp3.Request.Builder()
                .url(fileUri)
                .build()

            // A new client with OkHttp defaults, separate from the manager's own HTTP stack.
            val call = okhttp3.OkHttpClient().newCall(request)
            // The callback is invoked directly by the code below rather than enqueued, so anything
            // thrown inside it propagates out of onExecute.
            val callback = object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    // Передаём ошибку вызывающему
                    throw e
                }
                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    if (response.isSuccessful) {
                        // The current time in milliseconds keeps names distinct between runs.
                        val tempFile = File(cacheDir, "avatar_to_upload_${System.currentTimeMillis()}")
                        var byteStream: java.io.InputStream? = null
                        try {
                            byteStream = response.body?.byteStream()
                            // Re-encodes at JPEG quality 100, so the posted file is always JPEG
                            // whatever format was downloaded.
                            FileOutputStream(tempFile).use { outputStream ->
                                BitmapFactory.decodeStream(byteStream).compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A partly written file is removed before the error is rethrown.
                            tempFile.delete()
                            throw e
                        } finally {
                            // The response stream is closed on both the success and the failure
                            // path.
                            byteStream?.close()
                        }
                        // A file URI lets the post read the temporary file the same way it reads a
                        // local URI.
                        val localUri = Uri.fromFile(tempFile).toString()
                        val photoInfo = try {
                            manager.execute(
                            VKHttpPostCall.Builder()
                                .url(uploadServer)
                                .args("lang", manager.config.lang)
                                .args("photo", Uri.parse(localUri), "image.jpg")
                                .timeout(timeout)
                                .retryCount(maxRetryCount)
                                .build(),
                            VKApiProgressListener.EMPTY,
                            UploadedPhotoParser()
                        )
                        } finally {
                            // The temporary file is removed whether or not the post succeeded.
                            tempFile.delete()
                        }

                        try {
                            saveWithRetry(
                                manager,
                                SaveOwnerPhotoRequest(
                                    ownerId = currentUserId,
                                    server = photoInfo.server,
                                    photo = photoInfo.photo,
                                    hash = photoInfo.hash,
                                    additionalQueryParams = additionalQueryParams
                                ),
                                0
                            )
                        } catch (e: Exception) {
                            // The save failure is logged with this tag and then rethrown to the
                            // caller.
                            VKCLogger.e("savePhotoFromServer", e)
                            throw e
                        }
                    } else {
                        // Если не успешно — только освобождаем ответ
                        response.close()
                    }
                }
            }
            // The download runs synchronously on the calling thread, and I/O errors are routed
            // through the callback's onFailure.
            val response = try {
                call.execute()
            } catch (e: IOException) {
                callback.onFailure(call, e)
                return
            }
            // With an unsuccessful HTTP status, onResponse only closes the response, so no upload
            // or save happens and onExecute returns normally.
            callback.onResponse(call, response)
        } else {
            // Если не URL, используем обычный сценарий
            val photoInfo = manager.execute(
                VKHttpPostCall.Builder()
                    .url(uploadServer)
                    .args("lang", manager.config.lang)
                    .args("photo", Uri.parse(fileUri), "image.jpg")
                    .timeout(timeout)
                    .retryCount(maxRetryCount)
                    .build(),
                VKApiProgressListener.EMPTY,
                UploadedPhotoParser()
            )

            // Same save step as the download branch, but failures are not logged here.
            saveWithRetry(
                manager,
                SaveOwnerPhotoRequest(
                    ownerId = currentUserId,
                    server = photoInfo.server,
                    photo = photoInfo.photo,
                    hash = photoInfo.hash,
                    additionalQueryParams = additionalQueryParams
                ),
                0
            )
        }
    }

    companion object

    /**
     * Requests the upload URL for the owner, with any extra integer query parameters appended
     * after owner_id.
     */
    private class GetUploadServerRequest(
        ownerId: UserId,
        additionalQueryParams: Map<String, Int>?
    ) : WebApiRequest<String>("photos.getOwnerPhotoUploadServer") {
        init {
            addParam("owner_id", ownerId)
            additionalQueryParams?.forEach { addParam(it.key, it.value) }
        }

        override fun parse(responseJson: JSONObject): String {
            // Expects a reply shaped like {"response": {"upload_url": "..."}}, and a missing key
            // throws from the JSON library.
            return responseJson.getJSONObject("response").getString("upload_url")
        }
    }

    private class SaveOwnerPhotoRequest(
        ownerId: UserId,
        server: String,
        photo: String,
        hash: String,
        additionalQueryParams: Map<String, Int>?
    ) : WebApiRequest<Unit>("photos.saveOwnerPhoto") {
        /**
         * Sends the three values returned by the upload server, unchanged, together with the owner
         * and any extra parameters.
         */
        init {
            addParam("owner_id", ownerId)
            addParam("server", server)
            addParam("photo", photo)
            addParam("hash", hash)
            additionalQueryParams?.forEach { addParam(it.key, it.value) }
        }
    }

    /**
     * Holds the server, photo and hash strings from the upload server's reply, which are needed by
     * the save request.
     */
    internal class UploadedPhotoInfo(
        val server: String,
        val photo: String,
        val hash: String
    )
}
