/*
 * Wraps a URL into a browser Action, built with false as the second argument.
 */
package com.selmetec.youla.applinks

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.appactions.YActionBuilder

class BrowserAppLinkData(private val url: String) : AppLinkData {
    override fun getAction(): Action = YActionBuilder()
        .browserAction(url, false)
        .build()
}
