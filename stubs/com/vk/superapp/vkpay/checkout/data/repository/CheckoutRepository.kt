// Stand-in for the maker's SuperApp SDK VK Pay checkout repository (com.vk.superapp.vkpay.checkout.data.repository.CheckoutRepository), the calls the checkout presenters make.
package com.vk.superapp.vkpay.checkout.data.repository

import com.vk.superapp.api.dto.checkout.domain.CardIdStatused
import com.vk.superapp.api.dto.checkout.domain.PayOperation
import com.vk.superapp.api.dto.checkout.domain.PinForgot
import com.vk.superapp.api.dto.checkout.domain.Statused
import com.vk.superapp.api.dto.checkout.domain.TokenCreate
import com.vk.superapp.vkpay.checkout.data.model.InitCheckout
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import io.reactivex.rxjava3.core.Single

interface CheckoutRepository {
    /** Amount of the order in minor units. */
    val amountToPay: Int
    val transactionCurrency: String
    /** Seconds before a new PIN-reset code may be asked. */
    val resetPinIntervalSec: Int

    fun init(forceLoad: Boolean = false): Single<InitCheckout>
    fun setCurrentMethod(method: PayMethodData)
    fun deleteBindCard(cardId: String): Single<CardIdStatused>
    fun payByCard(cardId: String): Single<PayOperation>
    fun createToken(pin: String): Single<TokenCreate>
    fun forgotPin(): Single<PinForgot>
    fun checkPinCode(code: String, forgotId: String?): Single<Statused>
    fun setPin(code: String, pin: String, forgotId: String?): Single<Statused>
}
