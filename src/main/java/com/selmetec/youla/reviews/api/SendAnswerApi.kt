/*
 * Creates and deletes the owner's answer to a review, addressing the review by its mark id.
 * sendAnswer posts a nested JSON body and returns the stored answer, and deleteAnswer issues a
 * DELETE on a path ending with the review id.
 */
package com.selmetec.youla.reviews.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.reviews.api.dto.UpdateAnswerDto
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class SendAnswerApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {
    /**
     * The review id goes in the path, e.g. rating/answer/42 for review 42.
     */
    fun deleteAnswer(reviewId: String): Completable {
        val url = apiUrlProvider.value
            .plus("rating/answer/$reviewId")
            .toHttpUrl()
            .newBuilder()
            .build()
        return requestManager.executeCompletable(url.delete())
    }

    fun sendAnswer(answer: String, reviewId: String): Single<UpdateAnswerDto> {
        val url = apiUrlProvider.value
            .plus("rating/answer")
            .toHttpUrl()
            .newBuilder()
            .build()
        // The reply text is nested as {"message": answer}.
        val answerJson = JSONObject().apply {
            put("message", answer)
        }
        // The final body is {"mark_id": reviewId, "answer": {"message": answer}}.
        val bodyJson = JSONObject().apply {
            put("mark_id", reviewId)
            put("answer", answerJson)
        }
        // Returns the saved answer, with its id and creation time, as UpdateAnswerDto.
        return requestManager.executeSingle(
            url.post(bodyJson.toString()),
            object : TypeToken<UpdateAnswerDto>() {},
            "data"
        )
    }
}
