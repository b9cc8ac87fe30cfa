/*
 * Store-scoped relay for selection results: postResult pushes into a PublishProcessor, and
 * getResult exposes it as a Flowable.
 */
package com.selmetec.youla.store.edit.product_select.presentation.delegate

import com.selmetec.youla.di.scope.payments.StoreScope

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

@StoreScope
class StoreEditProductSelectNotifier @Inject constructor() {
    /**
     * PublishProcessor keeps no history, so results posted before a subscription are lost.
     */
    private val resultProcessor: PublishProcessor<SelectProductResult> = PublishProcessor.create()

    fun getResult(): Flowable<SelectProductResult> {
        return resultProcessor
    }

    fun postResult(result: SelectProductResult) {
        resultProcessor.onNext(result)
    }
}
