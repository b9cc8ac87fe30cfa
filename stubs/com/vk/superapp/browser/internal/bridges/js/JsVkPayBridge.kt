// Stand-in for the maker's SuperApp SDK VK Pay page bridge (com.vk.superapp.browser.internal.bridges.js.JsVkPayBridge), from VKPaySuperAppFragment:
// the browser bridge of a VK Pay page; contacts and the pay token go through its presenter.
package com.vk.superapp.browser.internal.bridges.js

import android.webkit.JavascriptInterface
import com.vk.superapp.browser.internal.delegates.presenters.VkPayPresenter

open class JsVkPayBridge(private val payPresenter: VkPayPresenter) : JsVkBrowserBridge(payPresenter) {

    @JavascriptInterface
    fun VKWebAppOpenContacts(data: String?) {
        payPresenter.openContacts()
    }

    @JavascriptInterface
    fun VKWebAppSetPayToken(token: String) {
        payPresenter.setPayToken(token)
    }
}
