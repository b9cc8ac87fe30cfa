/*
 * Builds OkHttp requests for the bargain endpoints and passes each one to
 * RequestManager.executeCompletable, so callers learn only whether the call completed or failed.
 * Every URL is the ApiUrlProvider value with a relative path appended, and that value is read
 * again on each call. Calls that carry a price or a type send a small JSON body through the
 * private post helper using NetworkConstants.MEDIA_TYPE. confirm and refuse go through put with an
 * empty body.
 */
package com.selmetec.youla.bargain.data.api

import com.selmetec.youla.network.NetworkConstants as Constants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider

import io.reactivex.Completable

import javax.inject.Inject

import okhttp3.Request
import okhttp3.RequestBody

class BargainApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun createFromChat(chatId: String, price: Long): Completable {
        return post(
                getPriceBody(price),
                apiUrlProvider.value + "bargains/chats/$chatId"
        )
    }

    fun createFromProduct(productId: String, price: Long): Completable {
        return post(
                getPriceBody(price),
                apiUrlProvider.value + "bargains/products/$productId"
        )
    }

    fun confirm(bargainId: String): Completable {
        return put(apiUrlProvider.value + "bargains/$bargainId/confirm")
    }

    fun refuse(bargainId: String): Completable {
        return put(apiUrlProvider.value + "bargains/$bargainId/refuse")
    }

    fun createFromChatMessage(bargainId: String, price: Long): Completable {
        return post(
                getPriceBody(price),
                apiUrlProvider.value + "bargains/$bargainId/offer_new"
        )
    }

    /**
     * isEnabled true sends bargain_type 1 and false sends 2, so disabling posts the body
     * {"bargain_type":2}.
     */
    fun changeEnabled(productId: String, isEnabled: Boolean): Completable {
        return post(
                "{\"bargain_type\":" + (if (isEnabled) 1 else 2) + '}'.toString(),
                apiUrlProvider.value + "products/$productId/bargain_type"
        )
    }

    /**
     * The price is written unquoted as a JSON number, so 1500 becomes {"price":1500}.
     */
    private fun getPriceBody(price: Long) = "{\"price\":$price}"
    private fun post(content: String, url: String): Completable {
        val body = RequestBody.create(Constants.MEDIA_TYPE, content)
        val request = Request.Builder()
                .post(body)
                .url(url)
                .build()

        return requestManager.executeCompletable(request)
    }

    private fun put(url: String): Completable {
        // OkHttp requires a body for PUT, so a zero-length body with no media type is passed.
        val body = RequestBody.create(null, "")
        val request = Request.Builder()
                .put(body)
                .url(url)
                .build()

        return requestManager.executeCompletable(request)
    }
}
