/*
 * Wraps three reviews-list endpoints: fetching a user's profile, fetching one page of their
 * ratings, and resetting the review counter. Each method appends a path to the base URL from
 * ApiUrlProvider and hands the request to RequestManager, which returns an Rx Single or
 * Completable. Nothing runs until a caller subscribes.
 */
package com.selmetec.youla.reviews.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.reviews.api.dto.CurrentUserDto
import com.selmetec.youla.reviews.api.dto.ReviewDto
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class ReviewsListApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    fun getCurrentUserProfile(userId: String): Single<CurrentUserDto> {
        // The path is joined to the base by plain string concatenation, so the base value must end
        // with a slash. toHttpUrl throws IllegalArgumentException if the result is not a valid
        // URL.
        val url = apiUrlProvider.value.plus("user/$userId")
            .toHttpUrl()
            .newBuilder()
            .build()
        // The anonymous TypeToken subclass carries the target type at runtime, and "data" is the
        // response key passed along with it.
        return requestManager.executeSingle(
            get(url),
            object : TypeToken<CurrentUserDto>() {},
            "data"
        )
    }

    /**
     * Paging goes in query parameters; for example page 2 with pageLimit 20 gives
     * ratings/{userId}?page=2&limit=20.
     */
    fun getUserReviews(userId: String, page: Int, pageLimit: Int): Single<List<ReviewDto>> {
        val url = apiUrlProvider.value.plus("ratings/$userId")
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("page", page.toString())
            .addQueryParameter("limit", pageLimit.toString())
            .build()
        // Here TypeToken keeps the List<ReviewDto> element type that erasure would otherwise drop.
        return requestManager.executeSingle(
            get(url),
            object : TypeToken<List<ReviewDto>>() {},
            "data"
        )
    }

    /**
     * Sends a POST with no body; the Completable reports only success or failure.
     */
    fun resetReviewCounter(): Completable {
        val url = apiUrlProvider.value
            .plus("counters/reset/user/review")
            .toHttpUrl()
            .newBuilder()
            .build()
        return requestManager.executeCompletable(url.post())
    }
}
