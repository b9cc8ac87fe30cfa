/*
 * Parcelable launch arguments for the partner WebView screen, sent as an intent extra.
 */
package com.selmetec.youla.webview.ui.partner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerWebViewInitData(
    val url: String,
    val title: String?,
    val analytics: String,
) : Parcelable
