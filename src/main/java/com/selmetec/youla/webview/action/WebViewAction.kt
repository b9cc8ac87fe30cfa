/*
 * Parcelable action that opens a URL in a web view, with an optional title, partner flag and
 * analytics.
 */
package com.selmetec.youla.webview.action

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewAction(
    val url: String,
    val title: String = "",
    val source: Source,
    val isPartner: Boolean = false,
    @Volatile override var analytics: String? = null,
) : Action {

    /**
     * The value is excluded from the parcel, so an unparcelled copy gets -1 again.
     */
    @IgnoredOnParcel
    override val id: Int = -1
}
