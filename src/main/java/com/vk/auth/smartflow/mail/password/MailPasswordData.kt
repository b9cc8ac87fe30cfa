/*
 * Parcelable screen arguments holding an email and an optional sid.
 */
package com.vk.auth.smartflow.mail.password

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailPasswordData(
    val email: String,
    val sid: String?
) : Parcelable
