/*
 * Fetches the whole category config in one GET without query parameters and returns it as an
 * RxJava Single via RequestManager, passing the key "data".
 */
package com.selmetec.youla.categories.impl.internal.data

import com.selmetec.youla.categories.api.data.CategoryConfig
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

/**
 * API для загрузки конфига категорий (GET /category/config).
 *
 * Возвращает Map slug → CategoryConfig.
 */
internal class CategoryConfigApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    fun getCategoryConfig(): Single<Map<String, CategoryConfig>> {
        val url = apiUrlProvider.value + "category/config"
        val get = url.toHttpUrl().newBuilder().build().get()
        // An anonymous TypeToken keeps both map type arguments at runtime; a raw Map class would
        // lose the CategoryConfig value type.
        val mapType = object : TypeToken<Map<String, CategoryConfig>>() {}
        return requestManager.executeSingle(get, mapType, "data")
    }
}
