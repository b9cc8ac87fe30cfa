/*
 * Holds a cancel block's title and message as a Parcelable that can travel through a Parcel.
 */
package com.selmetec.youla.tariff.models.presentation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TariffSwitchBlockCancel(
    val title: String,
    val message: String
) : Parcelable
