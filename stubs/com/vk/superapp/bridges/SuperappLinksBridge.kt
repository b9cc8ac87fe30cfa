// Stand-in for the maker's SuperApp SDK link opener bridge (com.vk.superapp.bridges.SuperappLinksBridge), from its callers.
package com.vk.superapp.bridges

import android.content.Context
import android.net.Uri

interface SuperappLinksBridge {
    fun openUri(context: Context, uri: Uri): Boolean
    fun openTermsUri(context: Context, uri: Uri)
    fun openLink(context: Context, url: String)
    fun openWebView(context: Context, url: String, appId: Long, requestCode: Int)
}

lateinit var superappLinksBridge: SuperappLinksBridge
