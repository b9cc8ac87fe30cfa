/*
 * Holds a name, optional avatar and exchange token; INVALID uses empty strings and no avatar.
 */
package com.vk.auth.api.models

data class ExchangeLoginData(
        val name: String,
        val avatar: String?,
        val exchangeToken: String
) {
    companion object {
        val INVALID = ExchangeLoginData("", null, "")
    }
}
