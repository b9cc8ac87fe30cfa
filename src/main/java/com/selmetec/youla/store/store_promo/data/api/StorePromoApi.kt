/*
 * Fetches the store promo from the backend: getStorePromo builds a GET URL from the provider's
 * base value plus the promo path and passes it to the request manager, which returns a Single of
 * StorePromoDto.
 */
package com.selmetec.youla.store.store_promo.data.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.store.store_promo.data.dto.StorePromoDto
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class StorePromoApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getStorePromo(): Single<StorePromoDto> {
        // The path is appended straight onto the base value, so that value must end with a slash;
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid http or
        // https URL.
        val url = "${apiUrlProvider.value}shops/tariffs/feature/store/promo"
            .toHttpUrl()
            .newBuilder()
            .build()
        return requestManager.executeSingle(
            get(url),
            object : TypeToken<StorePromoDto>() {},
            "data"
        )
    }

}
