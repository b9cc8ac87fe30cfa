package com.vk.superapp.vkpay.checkout.feature.bind.model

import java.io.Serializable

/**
 * Срок окончания действия карты в формате MM/yy
 * @param month [Int] месяц
 * @param year [Int] год
 */
public data class ExpireDate(
    val month: Int,
    val year: Int,
) : Serializable {
    override fun toString(): String {
        // Pads only the month: ExpireDate(3, 27) gives "03/27".
        val month = if (month < 10) {
            "0$month"
        } else {
            month.toString()
        }
        return month + "/" + year
    }

    public companion object {
        private val dateRegex = "\\d{2}/\\d{2}".toRegex()

        /**
         * Parse from MM/yy date format
         * @throws IllegalArgumentException, NumberFormatException
         */
        public fun from(expireDateFormFormat: String): ExpireDate {
            // Needs exactly two digits on each side, so "3/27" or "03/2027" throw
            // IllegalArgumentException.
            require(dateRegex.matches(expireDateFormFormat)) { "Date must have dd/mm format" }
            val (month, year) = expireDateFormFormat.split("/").map { it.toInt() }
            return ExpireDate(month, year)
        }
    }
}
