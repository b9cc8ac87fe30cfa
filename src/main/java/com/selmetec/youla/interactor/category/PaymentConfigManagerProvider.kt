/*
 * Builds a PaymentConfigManager for the current user with the same arguments that
 * CheckPaymentConfigInteractor uses, leaving any checks to the caller.
 */
package com.selmetec.youla.interactor.category

import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.payment.PaymentConfigManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Single
import javax.inject.Inject

class PaymentConfigManagerProvider @Inject constructor(
    private val userInfoProvider: CurrentUserInfoProvider,
    private val requestManager: RequestManager,
    private val schedulersFactory: SchedulersFactory,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Every subscription maps the user from getUserSingle to a new manager with its own
     * DisposableDelegateImpl; nothing is cached, and a user loading error passes through.
     */
    fun getPaymentConfigManager(): Single<PaymentConfigManager> {
        return userInfoProvider.getUserSingle()
            .map { t: UserEntity ->
                PaymentConfigManager(
                    requestManager, t,
                    false, DisposableDelegateImpl(),
                    schedulersFactory, apiUrlProvider
                )
            }
    }
}
