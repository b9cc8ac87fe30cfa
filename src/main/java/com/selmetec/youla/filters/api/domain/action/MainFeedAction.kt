/*
 * Parcelable Action that carries a Filter and mutable analytics text through a parcel.
 */
package com.selmetec.youla.filters.api.domain.action

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.filters.api.data.model.Filter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class MainFeedAction(
    val filter: Filter,
    @Volatile override var analytics: String? = null
) : Action {
    /**
     * Constant id, skipped when parcelling.
     */
    @IgnoredOnParcel
    override val id: Int = 77
}
