/*
 * Fetches the extra charge for a product price: getPercent sends the price as a query parameter to
 * "percent/calc" and returns the parsed PriceCommissionResponse as a Single.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.PriceCommissionResponse
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import javax.inject.Inject

/**
 * Класс описывающий возможные api-методы связанные с подсчетом дополнительной стоимости, в зависимости от введеной стоимости продукта
 */
class PriceCommissionApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm : RequestManager
) {
    fun getPercent(productPrice : Double): Single<PriceCommissionResponse> {
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid URL.
        val url: HttpUrl.Builder = (apiUrlProvider.value+"percent/calc").toHttpUrl().newBuilder()
        // Double.toString is used, so a price of 1500 goes out as product_price=1500.0.
        url.addQueryParameter("product_price",productPrice.toString())
        val request: Request = url.build().get()
        return rm.executeSingle(
            request,
            object : TypeToken<PriceCommissionResponse>() {},
            "data"
        )
    }
}
