/*
 * Fetches category data with GET requests to the API base URL: the whole category tree and the
 * suggestions for the given query params. RequestManager reads each result from the response's
 * "data" field.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.CategorySuggests
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

class CategoryApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    fun getCategories(): Single<List<Category>> =
            requestManager.executeSingle(
                    (apiUrlProvider.value + "category_tree").toHttpUrl().newBuilder().build().get(),
                    object : TypeToken<List<Category>>() {},
                    "data"
            )

    fun getCategorySuggests(params: Map<String, String>): Single<CategorySuggests> =
            requestManager.executeSingle(
                    (apiUrlProvider.value + "category/suggestion").toUrl(params).get(),
                    object : TypeToken<CategorySuggests>() {},
                    "data"
            )

}
