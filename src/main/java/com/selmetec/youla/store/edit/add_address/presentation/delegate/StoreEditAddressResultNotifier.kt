/*
 * Scoped stream carrying address edit results from the editor to listeners; postResult pushes only
 * to current subscribers, with no replay for later ones.
 */
package com.selmetec.youla.store.edit.add_address.presentation.delegate

import com.selmetec.youla.di.scope.payments.StoreScope
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

@StoreScope
class StoreEditAddressResultNotifier @Inject constructor() {
    private val processor = PublishProcessor.create<EditAddressResult>()

    val result: Flowable<EditAddressResult>
        get() = processor

    fun postResult(result: EditAddressResult) {
        processor.onNext(result)
    }
}
