/*
 * Posts service-order actions for a product to the services-request endpoints. All four methods
 * share one pipeline: append the action path to the base URL, parse it with toHttpUrl, rebuild it
 * unchanged, post a JSON body with product_id through the network post helper, and run the request
 * through executeCompletable.
 */
package com.selmetec.youla.messenger.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import io.reactivex.Completable
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class SelectMasterApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {


    /**
     * toHttpUrl parses when the method is called, so a malformed base URL throws
     * IllegalArgumentException before any Completable exists.
     */
    fun cancelOrder(productId: String): Completable =
        apiUrlProvider.value.let { API_URL -> "${API_URL}services-request/cancel-order" }
            .let { it.toHttpUrl().newBuilder().build() }
            .let { it.post(JSONObject().put("product_id", productId).toString()) }
            .let(requestManager::executeCompletable)

    fun fireMaster(productId: String): Completable =
        apiUrlProvider.value.let { API_URL -> "${API_URL}services-request/fire-master" }
            .let { it.toHttpUrl().newBuilder().build() }
            .let { it.post(JSONObject().put("product_id", productId).toString()) }
            .let(requestManager::executeCompletable)

    /**
     * This is the only action with a second field: masterId is sent as user_id beside product_id.
     */
    fun hireMaster(productId: String, masterId: String): Completable =
        apiUrlProvider.value.let { API_URL -> "${API_URL}services-request/hire-master" }
            .let { it.toHttpUrl().newBuilder().build() }
            .let { it.post(JSONObject().put("product_id", productId).put("user_id", masterId).toString()) }
            .let(requestManager::executeCompletable)

    fun requestReview(productId: String): Completable =
        apiUrlProvider.value.let { API_URL -> "${API_URL}services-request/request-review" }
            .let { it.toHttpUrl().newBuilder().build() }
            .let { it.post(JSONObject().put("product_id", productId).toString()) }
            .let(requestManager::executeCompletable)

}
