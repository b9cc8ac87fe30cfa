/*
 * Parcelable Action carrying a Filter; @JvmOverloads adds a filter-only constructor for Java
 * callers, leaving analytics null.
 */
package com.selmetec.youla.filters.api.domain.action

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.filters.api.data.model.Filter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchFeedAction @JvmOverloads constructor(
    val filter: Filter,
    @Volatile override var analytics: String? = null
) : Action {
    /**
     * Fixed id, kept out of the parcel.
     */
    @IgnoredOnParcel
    override val id = -1
}
