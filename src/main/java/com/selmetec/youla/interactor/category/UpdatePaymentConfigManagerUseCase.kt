/*
 * Builds a PaymentConfigManager for the current user. It takes the first value of the account
 * manager's user observable and wraps it together with the request manager, false and a new
 * DisposableDelegateImpl.
 */
package com.selmetec.youla.interactor.category

import android.os.Bundle

import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.payment.PaymentConfigManager
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Single

import javax.inject.Inject

class UpdatePaymentConfigManagerUseCase @Inject constructor(
        private val accountManager: YAccountManager,
        private val requestManager: YRequestManager,
        schedulersFactory: SchedulersFactory
) : SingleUseCaseAbstract<PaymentConfigManager>(schedulersFactory) {

    override fun buildSubscription(): Single<PaymentConfigManager> {
        return accountManager.getUserObservable(null)
                .firstOrError()
                .map {
                    PaymentConfigManager(
                            requestManager,
                            it,
                            false,
                            DisposableDelegateImpl()
                    )
                }
    }

    /**
     * No arguments are read, so both execute overloads give the same result.
     */
    override fun parseArgs(args: Bundle) { }
}
