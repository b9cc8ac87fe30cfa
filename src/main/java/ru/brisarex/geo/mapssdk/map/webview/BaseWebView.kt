package ru.brisarex.geo.mapssdk.map.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Common base of the map's web views: a plain WebView built from layout attributes.
 */
open class BaseWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
