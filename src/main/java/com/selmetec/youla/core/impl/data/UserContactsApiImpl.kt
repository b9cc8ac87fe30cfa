/*
 * Loads a user's contact info with GET users/<userId>/contact_info on the API base URL and decodes
 * it into UserContactsDto through a Gson TypeToken, with data named as the response key.
 */
package com.selmetec.youla.core.impl.data

import com.selmetec.youla.data.api.UserContactsApi
import com.selmetec.youla.data.model.UserContactsDto
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

internal class UserContactsApiImpl @Inject constructor(
	private val apiUrlProvider: ApiUrlProvider,
	private val requestManager: RequestManager
) : UserContactsApi {
	override fun getContacts(userId: String): Single<UserContactsDto> {
		// toHttpUrl throws IllegalArgumentException here, before any Single exists, if the joined
		// string is not a valid URL.
		val url = apiUrlProvider.value + "users/" + userId + "/contact_info"

		val request = get(
			url.toHttpUrl()
				.newBuilder()
				.build()
		)

		return requestManager
			.executeSingle(request, object : TypeToken<UserContactsDto>() {}, "data")
	}
}
