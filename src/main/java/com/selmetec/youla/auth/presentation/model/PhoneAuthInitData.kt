/*
 * Bundles the start-up parameters of the phone authentication flow into one Parcelable object.
 */
package com.selmetec.youla.auth.presentation.model

import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.Parcelize

@Parcelize
class PhoneAuthInitData constructor(
    val phone: String,
    val isFirstStart: Boolean = false,
    val mode: PhoneAuthMode,
    val action: Action,
    val sourceScreen: SourceScreen?,
    val authAction: String
): Parcelable
