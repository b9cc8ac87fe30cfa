package com.selmetec.youla.domain.interactors

import com.selmetec.youla.adapters.UIEvent

import io.reactivex.Flowable

/**
 * Web payment screen: UI events, navigation, retry handling, and success reporting.
 */
interface WebViewPaymentInteractor {
    fun getUiEvents(): Flowable<UIEvent>
    fun back()
    fun retry()
    fun cancelRetry()

    fun successWebPay()
}
