/*
 * Parcelable Action around a Filter; @JvmOverloads lets Java callers omit analytics, and the
 * constant id is kept out of the parcel.
 */
package com.selmetec.youla.filters.data.model.action

import com.selmetec.youla.actions.Action
import com.selmetec.youla.filters.data.model.Filter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchFeedAction @JvmOverloads constructor(
    val filter: Filter,
    @Volatile override var analytics: String? = null
) : Action {
    @IgnoredOnParcel
    override val id: Int = -1
}
