/*
 * Parcelable set of values the calls settings screen is opened with: the current calls settings,
 * an optional phone number and the analytics source screen.
 */
package com.selmetec.youla.features.callssettings.presentation

import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.entity.CallsSettings
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallsSettingsScreenParams(
    val callsSettings: CallsSettings,
    val phoneNumber: String?,
    val sourceScreen: SourceScreen
) : Parcelable
