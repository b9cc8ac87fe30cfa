// Stand-in for the maker's SuperApp SDK VK Pay card security code (com.vk.superapp.vkpay.checkout.feature.confirmation.newcard.model.Cvc): three or four digits.
package com.vk.superapp.vkpay.checkout.feature.confirmation.newcard.model

import java.io.Serializable

internal data class Cvc(
    val value: String,
) : Serializable {
    init {
        require(value.length in 3..4 && value.all { it.isDigit() }) { "CVC must have 3 or 4 digits" }
    }

    override fun toString(): String = "Cvc(***)"
}
