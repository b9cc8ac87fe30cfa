/*
 * Wraps RecognitionApi so callers pass plain image ids, and turns a server status of 412 on photo
 * recognition into BadImageException so callers can react to poor image quality; price requests
 * keep their errors as they are.
 */
package com.selmetec.youla.recognition.data

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.recognition.data.models.RecognitionInfo
import com.selmetec.youla.recognition.data.models.Subcategory
import com.selmetec.youla.recognition.data.models.dto.DetermineRequest
import com.selmetec.youla.recognition.data.models.dto.RecognizeRequest
import io.reactivex.Single
import javax.inject.Inject

class RecognitionRepository @Inject constructor(
        private val recognitionApi: RecognitionApi
) {
    private val BAD_IMAGE_QUALITY_CODE = 412

    fun recognizePhoto(imageId: String): Single<List<Subcategory>> {
        return recognitionApi.recognize(RecognizeRequest(imageId))
            .onErrorResumeNext { t -> Single.error(transformThrowable(t)) }
    }

    fun determinePrice(imageId: String?, subcategoryId: Long, attributes: Map<String, List<Long>>): Single<RecognitionInfo> {
        return recognitionApi.determinePrice(DetermineRequest(subcategoryId, attributes, imageId))
    }

    /**
     * Checks the throwable itself, then one level into its cause, for a ServerDetailException; a
     * status of 412 in either place yields BadImageException, while anything else, such as a 500
     * or a network error, is passed on unchanged.
     */
    private fun transformThrowable(t: Throwable): Throwable {
        val exception = if (t is ServerDetailException) t
        else if (t.cause != null && t.cause is ServerDetailException) t.cause as ServerDetailException
        else null

        return if (exception != null && exception.statusCode == BAD_IMAGE_QUALITY_CODE) BadImageException()
        else t
    }

    class BadImageException : Throwable()
}
