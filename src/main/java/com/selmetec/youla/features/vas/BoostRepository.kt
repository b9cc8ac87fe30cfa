/*
 * Builds HTTP requests for boosting a product and paying for that boost, and hands each request to
 * RequestManager for execution. Every endpoint path starts from apiUrlProvider.value followed by
 * "products/{productId}/". The two Completable calls report only success or failure. The two
 * Single calls pass a Gson TypeToken together with the "data" string so that RequestManager can
 * produce a typed response. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.selmetec.youla.features.vas

import com.selmetec.youla.api.BoostApi
import com.selmetec.youla.models.dto.FreeBonusesPayBindNewCardUrl
import com.selmetec.youla.models.dto.TariffPayResponseImpl
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import java.util.LinkedHashMap

class BoostRepository(private val apiUrlProvider: ApiUrlProvider, private val requestManager: RequestManager) : BoostApi {

    /**
     * search_id goes into the params map only when searchId is non-null, so a null searchId gives
     * toUrl an empty map.
     */
    override fun payByBonusesWithoutCard(productId: String, searchId: String?): Completable {
        val url = apiUrlProvider.value + "products/$productId/up"

        val params = LinkedHashMap<String, String>()
        searchId?.let { params["search_id"] = it }

        val request = url.toUrl(params)
            .post()

        return requestManager.executeCompletable(request)
    }

    override fun payBonusesByBindCard(productId: String, cardId: String): Completable {
        val url = "${apiUrlProvider.value}products/$productId/boost/pay_bonuses_by_bind_card"

        // The body is the JSON text {"card_id": cardId}, sent as a POST payload.
        val postData = JSONObject().apply {
            put("card_id", cardId)
        }.toString()

        // toHttpUrl throws IllegalArgumentException for a malformed URL, and the empty
        // newBuilder().build() step yields the same URL again.
        val request = url.toHttpUrl()
            .newBuilder()
            .build()
            .post(postData)

        return requestManager.executeCompletable(request)
    }

    override fun payBonusesWithBindNewCard(productId: String): Single<FreeBonusesPayBindNewCardUrl> {
        val url = "${apiUrlProvider.value}products/$productId/boost/pay_bonuses_with_bind_new_card"

        val request = url.toHttpUrl()
            .newBuilder()
            .build()
            .post()

        // The anonymous TypeToken subclass keeps the generic type at runtime so that Gson can
        // deserialize into it.
        return requestManager.executeSingle(request, object : TypeToken<FreeBonusesPayBindNewCardUrl>() {}, "data")
    }

    override fun useBoost(productId: String, isAutoRenewalChecked: Boolean): Single<TariffPayResponseImpl> {
        val url = "${apiUrlProvider.value}products/$productId/boost/use"

        // Unlike the other three endpoints, this one is sent with PUT, and the flag goes out as
        // the JSON boolean is_autoboost.
        val postData = JSONObject().apply {
            put("is_autoboost", isAutoRenewalChecked)
        }.toString()

        val request = url.toHttpUrl()
            .newBuilder()
            .build()
            .put(postData)

        return requestManager.executeSingle(request, object : TypeToken<TariffPayResponseImpl>() {}, "data")
    }
}
