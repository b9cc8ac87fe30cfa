/*
 * Fetches suggestions for a product: the product's JSON is POSTed to the products/suggest endpoint
 * through the shared request manager, and the reply is parsed into Suggests. The request runs only
 * when the returned Single is subscribed, on the subscribing thread. Any failure reaches the
 * subscriber as an error.
 */
package com.selmetec.youla.repository.suggests

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.Suggests
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YRequestManager
import io.reactivex.Single
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

interface SuggestsRepository {
    fun getSuggests(featureProduct: FeatureProduct): Single<Suggests>

    class Impl(private val yRequestManager: YRequestManager) : SuggestsRepository {
        override fun getSuggests(featureProduct: FeatureProduct): Single<Suggests> = Single.fromCallable {
            val url = YRequestManager.getUrl("products/suggest", null)
            val body = RequestBody.create(
                NetworkConstants.MEDIA_TYPE,
                featureProduct.toJson(true).toString()
            )
            val request = yRequestManager.requestBuilder
                .url(url)
                .post(body)
                .build()
            execute(request)
        }

        private fun execute(request: Request): Suggests {
            val response = yRequestManager.executeRequest(request)
            // The body is read before the status check because both branches need it. A failed
            // response's body is parsed as JSON detail for the exception, and a successful one is
            // parsed by Gson.
            val responseJson = response.body!!.string()

            if (!response.isSuccessful) {
                throw ServerDetailException(JSONObject(responseJson))
            }
            return yRequestManager.gson.fromJson(responseJson, Suggests::class.java)
        }
    }
}
