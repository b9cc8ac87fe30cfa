/*
 * Fetches one user's recommended products with an HTTP GET and returns them as a single Rx result
 * of product entities.
 */
package com.selmetec.youla.recommended_list.api

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl

class RecommendedProductsApi(
  private val apiUrlProvider: ApiUrlProvider,
  private val requestManager: RequestManager
) {

  fun loadList(userId: String): Single<List<ProductEntity>> {
    // The provider's value is joined to the path as is, so it must end with a slash for the URL to
    // form.
    val url = "${apiUrlProvider.value}products/recommendation/user/$userId?type=push"
    val request = url.toHttpUrl().newBuilder()
      .build()
      .get()
    // The anonymous TypeToken subclass keeps the generic List<ProductEntity> type at runtime
    // despite erasure.
    return requestManager.executeSingle(request, object : TypeToken<List<ProductEntity>>() {}, "data")
  }
}
