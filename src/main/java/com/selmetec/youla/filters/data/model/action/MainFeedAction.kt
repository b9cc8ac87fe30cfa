/*
 * Parcelable Action that wraps a Filter; analytics is written into the parcel, while the constant
 * id is left out of it.
 */
package com.selmetec.youla.filters.data.model.action

import com.selmetec.youla.actions.Action
import com.selmetec.youla.filters.data.model.Filter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class MainFeedAction(
    val filter: Filter,
    @Volatile override var analytics: String? = null
) : Action {

    @IgnoredOnParcel
    override val id: Int = 77
}
