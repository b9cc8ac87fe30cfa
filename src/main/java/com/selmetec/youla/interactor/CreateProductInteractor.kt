/*
 * Wraps three use cases in callback-style methods. Each method packs its argument into a new
 * Bundle under a fixed key. It then calls the use case's execute with the caller's success and
 * failure consumers. It returns the resulting Disposable so the caller can cancel the work. No
 * state is kept between calls.
 */
package com.selmetec.youla.interactor

import android.os.Bundle

import com.selmetec.youla.interactor.category.LoadAddressWithContactUseCase
import com.selmetec.youla.interactor.category.UpdatePaymentConfigManagerUseCase
import com.selmetec.youla.interactor.category.UpdateUserPaymentUseCase
import com.selmetec.youla.models.dynamic.AbsDynamicItem
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.payment.PaymentConfigManager

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.Pair

import javax.inject.Inject

class CreateProductInteractor @Inject constructor(
    private val updatePaymentConfigManagerUseCase: UpdatePaymentConfigManagerUseCase,
    private val updateUserUseCase: UpdateUserPaymentUseCase,
    private val loadAddressWithContactUseCase: LoadAddressWithContactUseCase
) {
    fun loadPaymentConfig(success: Consumer<PaymentConfigManager>, failure: Consumer<Throwable>): Disposable {
        // An empty Bundle is passed because loading the payment config takes no arguments here.
        return updatePaymentConfigManagerUseCase.execute(Bundle(), success, failure)
    }

    fun loadAddressWithContact(subCategoryId: String, success: Consumer<Pair<List<AbsDynamicItem>, ExtendedLocation?>>, failure: Consumer<Throwable>): Disposable {
        val bundle = Bundle()
        // The id reaches the use case only through this string key, so the literal must stay in
        // step with whatever reads the bundle.
        bundle.putString("category_id", subCategoryId)
        return loadAddressWithContactUseCase.execute(bundle, success, failure)
    }

    fun updatePayment(paymentEnabled: Boolean, success: Consumer<Boolean>, failure: Consumer<Throwable>): Disposable {
        val bundle = Bundle()
        // As with category_id, the flag reaches the use case only under this literal key.
        bundle.putBoolean("payment_enabled", paymentEnabled)
        return updateUserUseCase.execute(bundle, success, failure)
    }
}
