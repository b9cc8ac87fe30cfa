/*
 * Describes an error screen: a picture, an optional title, text, a button label, and the action
 * the button sends back to the view model.
 */
package com.selmetec.youla.webview.ui

import androidx.annotation.DrawableRes

data class ErrorItem(
    @get:DrawableRes val imageRes: Int,
    val title: String?,
    val description: String,
    val buttonText: String,
    val action: WebViewUiAction,
)
