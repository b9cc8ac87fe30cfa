/*
 * Reads a user's rating and submits reviews: both methods build a URL from the provider's base
 * value and let RequestManager parse the reply into a Review.
 */
package com.selmetec.youla.api

import com.selmetec.youla.database.models.Review
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

/**
 * Апи работы с отзывами
 */
class ReviewApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Получить рейтинг пользователя
     */
    fun getUserRating(userId: String): Single<Review> {
        // The user id becomes the last path segment, so user "u1" gives rating/user/u1.
        val url = (apiUrlProvider.value + "rating/user/" + userId).toHttpUrl()
        return requestManager.executeSingle(
                url.newBuilder().build().get(),
                object : TypeToken<Review>() {},
                "data"
        )
    }

    /**
     * Отправка отзыва
     */
    fun sendReview(userId: String, productId: String, rating: Float, comment: String): Single<Review> {
        val url = (apiUrlProvider.value + "rating").toHttpUrl()
        // The rating is sent under the key mark, so a 4.5-star review posts mark 4.5 alongside the
        // ids and comment as a JSON body to the rating path.
        val jsonObject = JSONObject().apply {
            put("user_id", userId)
            put("product_id", productId)
            put("mark", rating)
            put("comment", comment)
        }
        return requestManager.executeSingle(
                url.newBuilder().build().post(jsonObject.toString()),
                object : TypeToken<Review>() {},
                "data"
        )
    }
}
