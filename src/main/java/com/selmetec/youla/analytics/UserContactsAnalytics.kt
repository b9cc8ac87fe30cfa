/*
 * Declares one hook for reporting a user-contacts request; source, product and chat are all
 * optional.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.model.Source

interface UserContactsAnalytics {
    fun userContactsRequest(currentSource: Source? = null, productId: String? = null, chatId: String? = null)
}
