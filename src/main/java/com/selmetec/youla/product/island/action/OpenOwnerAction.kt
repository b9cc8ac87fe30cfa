/*
 * Parcelable action that carries the id of the owner to open. Its id is fixed at -1 and its
 * analytics starts as null.
 */
package com.selmetec.youla.product.island.action

import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

@Parcelize
class OpenOwnerAction(val userId: String) : Action {

    override var analytics: String? = null

    override val id: Int
        @Suppress("custom_get_set_order")
        get() = -1

    override fun isDefault() = super.isDefault()
}
