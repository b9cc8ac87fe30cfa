/*
 * Parcelable authorization-code result with the code verifier, client id and redirect URI.
 */
package com.vk.auth.oauth.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class AuthCodeResult(
    val authCode: String,
    val codeVerifier: String,
    val clientId: String,
    val redirectUri: String
) : Parcelable
