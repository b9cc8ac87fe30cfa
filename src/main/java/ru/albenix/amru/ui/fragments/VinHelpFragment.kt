/*
 * Help web page that closes the screen when a requested URL contains /action/close. Its hook
 * returns false for every URL, including that one.
 */
package ru.albenix.amru.ui.fragments

import ru.albenix.amru.utils.webview.WebViewWrapper

class VinHelpFragment : WebViewFragment() {
    override fun buildWebPage(): WebViewWrapper {
        return super.buildWebPage()
                .setShouldOverrideUrlLoading { _, url ->
                    // The help page requests this path to close the screen
                    if (url.contains("/action/close")) {
                        runOnUi {
                            back()
                        }
                    }
                    false
                }
    }
}
