/*
 * Pairs an authorized session with an optional exchange token.
 */
package com.vk.superapp.multiaccount.api

import com.vk.superapp.sessionmanagment.api.domain.Session

data class SessionWithExchangeToken(
    val session: Session.Authorized,
    val exchangeToken: String? = null
)
