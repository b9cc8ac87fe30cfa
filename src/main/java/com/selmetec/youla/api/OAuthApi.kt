/*
 * Obtains and refreshes JWTs by POSTing form-encoded grants to one oauth/access_token URL, adding
 * the client parameters to every form. Both calls parse the raw response into a JSONObject, so
 * malformed JSON surfaces as an error on the Single.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class OAuthApi @Inject constructor(aup: ApiUrlProvider, private val rm: RequestManager) {

	/**
	 * aup.value is read only once, at construction, so both grants always post to this fixed URL.
	 */
	private val url = "${aup.value}oauth/access_token".toHttpUrl().newBuilder().build()

	/**
	 * A new builder on each call keeps one request's grant fields out of the next request.
	 */
	private fun getFormBodyBuilder(): FormBody.Builder = FormBody.Builder().apply {
		addEncoded("client_id", String(NetworkConstants.OAuth.CI_PARAM))
		addEncoded("client_secret", String(NetworkConstants.OAuth.CS_PARAM))
	}

	fun getJwt(userId: String, token: String): Single<JSONObject> {
		val fastBuilder = getFormBodyBuilder()
		fastBuilder.addEncoded("grant_type", "password")
		// The username gets a prefix, so userId "42" becomes "youla_42".
		fastBuilder.addEncoded("username", "youla_$userId")
		fastBuilder.addEncoded("password", token)
		return rm.executeSingleRaw(url.post(fastBuilder.build())).map { s -> JSONObject(s) }
	}

	fun refreshJwt(refreshToken: String): Single<JSONObject> {
		val fastBuilder = getFormBodyBuilder()
		fastBuilder.addEncoded("grant_type", "refresh_token")
		fastBuilder.addEncoded("refresh_token", refreshToken)
		return rm.executeSingleRaw(url.post(fastBuilder.build())).map { s -> JSONObject(s) }
	}

}
