/*
 * Encodes bytes as unpadded, unwrapped URL-safe Base64, the form PKCE values use.
 */
package com.vk.auth.oauth.secure.helper

import android.util.Base64

fun toBase64Pkce(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
