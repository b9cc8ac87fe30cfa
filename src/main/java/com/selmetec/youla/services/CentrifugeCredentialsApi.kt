/*
 * Builds a request to the c/credentials endpoint under the configured API base URL. It returns the
 * Single that RequestManager.executeSingle creates for CentrifugeCredentials with the data key.
 */
package com.selmetec.youla.services

import com.selmetec.youla.models.CentrifugeCredentials
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class CentrifugeCredentialsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getCentrifugeCredentials(): Single<CentrifugeCredentials> {
        // The request is built as soon as the method is called; toHttpUrl throws if the joined
        // base URL is not a valid HTTP URL.
        val request = get(
            (apiUrlProvider.value + "c/credentials").toHttpUrl()
                .newBuilder()
                .build()
        )

        return requestManager.executeSingle(
            request,
            object : TypeToken<CentrifugeCredentials>() {},
            "data"
        )
    }
}
