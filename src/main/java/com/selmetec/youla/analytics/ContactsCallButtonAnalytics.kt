/*
 * Reports a press of the call button from contacts, with optional product and chat ids.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.model.Source

interface ContactsCallButtonAnalytics {
    fun pressCallButton(currentSource: Source?, productId: String? = null, chatId: String? = null)
}
