/*
 * Action that wraps a Uri, which is its only parceled field.
 */
package com.selmetec.youla.base.action.api.model

import android.net.Uri

import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class UriAction(val uri: Uri) : Action {
    /**
     * Computed, so every instance reports -1.
     */
    @IgnoredOnParcel
    override val id: Int
        get() = -1
    /**
     * Always reads null, and writes are dropped.
     */
    override var analytics: String?
        get() = null
        set(value) {}
}
