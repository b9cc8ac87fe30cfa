/*
 * Fetches Centrifuge credentials by building a request from the API base URL and handing it to the
 * request manager, which returns a Single.
 */
package com.selmetec.youla.channels.centrifuge

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class CentrifugeCredentialsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getCentrifugeCredentials(): Single<CentrifugeCredentials> {
        // No separator is added here, so the provider value must end with a slash for the path to
        // join correctly.
        val url = "${apiUrlProvider.value}c/credentials"
        val request = url.toHttpUrl()
            .newBuilder()
            .build()
            .get()

        return requestManager.executeSingle(request, object : TypeToken<CentrifugeCredentials>() {}, "data")
    }
}
