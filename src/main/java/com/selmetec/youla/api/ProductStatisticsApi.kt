/*
 * Reads the statistics and features available for products with a single parameterless GET to
 * "info/products/statistics", returned through RequestManager as a StatisticsInfoWrapper.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.StatisticsInfoWrapper
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

/**
 * Апи для получения доступной статистики/возможностей по продукту
 */
class ProductStatisticsApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Получение доступной статистики/возможностей по продуктам
     */
    fun getStatisticsInfo(): Single<StatisticsInfoWrapper> {
        // The path is joined to the provider value by plain concatenation, so the base must end
        // with a slash for the segments to stay separate.
        val url: HttpUrl = (apiUrlProvider.value + "info/products/statistics").toHttpUrl()
        return requestManager.executeSingle(
                url.newBuilder().build().get(),
                object: TypeToken<StatisticsInfoWrapper>() {},
                "data"
        )
    }
}
