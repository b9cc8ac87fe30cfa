/*
 * Parcelable pair of an access token and its client id.
 */
package com.vk.auth.oauth.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class AccessTokenResult(
    val token: String,
    val clientId: String
) : Parcelable
