// Stand-in for the maker's SuperApp SDK VK Pay checkout repository access (com.vk.superapp.vkpay.checkout.data.requireRepository): no payment service here, so every payment call fails (unpaid).
package com.vk.superapp.vkpay.checkout.data

import com.vk.superapp.api.dto.checkout.domain.CardIdStatused
import com.vk.superapp.api.dto.checkout.domain.PayOperation
import com.vk.superapp.api.dto.checkout.domain.PinForgot
import com.vk.superapp.api.dto.checkout.domain.Statused
import com.vk.superapp.api.dto.checkout.domain.TokenCreate
import com.vk.superapp.vkpay.checkout.data.model.InitCheckout
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.data.repository.CheckoutRepository
import io.reactivex.rxjava3.core.Single

fun requireRepository(): CheckoutRepository = UnpaidCheckoutRepository

/** Offers no payment method and refuses every operation: nothing is ever paid. */
internal object UnpaidCheckoutRepository : CheckoutRepository {
    override val amountToPay: Int = 0
    override val transactionCurrency: String = "RUB"
    override val resetPinIntervalSec: Int = 60

    private fun <T : Any> refused(): Single<T> =
        Single.error(UnsupportedOperationException("Payments are not available in this build"))

    override fun init(forceLoad: Boolean): Single<InitCheckout> = Single.just(InitCheckout(emptyList()))
    override fun setCurrentMethod(method: PayMethodData) = Unit
    override fun deleteBindCard(cardId: String): Single<CardIdStatused> = refused()
    override fun payByCard(cardId: String): Single<PayOperation> = refused()
    override fun createToken(pin: String): Single<TokenCreate> = refused()
    override fun forgotPin(): Single<PinForgot> = refused()
    override fun checkPinCode(code: String, forgotId: String?): Single<Statused> = refused()
    override fun setPin(code: String, pin: String, forgotId: String?): Single<Statused> = refused()
}
