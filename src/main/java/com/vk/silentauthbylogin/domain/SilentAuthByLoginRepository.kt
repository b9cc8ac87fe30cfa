/*
 * Contract for querying and recording login use and loading exchange tokens; loading needs an
 * Android Context.
 */
package com.vk.silentauthbylogin.domain

import android.content.Context

interface SilentAuthByLoginRepository {
    fun isAlreadyUsed(login: String): Boolean
    fun loadExchangeTokens(context: Context, login: String): List<ExchangeTokenForSilentLogin>

    fun markLoginUsed(login: String)
    fun disableUsing()
}
