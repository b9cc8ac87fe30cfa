/*
 * Turns the callback-based payment category check of PaymentConfigManager into an Rx Single. The
 * current user is fetched, a manager is built for them, and the check's listener result becomes
 * the Single's success or error.
 */
package com.selmetec.youla.interactor.category

import com.selmetec.youla.models.category.Category
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.YError
import com.selmetec.youla.payment.PaymentConfigManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

class CheckPaymentConfigInteractor @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val requestManager: RequestManager,
    private val schedulersFactory: SchedulersFactory,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * A fresh manager with its own DisposableDelegateImpl is built on every subscription; nothing
     * is cached between calls.
     */
    private fun loadPaymentConfigManager(): Single<PaymentConfigManager> {
        return currentUserInfoProvider.getUserSingle()
            .map {
                PaymentConfigManager(
                    requestManager,
                    it,
                    false,
                    DisposableDelegateImpl(),
                    schedulersFactory,
                    apiUrlProvider
                )
            }
    }

    /**
     * A user loading error ends the Single before any check starts.
     */
    fun checkPaymentCategory(category: Category): Single<CheckedPaymentCategoryData> {
        val paymentConfigManagerSingle = loadPaymentConfigManager()
        // The check runs inside Single.create, so it starts only once the user has been emitted
        // and the inner Single is subscribed.
        return paymentConfigManagerSingle.flatMap { t: PaymentConfigManager ->
            Single.create { emitter: SingleEmitter<CheckedPaymentCategoryData> ->
                t.checkPaymentCategory(
                    category,
                    object : PaymentConfigManager.OnCheckPaymentListener {
                        // The Single terminates only when one of these two callbacks runs.
                        override fun onConfigLoaded(
                            isPaymentEnabled: Boolean,
                            isPromoNotShowed: Boolean
                        ) {
                            // paymentConfig is read from the manager at callback time, not when
                            // the manager was built.
                            emitter.onSuccess(
                                CheckedPaymentCategoryData(
                                    isPaymentEnabled,
                                    isPromoNotShowed,
                                    t.paymentConfig
                                )
                            )
                        }

                        // The YError is passed on unchanged as the Single's error.
                        override fun onConfigLoadError(yError: YError) {
                            emitter.onError(yError)
                        }
                    })
            }
        }
    }
}
