/*
 * Action whose only parceled state is the analytics string; its id is fixed at 0.
 */
package com.selmetec.youla.base.action.api.model

import android.os.Parcelable

import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * JvmOverloads also gives Java callers a no-argument constructor, with analytics null.
 */
@Parcelize
class DefaultAction @JvmOverloads constructor(
    @get:Synchronized @set:Synchronized
    override var analytics: String? = null
) :
    Action,
    Parcelable {

    /**
     * Computed on each read and never stored, so leaving it out of the parcel loses nothing.
     */
    @IgnoredOnParcel
    override val id: Int
        get() = 0
}
