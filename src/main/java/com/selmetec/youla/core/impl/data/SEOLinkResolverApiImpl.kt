/*
 * Asks the backend to resolve an app link by GET to seo/url/resolve on the API base URL, returning
 * the result as a Single of JSONObject with data named as the response key for RequestManager.
 */
package com.selmetec.youla.core.impl.data

import android.net.Uri
import com.selmetec.youla.data.api.SEOLinkResolverApi
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

internal class SEOLinkResolverApiImpl @Inject constructor(
	private val requestManager: RequestManager,
	private val apiUrlProvider: ApiUrlProvider
) : SEOLinkResolverApi {
	override fun resolveUri(uri: Uri): Single<JSONObject> {
		val url = apiUrlProvider.value + "seo/url/resolve"

		val request = get(
			url.toHttpUrl()
				.newBuilder()
				.addQueryParameter("url", uri.toString())
				.build()
		)

		return requestManager
			.executeSingle(request, object : TypeToken<JSONObject>() {}, "data")
	}
}
