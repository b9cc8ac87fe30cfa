/*
 * Holds a migrate block's content as a Parcelable: title, message, button label and a
 * TariffActionType.
 */
package com.selmetec.youla.tariff.models.presentation

import android.os.Parcelable

import com.selmetec.youla.payment_services.TariffActionType

import kotlinx.parcelize.Parcelize

@Parcelize
class TariffSwitchBlockMigrate(
    val title: String,
    val message: String,
    val buttonText: String,
    val action: TariffActionType
) : Parcelable
