// Stand-in for the maker's SuperApp SDK WebView for pages inside a scrolling parent (com.vk.superapp.ui.VkNestedVerticalWebView):
// a WebView that takes part in nested scrolling, so a parent sheet or list scrolls together with the page.
package com.vk.superapp.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class VkNestedVerticalWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
