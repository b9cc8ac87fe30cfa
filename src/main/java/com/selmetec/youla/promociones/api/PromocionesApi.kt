/*
 * Builds a GET request for the "user_coupons" path under the configured API base URL and hands it
 * to RequestManager, which returns the PromocionesDto list as an Rx Single.
 */
package com.selmetec.youla.promociones.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.promociones.model.PromocionesDto
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class PromocionesApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun load(): Single<List<PromocionesDto>> {
        // The path is appended by plain string concatenation, so the base value must already end
        // with a separator; toHttpUrl throws if the result is not a valid URL.
        val request: Request = apiUrlProvider.value
                .plus("user_coupons")
                .toHttpUrl()
                .newBuilder()
                .build()
                .get()
        return requestManager.executeSingle(request, PromocionesDtoListType(), "data")
    }
}
