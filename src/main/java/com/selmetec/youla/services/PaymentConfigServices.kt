/*
 * Fetches the payment settings as a Single, so the request only runs on subscription. A
 * non-successful response throws ServerDetailException built from the parsed body. Otherwise the
 * "data" object is mapped to PaymentConfig with the request manager's Gson.
 */
package com.selmetec.youla.services

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.PaymentConfig
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.getResp
import io.reactivex.Single
import javax.inject.Inject

class PaymentConfigServices @Inject constructor(private val requestManager: YRequestManager) {
    fun requestPaymentConfig(): Single<PaymentConfig> {
        return Single.fromCallable {
            val requestBuilder = requestManager.requestBuilder
            requestBuilder.url(YRequestManager.getUrl(PaymentConfig.URI.SETTINGS.toString(), null))
            requestBuilder.get()
            // use closes the response on every path, including when ServerDetailException is
            // thrown.
            requestManager.executeRequest(requestBuilder.build()).use { response ->
                val gson = requestManager.gson
                val resp = response.getResp()
                if (!response.isSuccessful) {
                    throw ServerDetailException(resp)
                }
                gson.fromJson(resp.getJSONObject("data").toString(), PaymentConfig::class.java)
            }
        }
    }
}
