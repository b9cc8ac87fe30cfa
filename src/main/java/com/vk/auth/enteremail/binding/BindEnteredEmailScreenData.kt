/*
 * Immutable Parcelable holder of the values passed to the email-binding screen.
 */
package com.vk.auth.enteremail.binding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BindEnteredEmailScreenData(
    val sid: String,
    val email: String,
    val isSkippable: Boolean,
    val validateEmailTimeoutSecs: Int,
    val codeLength: Int
) : Parcelable
