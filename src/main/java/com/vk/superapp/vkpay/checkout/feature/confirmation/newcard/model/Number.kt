/*
 * Wraps a card number string that must pass length and Luhn checks when it is constructed, and can
 * generate random numbers that pass both.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.newcard.model

import com.vk.superapp.vkpay.checkout.feature.confirmation.newcard.LuhnChecker
import java.io.Serializable
import kotlin.random.Random

internal data class Number(
    val value: String
) : Serializable {
    init {
        require(value.length in 16..19) { "Card number must have 16..19 digits" }
        require(LuhnChecker().isNumberValid(value)) { "Invalid card number" }
    }

    companion object {
        val randomNumber: Number
            get() = StringBuilder().let { sb ->
                do {
                    sb.setLength(0)
                    // Four blocks from 1000..9998 make 16 digits, and the loop repeats until the
                    // checksum passes; each read of randomNumber builds a new number.
                    repeat(4) { sb.append(Random.nextInt(1000, 9999).toString()) }
                } while (!LuhnChecker().isNumberValid(sb.toString()))
                Number(sb.toString())
            }
    }
}
