/*
 * A Parcelable payload for the tariff notification dialog: its text and the tariff action to run,
 * with a tariff id that may be null.
 */
package com.selmetec.youla.store.domain.models

import android.os.Parcelable
import com.selmetec.youla.payment_services.TariffActionType
import kotlinx.parcelize.Parcelize

@Parcelize
class StoreTariffNotificationData(
    val title: String,
    val message: String,
    val buttonText: String,
    val actionType: TariffActionType,
    val tariffId: String?,
) : Parcelable
