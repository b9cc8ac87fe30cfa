/*
 * Checks a digit string against the Luhn checksum, which Number uses to reject malformed card
 * numbers.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.newcard

/**
 * Check if a card number is valid by Luhn rule
 */
internal class LuhnChecker {
    fun isNumberValid(value: String): Boolean {
        var sum = value.last().digitToInt()
        (value.length % 2).let { parity ->
            value.indices.reversed().drop(1).forEach { i ->
                var n = value[i].digitToInt()
                // This doubles every second digit counting from the right: with 16 digits, parity
                // 0 doubles indices 14, 12 … 0, and a doubled 7 gives 14 - 9 = 5.
                if (i % 2 == parity) {
                    n *= 2
                    if (n > 9) n -= 9
                }
                sum += n
            }
        }
        return sum % 10 == 0
    }
}
