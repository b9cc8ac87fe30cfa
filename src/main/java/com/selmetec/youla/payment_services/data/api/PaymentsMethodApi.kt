/*
 * Fetches the payment methods for one feature from the API and parses the reply's "data" field
 * into a Single list of PaymentMethod.
 */
package com.selmetec.youla.payment_services.data.api

import com.selmetec.youla.data.model.payments.PaymentMethod
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class PaymentsMethodApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
) {
    fun getVasPaymentMethods(feature: String): Single<List<PaymentMethod<*>>> {
        // The feature goes straight into the query string, so "boost" gives the base URL followed
        // by "payments/payment_methods?feature=boost".
        val url = apiUrlProvider.value + "payments/payment_methods?feature=" + feature
        val request = url.toHttpUrl()
            .newBuilder()
            .build()
            .get()

        return requestManager.executeSingle(
            request,
            object : TypeToken<List<PaymentMethod<*>>>() {},
            "data"
        )
    }
}
