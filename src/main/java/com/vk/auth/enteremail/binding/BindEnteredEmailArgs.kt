/*
 * Parcelable arguments for the email-binding screen; the timeout and code length may be null.
 */
package com.vk.auth.enteremail.binding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BindEnteredEmailArgs(
    val sid: String,
    val email: String,
    val isSkippable: Boolean,
    val validateEmailTimeoutSecs: Int?,
    val codeLength: Int?
) : Parcelable
