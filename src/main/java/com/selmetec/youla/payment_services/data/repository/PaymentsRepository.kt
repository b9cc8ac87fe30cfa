/*
 * Sends payment requests to a URL the caller supplies. Phone and wallet payments post their
 * parameters as JSON text, while a wallet upgrade passes only the wallet id under the key
 * wallet_id.
 */
package com.selmetec.youla.payment_services.data.repository

import com.selmetec.youla.payment_services.data.api.PaymentsApi
import com.selmetec.youla.payment_services.models.domain.PayPhoneParams
import com.selmetec.youla.payment_services.models.domain.PayWalletParams
import io.reactivex.Completable
import javax.inject.Inject

class PaymentsRepository @Inject constructor(
    private val paymentsApi: PaymentsApi
) {

    fun payViaPhone(url: String, params: PayPhoneParams): Completable =
        paymentsApi.postPayVia(url, params.toJson().toString())

    fun payViaWallet(url: String, params: PayWalletParams): Completable =
        paymentsApi.postPayVia(url, params.toJson().toString())

    fun payViaWalletUpgrade(url: String, params: PayWalletParams): Completable =
        paymentsApi.getPayVia(url, mapOf("wallet_id" to params.walletId))
}
