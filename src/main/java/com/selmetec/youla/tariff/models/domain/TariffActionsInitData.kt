package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import kotlinx.parcelize.Parcelize

/**
 * @param type action type
 * @param choiceActions Actions for dialog choice
 */
@Parcelize
class TariffActionsInitData(
    val type: String,
    val choiceActions: List<TariffActionChoice>,
    val priceSetId: String?,
    val tariffId: String?
) : Parcelable
