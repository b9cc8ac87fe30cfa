/*
 * Parcelable action that wraps WatchLocationData. Like OpenOwnerAction, its id is fixed at -1 and
 * its analytics starts as null.
 */
package com.selmetec.youla.product.island.action

import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

@Parcelize
class WatchLocationAction(
        val data: WatchLocationData
) : Action {

    override val id: Int
        @Suppress("custom_get_set_order")
        get() = -1

    override var analytics: String? = null

    override fun isDefault() = super.isDefault()
}
