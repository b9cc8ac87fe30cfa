/*
 * Parcelable user record with a required name and an optional image and phone.
 */
package com.vk.auth.oauth.component.impl.bind

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
internal data class UiSilentUser(
    val username: String,
    val image: String?,
    val phone: String?
) : Parcelable
