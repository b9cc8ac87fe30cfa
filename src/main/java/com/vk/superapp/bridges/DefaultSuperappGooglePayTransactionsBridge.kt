/*
 * Fallback payment-transaction bridge that logs each call and otherwise does nothing. No payments
 * client is ever created, and no transaction request is ever started. The class is open, so a host
 * can replace single methods.
 */
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import com.vk.superapp.bridges.dto.GooglePayTransactionRequest
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Single

open class DefaultSuperappGooglePayTransactionsBridge : SuperappGooglePayTransactionsBridge {

    override fun isReadyToPayViaGoogle(): Single<Boolean> {
        WebLogger.d("DefaultSuperappVkPayBridge.isReadyToPayViaGoogle was called.")
        // Emits false right away, so callers treat paying through this bridge as unavailable
        // before they build a request.
        return Single.just(false)
    }

    override fun makeTransactionRequest(
        googlePayTransactionRequest: GooglePayTransactionRequest,
        activity: Activity,
        requestCode: Int
    ) {
        WebLogger.d("DefaultSuperappVkPayBridge.makeTransactionRequest was called.")
    }

    override fun initPaymentsClient(context: Context, isProduction: Boolean) {
        WebLogger.d("DefaultSuperappVkPayBridge.initPaymentsClient was called.")
    }
}
