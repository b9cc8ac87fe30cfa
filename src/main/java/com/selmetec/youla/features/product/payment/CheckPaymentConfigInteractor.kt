/*
 * Builds a PaymentConfigManager for the current user and wraps its callback-based category check
 * in an RxJava Single. checkPaymentCategory first resolves the user through
 * loadPaymentConfigManager, then flatMaps into createPaymentSingle, which turns the listener's two
 * callbacks into success or error. A new manager with its own DisposableDelegateImpl is built on
 * every call, so no state is shared between checks.
 */
package com.selmetec.youla.features.product.payment

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.utils.YError
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Single
import javax.inject.Inject

class CheckPaymentConfigInteractor @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val requestManager: RequestManager,
    private val schedulersFactory: SchedulersFactory,
    private val apiUrlProvider: ApiUrlProvider,
    private val appAlertManager: AppAlertManager,
) {
    /**
     * Nothing runs until the returned Single is subscribed; each subscription fetches the user
     * again and creates a fresh manager before it checks the category.
     */
    fun checkPaymentCategory(category: Category): Single<CheckedPaymentCategoryData> {
        return loadPaymentConfigManager()
            .flatMap { paymentConfigManager ->
                createPaymentSingle(category, paymentConfigManager)
            }
    }

    private fun createPaymentSingle(
        category: Category,
        paymentConfigManager: PaymentConfigManager
    ): Single<CheckedPaymentCategoryData> {
        // Single.create defers the call to paymentConfigManager.checkPaymentCategory until
        // subscription, and the emitter takes only the first terminal event, so later listener
        // callbacks do not reach downstream observers.
        return Single.create<CheckedPaymentCategoryData> { emitter ->
            paymentConfigManager.checkPaymentCategory(
                category,
                object : PaymentConfigManager.OnCheckPaymentListener {
                    override fun onConfigLoaded(
                        isPaymentEnabled: Boolean,
                        isPromoNotShowed: Boolean
                    ) {
                        // The manager's paymentConfig is read when the loaded callback fires, so
                        // it holds whatever the manager has at the end of its check.
                        emitter.onSuccess(
                            CheckedPaymentCategoryData(
                                isPaymentEnabled = isPaymentEnabled,
                                isPromoNotShowed = isPromoNotShowed,
                                paymentConfig = paymentConfigManager.paymentConfig
                            )
                        )
                    }

                    // The YError is passed to onError, which accepts only a Throwable, so it
                    // becomes the Single's failure as it is.
                    override fun onConfigLoadError(yError: YError) {
                        emitter.onError(yError)
                    }

                }
            )
        }
    }

    /**
     * If getUserSingle fails, that error ends the chain before any manager is built or any
     * category is checked.
     */
    private fun loadPaymentConfigManager(): Single<PaymentConfigManager> {
        return currentUserInfoProvider.getUserSingle()
            .map { user ->
                PaymentConfigManager(
                    requestManager,
                    user,
                    false,
                    DisposableDelegateImpl(),
                    schedulersFactory,
                    apiUrlProvider,
                    appAlertManager
                )
            }
    }
}
