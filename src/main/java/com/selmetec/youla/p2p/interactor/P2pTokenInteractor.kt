/*
 * Requests a p2p token from P2pApi on the work scheduler when the user is authorised; otherwise it
 * does nothing.
 */
package com.selmetec.youla.p2p.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.p2p.api.P2pApi

import javax.inject.Inject

import timber.log.Timber

class P2pTokenInteractor @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val p2pApi: P2pApi,
    private val schedulersFactory: SchedulersFactory
) {
    private fun logError(it: Throwable) {
        Timber.e(it)
    }

    fun load() {
        if (authStatusProvider.isAuthorised()) {
            // Errors are logged by doOnError and then consumed by the empty error handler, so they
            // do not reach the Rx global handler; the token value and the Disposable are
            // discarded.
            p2pApi
                .token
                .subscribeOn(schedulersFactory.work)
                .doOnError(::logError)
                .subscribe({ }, { })
        }
    }
}
