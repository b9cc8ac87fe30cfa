/*
 * Calls the rating endpoints: it fetches a user's rating for a product and posts a new review, and
 * both return a ReviewDto as a Single through RequestManager.
 */
package com.selmetec.youla.review.data.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.review.data.api.dto.MarkDetailedDto
import com.selmetec.youla.review.data.api.dto.ReviewDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject

class ReviewApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
    private val gson: Gson
) {
    fun getUserRating(userId: String, productId: String): Single<ReviewDto> {
        // Ids go into the path unescaped, and since paths are appended directly, the base URL from
        // apiUrlProvider must end with a slash; toHttpUrl throws on a malformed result.
        val detailUrl = "${apiUrlProvider.value}rating/user/$userId/product/$productId"
        val url = detailUrl.toHttpUrl().newBuilder().build()
        val responseType = object : TypeToken<ReviewDto>() {}
        return requestManager.executeSingle(
            url.get(), responseType, "data"
        )
    }

    fun sendReview(userId: String, productId: String, comment: String, ratings: List<MarkDetailedDto>): Single<ReviewDto> {
        val jsonBody = JSONObject().apply {
            put("user_id", userId)
            put("product_id", productId)
            put("comment", comment)
            // Gson serializes the ratings to a JSON string, which is parsed again into a JSONArray
            // so it nests as an array rather than as a quoted string.
            put("mark_detailed", JSONArray(gson.toJson(ratings)))
        }.toString()
        val detailUrl = "${apiUrlProvider.value}rating"
        val url = detailUrl.toHttpUrl().newBuilder().build()
        val responseType = object : TypeToken<ReviewDto>() {}
        return requestManager.executeSingle(
            url.post(jsonBody), responseType, "data"
        )
    }
}
