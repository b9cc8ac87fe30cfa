/*
 * Picks a web page title: a fixed string resource for the "wheel_of_fortune" action, otherwise the
 * title last passed to setOriginalTitle, which is null until set.
 */
package com.selmetec.youla.activities.webview

import com.selmetec.youla.R
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class WebViewTitleProvider @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    private var originalTitle: String? = null

    fun setOriginalTitle(title: String?) {
        originalTitle = title
    }

    fun getTitleByActionName(actionName: String): String? {
        return when (actionName) {
            "wheel_of_fortune" -> resourceProvider.getString(R.string.wheel_of_fortune_web_title)
            else -> originalTitle
        }
    }

}
