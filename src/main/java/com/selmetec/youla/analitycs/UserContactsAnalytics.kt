/*
 * Defines the contract for reporting that a user requested someone's contact details.
 */
package com.selmetec.youla.analitycs

interface UserContactsAnalytics {
    fun userContactsRequest(currentSource: Source?, productId: String? = null, chatId: String? = null)
}
