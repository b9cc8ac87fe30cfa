package com.selmetec.youla.actions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AutoAnswersAction: Action, Parcelable {
    /**
     * Every instance reports the fixed id -1; the class carries no state.
     */
    override val id: Int
        get() = -1

    // Analytics are not kept for this action: always null, assignments are ignored.
    override var analytics: String?
        get() = null
        set(value) {}
}
