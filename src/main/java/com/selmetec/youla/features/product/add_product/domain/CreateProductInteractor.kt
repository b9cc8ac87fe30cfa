/*
 * Packs plain arguments into a Bundle and hands it, with the caller's callbacks, to a use case's
 * execute. The returned Disposable belongs to the caller, who must dispose it.
 */
package com.selmetec.youla.features.product.add_product.domain

import android.os.Bundle
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AbsDynamicItem
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CreateProductInteractor @Inject constructor(
        private val updateUserUseCase: UpdateUserPaymentUseCase,
        private val loadAddressWithContactUseCase: LoadAddressWithContactUseCase,
) {

    fun loadAddressWithContact(
            subCategoryId: String,
            success: Consumer<Pair<List<AbsDynamicItem>, ExtendedLocation?>>,
            failure: Consumer<Throwable>): Disposable {
        val arguments = Bundle()
        // The id is stored under DATA_CATEGORY_ID because LoadAddressWithContactUseCase.parseArgs
        // reads it back from that key.
        arguments.putString(DATA_CATEGORY_ID, subCategoryId)
        return loadAddressWithContactUseCase.execute(arguments, success, failure)
    }

    fun updatePayment(
        paymentEnabled: Boolean,
        success: Consumer<Boolean>,
        failure: Consumer<Throwable>): Disposable {
        // The flag travels only inside this Bundle, under DATA_PAYMENT_ENABLED.
        val arguments = Bundle().apply {
            putBoolean(DATA_PAYMENT_ENABLED, paymentEnabled)
        }
        return updateUserUseCase.execute(arguments, success, failure)
    }
}
