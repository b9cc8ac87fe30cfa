/*
 * Outcome of an additional OAuth auth step, either Success or Error, carrying no data.
 */
package com.vk.auth.oauth.model

sealed class AdditionalOauthAuthResult {

    object Success : AdditionalOauthAuthResult()
    object Error : AdditionalOauthAuthResult()
}
