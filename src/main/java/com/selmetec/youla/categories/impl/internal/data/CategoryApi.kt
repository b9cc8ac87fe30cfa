/*
 * Issues the three category GET requests. Each appends a path to the base URL from ApiUrlProvider
 * and hands the request to RequestManager with a TypeToken for the result type and the key "data",
 * returning an RxJava Single.
 */
package com.selmetec.youla.categories.impl.internal.data

import com.selmetec.youla.categories.impl.internal.data.model.CategorySuggests
import com.selmetec.youla.categories.impl.internal.data.model.TopCategoryEntity
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class CategoryApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    fun getCategories(): Single<List<Category>> {
        // This is plain string concatenation, so the provider value must end with a slash for the
        // path to join correctly.
        val url = apiUrlProvider.value + "category_tree"
        val get = url.toHttpUrl().newBuilder().build().get()
        // The anonymous TypeToken subclass keeps the generic List<Category> type at runtime for
        // Gson.
        return requestManager.executeSingle(get, object : TypeToken<List<Category>>() {}, "data")
    }

    fun getCategorySuggests(params: Map<String, String>): Single<CategorySuggests> {
        val url = apiUrlProvider.value + "category/suggestion"
        // Only this request goes through toUrl with caller-supplied params.
        val get = url.toUrl(params).get()
        return requestManager.executeSingle(get, object : TypeToken<CategorySuggests>() {}, "data")
    }

    fun getTopMenuCategories(): Single<List<TopCategoryEntity>> {
        val url = apiUrlProvider.value + "category/top_menu"
        val get = url.toHttpUrl().newBuilder().build().get()
        return requestManager.executeSingle(get, object : TypeToken<List<TopCategoryEntity>>() {}, "data")
    }
}
