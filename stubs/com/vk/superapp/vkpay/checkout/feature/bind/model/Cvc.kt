// Stand-in for the maker's SuperApp SDK VK Pay card security code (com.vk.superapp.vkpay.checkout.feature.bind.model.Cvc): three or four digits.
package com.vk.superapp.vkpay.checkout.feature.bind.model

import java.io.Serializable

public data class Cvc(
    val value: String,
) : Serializable {
    init {
        require(value.length in 3..4 && value.all { it.isDigit() }) { "CVC must have 3 or 4 digits" }
    }

    override fun toString(): String = "Cvc(***)"
}
