// Stand-in for the maker's SuperApp SDK VK Pay checkout payment methods (com.vk.superapp.vkpay.checkout.data.model), with the members the checkout screens read.
package com.vk.superapp.vkpay.checkout.data.model

import androidx.annotation.DrawableRes

/** One way to pay in the methods list; the list shows them in [order]. */
sealed class PayMethodData(private val order: Int) : Comparable<PayMethodData> {
    override fun compareTo(other: PayMethodData): Int = order.compareTo(other.order)
}

/** The wallet's own balance, in minor units. */
data class VkPay(val balance: Int) : PayMethodData(0)

/** No wallet yet: the row offers to create one. */
object NoVkPay : PayMethodData(0)

/** A bound card. */
data class Card(
    val id: String,
    val cardMask: String,
    val expDate: String,
    val issuer: Issuer = Issuer.UNKNOWN,
) : PayMethodData(1) {
    enum class Issuer(@DrawableRes val themedIcon: Int) { VISA(0), MASTERCARD(0), MIR(0), MAESTRO(0), UNKNOWN(0) }
}

object GooglePay : PayMethodData(2)

object Cash : PayMethodData(3)

/** The closing "add a card" row. */
object AddCardMethod : PayMethodData(4)

/** What the checkout start returns: the methods the user can pay with. */
data class InitCheckout(val paymentMethods: List<PayMethodData>)
