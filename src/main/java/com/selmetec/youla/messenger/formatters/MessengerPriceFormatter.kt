package com.selmetec.youla.messenger.formatters

/**
 * Formats a Long price as display text, given a caller-supplied zeroCostText.
 */
interface MessengerPriceFormatter {
    fun format(price: Long, zeroCostText: String): String
}
