/*
 * Parcelable promo model handed to StorePromoActivity; Parcelize generates the parcel code from
 * the constructor properties, so each property must stay parcelable.
 */
package com.selmetec.youla.store.store_promo.domain

import android.os.Parcelable
import com.selmetec.youla.payment_services.TariffActionType
import kotlinx.parcelize.Parcelize

@Parcelize
class StorePromoEntity(
    val headerDescription: String,
    val actionButtonText: String,
    val actionButtonDescription: String,
    val actionType: TariffActionType,
    val tariffId: String?,
    val optionSlug: String?,
) : Parcelable {
}
