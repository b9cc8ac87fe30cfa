/*
 * Fetches one page of a user's ratings from the API and returns only the "data" array of the JSON
 * response as a Single.
 */
package com.selmetec.youla.reviews

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class RatingsApi @Inject constructor(
	private val rm: RequestManager,
	private val apiUrlProvider: ApiUrlProvider
) {

	fun getUserReviews(userId: String, page: Int, pageLimit: Int): Single<JSONArray> {

		// The base URL is joined directly to "ratings/", so it must end with a slash. toHttpUrl
		// throws at call time if the result is not a valid HTTP URL.
		val url = "${apiUrlProvider.value}ratings/$userId?page=$page&limit=$pageLimit"
				.toHttpUrl()
				.newBuilder()
				.build()

		return get(url)
				.let { rm.executeSingleRaw(it) }
				.map { JSONObject(it).getJSONArray("data") }
	}

}
