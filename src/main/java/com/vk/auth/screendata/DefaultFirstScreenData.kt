/*
 * Parcelable first-screen options: whether to open login-password entry, plus nullable
 * registration id and invite hash.
 */
package com.vk.auth.screendata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DefaultFirstScreenData(
    val openEnterLoginPassword: Boolean,
    val registrationUnauthorizedId: String?,
    val inviteHash: String?,
) : Parcelable
