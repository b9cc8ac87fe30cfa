/*
 * Fetches the list of payment methods with a GET to payments/payment_methods under the provider's
 * base URL, and RequestManager runs the request as a Single.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.models.payment.PaymentMethod
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class PaymentsMethodApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager
) {

    /**
     * GET payments/payment_methods
     */
    fun getVasPaymentMethods(): Single<List<PaymentMethod<*>>> {
        return (apiUrlProvider.value + "payments/payment_methods")
                .toHttpUrl()
                .newBuilder()
                .build()
                .get()
                .let { rm.executeSingle(it, object : TypeToken<List<PaymentMethod<*>>>() {}, "data") }
    }
}
