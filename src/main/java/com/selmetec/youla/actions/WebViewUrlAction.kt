/*
 * A closed set of four stateless parcelable actions, told apart only by subclass type; each has
 * null analytics, ignores writes to it, and has id -1.
 */
package com.selmetec.youla.actions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WebViewUrlAction() : Action, Parcelable {
    override var analytics: String?
        get() = null
        set(value) {}
    override val id: Int
        get() = -1
    override val isDefault get() = super.isDefault

    @Parcelize class Close    : WebViewUrlAction()
    @Parcelize class Back     : WebViewUrlAction()
    @Parcelize class Success  : WebViewUrlAction()
    @Parcelize class Late     : WebViewUrlAction()
}
