/*
 * Fetches a short link by id via GET short_urls/<id> on the API base URL and emits the response's
 * data object as a JSONObject.
 */
package com.selmetec.youla.core.impl.data

import com.selmetec.youla.data.api.ShortUrlApi
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class ShortUrlApiImpl @Inject constructor(
	private val apiUrlProvider: ApiUrlProvider,
	private val requestManager: RequestManager
) : ShortUrlApi {

	override fun getFilter(linkId: String): Single<JSONObject> {
		val url = apiUrlProvider.value + "short_urls/" + linkId

		val request = get(
			url.toHttpUrl()
				.newBuilder()
				.build()
		)

		return requestManager
			.executeSingleRaw(request)
			.map(::extractData)
	}

	/**
	 * Parsing runs inside map, so malformed JSON or a missing data object arrives as a Single
	 * error rather than a thrown exception.
	 */
	private fun extractData(data: String) = JSONObject(data)
		.getJSONObject("data")
}
