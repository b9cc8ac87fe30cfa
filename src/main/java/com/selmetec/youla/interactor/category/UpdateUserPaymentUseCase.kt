/*
 * Sends the payment flag taken from the Bundle to the user service under the WALLET settings key,
 * and returns the payment flag of the updated user.
 */
package com.selmetec.youla.interactor.category

import android.os.Bundle

import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Single

import javax.inject.Inject

import org.json.JSONObject

class UpdateUserPaymentUseCase @Inject constructor(
        private val userService: UserService,
        schedulersFactory: SchedulersFactory
): SingleUseCaseAbstract<Boolean>(schedulersFactory) {
    private var paymentEnabled = false
    private val WALLET = "wallet"
    private val PAYMENT_ENABLED = "payment_enabled"

    override fun buildSubscription(): Single<Boolean> {
        // The JSON builder is passed as a function reference, so paymentEnabled is read when the
        // service calls it, not when the Single is built.
        return userService.updateCurrentUserSettings(WALLET, this::getUserPaymentPostJson)
                .map { it.isPaymentEnabled }
    }

    override fun parseArgs(args: Bundle) {
        // getBoolean returns false when the key is missing.
        paymentEnabled = args.getBoolean("payment_enabled")
    }

    private fun getUserPaymentPostJson(): JSONObject {
        val json = JSONObject()
        json.put(PAYMENT_ENABLED, paymentEnabled)
        return json
    }
}
