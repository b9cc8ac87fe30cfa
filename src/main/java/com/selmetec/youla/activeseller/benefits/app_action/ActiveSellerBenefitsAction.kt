/*
 * Wraps the screen the user came from into the benefits action; `id` is fixed at 77 and left out
 * of the parcel.
 */
package com.selmetec.youla.activeseller.benefits.app_action

import android.os.Parcelable

import com.selmetec.youla.actions.Action
import com.selmetec.youla.analitycs.Source

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSellerBenefitsAction(
    val prevSource: Source,
    @Volatile override var analytics: String? = null
) : Action, Parcelable {
    /**
     * A restored instance gets this initializer value again.
     */
    @IgnoredOnParcel
    override val id: Int = 77
}
