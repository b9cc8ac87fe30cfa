/*
 * Fetches one user's restrictions by appending "user/{userId}" to the provider's base URL and
 * having RequestManager run a GET with a Gson type token for UserRestrictionsDto and the "data"
 * key.
 */
package com.selmetec.youla.dome.data.api

import com.selmetec.youla.dome.data.dto.UserRestrictionsDto
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class UserRestrictionsApi @Inject constructor(
	private val requestManager: RequestManager,
	private val apiUrlProvider: ApiUrlProvider
) {

	fun getUserRestrictions(userId: String): Single<UserRestrictionsDto> {
		val baseUrl = apiUrlProvider.value + "user/$userId"
		// OkHttp's toHttpUrl throws IllegalArgumentException when the joined string is not a valid
		// HTTP or HTTPS URL.
		val url = baseUrl.toHttpUrl().newBuilder().build()
		return requestManager.executeSingle(
			get(url),
			object : TypeToken<UserRestrictionsDto>() {},
			"data"
		)
	}
}
