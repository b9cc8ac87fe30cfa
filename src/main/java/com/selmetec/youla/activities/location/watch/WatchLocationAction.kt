/*
 * Parcelable Action that carries WatchLocationData, with its id fixed at -1 and analytics
 * initially null.
 */
package com.selmetec.youla.activities.location.watch

import com.selmetec.youla.actions.Action
import kotlinx.parcelize.Parcelize

@Parcelize
class WatchLocationAction(val data: WatchLocationData): Action {
    override var analytics: String? = null

    private val actionId: Int = -1

    override val id: Int
        get() = actionId
}
