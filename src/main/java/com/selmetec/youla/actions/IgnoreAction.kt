/*
 * Defines an action that carries nothing: its id is always -1, analytics always reads null, and
 * assignments to analytics are dropped.
 */
package com.selmetec.youla.actions

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class IgnoreAction : Action {

    @IgnoredOnParcel
    override val id: Int
        get() = -1

    override var analytics: String?
        get() = null
        set(s) {}

    override fun describeContents() = 0
}
