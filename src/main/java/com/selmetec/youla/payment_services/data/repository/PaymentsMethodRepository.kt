/*
 * Serves payment methods per feature. They are loaded from the API once, and later requests are
 * answered from an in-memory map that each successful load fills.
 */
package com.selmetec.youla.payment_services.data.repository

import com.selmetec.youla.data.model.payments.PaymentMethod
import com.selmetec.youla.payment_services.data.api.PaymentsMethodApi
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class PaymentsMethodRepository @Inject constructor(
        private val paymentsMethodApi: PaymentsMethodApi
) {
    private val vasPaymentMethodsCache = ConcurrentHashMap<String, List<PaymentMethod<*>>>()

    private fun fetchPaymentMethods(feature: String): Single<List<PaymentMethod<*>>> =
            vasPaymentMethodsCache[feature]
                    ?.takeIf { vasPaymentMethodsCache.containsKey(feature) }
                    ?.let { Single.just(it) }
                    ?: paymentsMethodApi.getVasPaymentMethods(feature)
                            .doOnSuccess { vasPaymentMethodsCache[feature] = it }

    /**
     * Single.defer runs the cache check at subscription time, so a Single built before the first
     * load finishes still uses cached data.
     */
    fun getPaymentsMethods(feature: String): Single<List<PaymentMethod<*>>> = Single.defer {
        fetchPaymentMethods(feature)
    }
}
