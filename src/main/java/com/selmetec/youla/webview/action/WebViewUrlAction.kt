/*
 * Defines four payload-free actions, all parcelable, that web page URLs can trigger. Every subtype
 * shares id -1 and has no analytics.
 */
package com.selmetec.youla.webview.action

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

sealed class WebViewUrlAction : Action, Parcelable {

    override fun isDefault(): Boolean {
        return super.isDefault()
    }

    /**
     * Because the id is the same for every subtype, callers must tell actions apart by their
     * subtype.
     */
    override val id: Int
        get() = -1

    // Analytics are not tracked for these actions: always null, writes are ignored.
    override var analytics: String?
        get() = null
        set(value) {}

    @Parcelize
    class Close : WebViewUrlAction()

    @Parcelize
    class Back : WebViewUrlAction()

    @Parcelize
    class Late : WebViewUrlAction()

    @Parcelize
    class Success : WebViewUrlAction()
}
