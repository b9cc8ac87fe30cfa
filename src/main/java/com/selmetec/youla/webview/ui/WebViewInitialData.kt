package com.selmetec.youla.webview.ui

import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.Source
import kotlinx.parcelize.Parcelize

/**
 * Данные, необходимые для корректной работы вебвью
 */
@Parcelize
data class WebViewInitialData(
    val url: String,
    val title: String,
    val source: Source,
    val orderStatus: Int?,
    val isLoyalty: Boolean,
    val isCashback: Boolean
) : Parcelable
