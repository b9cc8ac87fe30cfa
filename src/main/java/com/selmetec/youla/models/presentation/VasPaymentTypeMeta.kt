/*
 * Parcelable list metadata holding one payment option's id, card id, phone number and integer
 * method type.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable

import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VasPaymentTypeMeta(
    val id: String,
    val cardId: String,
    val phoneNumber: String,
    val paymentMethodType: Int,
    override val metaId: Int = META_ID
) : AdapterItemMeta, Parcelable {
    companion object {
        /**
         * Default metaId for every instance unless the caller passes another.
         */
        private const val META_ID = -6098
    }
}
