/*
 * Contract for reporting a call-button press, where the product and chat ids may be left out.
 */
package com.selmetec.youla.analitycs

interface ContactsCallButtonAnalytics {
    fun pressCallButton(currentSource: Source?, productId: String? = null, chatId: String? = null)
}
