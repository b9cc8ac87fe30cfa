/*
 * Parcelable action carrying a stores feed Filter and an optional, volatile analytics string; its
 * id is always -1.
 */
package com.selmetec.youla.filters.data.model.action

import android.os.Parcelable
import com.selmetec.youla.actions.Action
import com.selmetec.youla.filters.data.model.Filter
import kotlinx.parcelize.Parcelize

@Parcelize
class StoresFeedAction @JvmOverloads constructor(
    val filter: Filter,
    @field:Volatile
    override var analytics: String? = null
) : Action, Parcelable {

    override val id: Int = -1

}
