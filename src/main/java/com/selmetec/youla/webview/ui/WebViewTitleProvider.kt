/*
 * Picks the web view title: a fixed string for the wheel_of_fortune action, otherwise the last
 * title stored with setOriginalTitle.
 */
package com.selmetec.youla.webview.ui

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.webview.R
import javax.inject.Inject

class WebViewTitleProvider @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Null until setOriginalTitle is called, so any other action then gets null.
     */
    private var originalTitle: String? = null

    fun getTitleByActionName(actionName: String): String? {
        return when (actionName) {
            "wheel_of_fortune" -> {
                resourceProvider.getString(R.string.wheel_of_fortune_web_title)
            }
            else -> originalTitle
        }
    }

    fun setOriginalTitle(title: String?) {
        originalTitle = title
    }
}
