/*
 * Holds a card expiry month and year, parsed from and printed as a two-digit mm/yy string.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.newcard.model

import java.io.Serializable

internal data class ExpireDate(
    val month: Int,
    val year: Int
) : Serializable {

    /**
     * Only the month is padded: month 3 with year 25 prints "03/25".
     */
    override fun toString(): String =
        (if (month < 10) "0$month" else month.toString()) + "/$year"

    internal companion object {

        private val datePattern = "\\d{2}/\\d{2}".toRegex()

        /**
         * Takes a date in mm/yy format.
         *
         * @param expireDateFormFormat expire date
         */
        fun from(expireDateFormFormat: String): ExpireDate {
            // Each side needs exactly two digits, so "3/25" or "03/2025" throws
            // IllegalArgumentException.
            require(expireDateFormFormat.matches(datePattern)) {
                "Date must have dd/mm format"
            }
            return expireDateFormFormat.split("/").map { it.toInt() }
                .let { ExpireDate(it[0], it[1]) }
        }
    }

}
