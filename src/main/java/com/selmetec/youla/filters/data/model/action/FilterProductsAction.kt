/*
 * Parcelable Action that carries a Filter, with a fixed id of 31.
 */
package com.selmetec.youla.filters.data.model.action

import com.selmetec.youla.actions.Action
import com.selmetec.youla.filters.data.model.Filter
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterProductsAction @JvmOverloads constructor(
    val filter: Filter,
    @Volatile override var analytics: String? = null
) : Action {

    override val id: Int = 31
}
