/*
 * Parcelable action that records the source it was opened from; the fixed id 77 is kept out of the
 * parcel and set again by the constructor on restore.
 */
package com.selmetec.youla.activeseller.landing.app_action

import android.os.Parcelable
import com.selmetec.youla.actions.Action
import com.selmetec.youla.analitycs.Source
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSellerAction(
    val prevSource: Source,
    @Volatile override var analytics: String? = null
) : Action, Parcelable {
    @IgnoredOnParcel
    override val id: Int = 77
}
