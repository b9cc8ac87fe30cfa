/*
 * Serves payment methods from an in-memory cache after the first successful fetch through
 * PaymentsMethodApi.
 */
package com.selmetec.youla.data.repository

import com.selmetec.youla.data.api.PaymentsMethodApi
import com.selmetec.youla.models.payment.PaymentMethod
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class PaymentsMethodRepository @Inject constructor(private val api: PaymentsMethodApi) {

    private val cachePaymentsMethods = AtomicReference<List<PaymentMethod<*>>>(null)

    fun getPaymentsMethods(): Single<List<PaymentMethod<*>>> {
        val paymentsMethods = cachePaymentsMethods.get()
        if (paymentsMethods != null) {
            return Single.just(paymentsMethods)
        }

        // Only a success fills the cache, so after an error the next call goes to the network
        // again.
        return api.getVasPaymentMethods()
                .doOnSuccess { cachePaymentsMethods.set(it) }
    }
}
