package com.selmetec.youla.messenger.ui.chat

import javax.inject.Inject

class ChatAntiFraudInteractor @Inject constructor(){

    /**
     * Both checks match anywhere inside the message, not only the whole text.
     */
    fun isMessageContainsEmail(message: String): Boolean {
        return emailRegex().containsMatchIn(message)
    }

    fun isMessageContainsPhone(message: String): Boolean {
        return phoneRegex().containsMatchIn(message)
    }

}

/**
 * An address of the form name@domain.zone.
 */
internal fun emailRegex(): Regex = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")

/**
 * A Russian mobile or city number: +7, 7 or 8 and ten digits, with optional spaces, dashes and
 * brackets between the groups (+7 (912) 345-67-89, 89123456789).
 */
internal fun phoneRegex(): Regex =
    Regex("(\\+7|7|8)[\\s\\-]*\\(?\\d{3}\\)?[\\s\\-]*\\d{3}[\\s\\-]*\\d{2}[\\s\\-]*\\d{2}")
