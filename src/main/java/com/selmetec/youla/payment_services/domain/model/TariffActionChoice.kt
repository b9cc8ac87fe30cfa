/*
 * A Parcelable option the user can pick for a tariff action.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Here actionType is a raw String, not a TariffActionType.
 */
@Parcelize
class TariffActionChoice(
    val title: String,
    val description: String,
    val actionType: String
) : Parcelable
