/*
 * Runs one blocking image upload and reports its lifecycle to an UploadListener, keyed by clientId
 * and the current file id. upload stores the id, announces the start, passes the file through
 * ImageFileProcessor and signs the result. It then posts the file as a multipart form to the
 * images endpoint, streaming progress as a percentage. The first entry of the response's data
 * array becomes a FeatureImage for onUploadSuccess. Request failures record timing and network
 * state in the error report holder before onUploadError. Each upload call overwrites uploadFileId,
 * which every notification reads, so calls on one instance must not overlap.
 */
package com.selmetec.youla.features.media_uploader.image

import android.content.Context

import com.selmetec.youla.base.utils.network.NetworkUtils
import com.selmetec.youla.core.BuildConfig
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.features.media_uploader.UploadListener
import com.selmetec.youla.features.network.CountingFileRequestBody
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.image.ImageTools
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.timber.ErrorReportHolder

import java.io.File

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody

import org.json.JSONObject

import timber.log.Timber

class ImageUploader(
        private val context: Context,
        private val uploadListener: UploadListener,
        private val clientId: String,
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider,
        private val accountManager: YAccountManager,
        private val filterManager: RxFilterManager,
        private val imageSource: ImageSource,
        private val errorReportHolder: ErrorReportHolder
) {

    /**
     * Set at the start of each upload and read by all four notify methods.
     */
    private var uploadFileId: String? = null
    /**
     * Uses the processor's default supported types and converter.
     */
    private val fileProcessor = ImageFileProcessor(context)

    private fun notifyStart() {
        uploadListener.onUploadStart(clientId, uploadFileId)
    }

    private fun notifySuccess(image: FeatureImage) {
        uploadListener.onUploadSuccess(clientId, image, uploadFileId)
    }

    private fun notifyError(throwable: Throwable) {
        uploadListener.onUploadError(clientId, throwable, uploadFileId)
    }

    private fun notifyProgress(progress: Int) {
        uploadListener.onUploadProgress(clientId, progress, uploadFileId)
    }

    private fun logMessage(message: String) {
        if (BuildConfig.LOG_NETWORK) {
            Timber.tag("IMAGE_UPLOAD").d(message)
        }
    }

    private fun logStackTrace(throwable: Throwable) {
        if (BuildConfig.LOG_NETWORK) {
            throwable.printStackTrace()
        }
    }

    private fun onFailure(throwable: Exception, startLoadTimeMillis: Long) {
        logStackTrace(throwable)
        logMessage("FAIL: ${throwable.message}")
        // Elapsed time of the failed attempt. For example, a start at 1000 ms and a failure at
        // 3500 ms record 2500.
        errorReportHolder.setParam("request_time_millis", System.currentTimeMillis() - startLoadTimeMillis)
        errorReportHolder.setParam("is_network", NetworkUtils.isOnline(context))
        errorReportHolder.setParam("network_type", NetworkUtils.getNetworkClass(context))
        notifyError(throwable)
    }

    private fun handleResponse(response: String) {
        logMessage("SUCCESS: $response")
        // Parse errors thrown here are caught in uploadFile, so a malformed body counts as a
        // failure, not a success.
        val responseJson = JSONObject(response)
        val imagesJson = responseJson.optJSONArray("data")
        val image = FeatureImage().apply {
            fromJson(imagesJson.optJSONObject(0))
        }
        notifySuccess(image)
    }

    /**
     * Signs the processed copy, never the caller's original file.
     */
    private fun signFile(imageFile: File) {
        ImageTools.signImage(
                accountManager,
                filterManager,
                imageFile
        )
    }

    /**
     * Returns true only if both the request and the response handling finish without throwing.
     * Failures are reported through onFailure, not rethrown.
     */
    private fun uploadFile(imageFile: File): Boolean {
        val mimeType = TypeFormatter.getMimeTypeOfFile(imageFile)
        // The path is appended with no separator, so the base URL is expected to end with a slash.
        val url = "${apiUrlProvider.value}images"
        // Progress is bytes written divided by the file length, times 100, truncated. For example,
        // 512 of 2048 bytes gives 25.
        val request = url.toHttpUrl().newBuilder().build().post(
                MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                                "images[]",
                                imageFile.name,
                                CountingFileRequestBody(imageFile, mimeType) { bytesWritten ->
                                    notifyProgress(((bytesWritten.toFloat() / imageFile.length()) * 100).toInt())
                                }
                        )
                        .addFormDataPart("source", imageSource.source)
                        .build()
        )
        var isSuccess = false
        // Taken after the request is built, so the recorded time covers only execution and
        // parsing.
        val startLoadTime = System.currentTimeMillis()
        try {
            handleResponse(requestManager.executeSyncRaw(request))
            isSuccess = true
        } catch (e: Exception) {
            onFailure(e, startLoadTime)
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * Exceptions are not rethrown to the caller. Processing and signing errors go to notifyError
     * here, and request errors are already notified inside uploadFile.
     */
    fun upload(filePath: String, fileId: String?) {
        uploadFileId = fileId
        notifyStart()
        var success = false
        var originalFile = File(filePath)
        var processedFile: File? = null
        try {
            processedFile = fileProcessor.processFile(originalFile)
            signFile(processedFile)
            success = uploadFile(processedFile)
            // The original is removed only after a successful upload, and only when the image
            // source asks for it.
            if (success && imageSource.deleteOnUpload) {
                originalFile.delete()
            }
            // The processed file is deleted whether the upload succeeded or failed.
            processedFile.delete()
        } catch (throwable: Exception) {
            // This is null when processFile threw, so there is no processed file to delete.
            processedFile?.delete()
            notifyError(throwable)
            return
        }
    }
}
