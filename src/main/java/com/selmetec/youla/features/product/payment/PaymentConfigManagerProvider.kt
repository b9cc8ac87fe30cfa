/*
 * Builds a PaymentConfigManager for the current user and hands it to the caller, the same step
 * CheckPaymentConfigInteractor performs privately. The user comes from CurrentUserInfoProvider and
 * is combined with the injected request, scheduler, URL and alert dependencies.
 */
package com.selmetec.youla.features.product.payment

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Single
import javax.inject.Inject

class PaymentConfigManagerProvider @Inject constructor(
    private val userInfoProvider: CurrentUserInfoProvider,
    private val requestManager: RequestManager,
    private val schedulersFactory: SchedulersFactory,
    private val apiUrlProvider: ApiUrlProvider,
    private val appAlertManager: AppAlertManager,
) {
    /**
     * Each subscription fetches the user again and yields a separate manager with its own
     * DisposableDelegateImpl, built from the same arguments, in the same order, as in the
     * interactor.
     */
    fun getPaymentConfigManager(): Single<PaymentConfigManager> {
        return userInfoProvider.getUserSingle().map { user ->
            PaymentConfigManager(
                requestManager, user, false, DisposableDelegateImpl(),
                schedulersFactory, apiUrlProvider, appAlertManager
            )
        }
    }
}
