// Stand-in for the maker's SuperApp SDK default link opener (com.vk.superapp.bridges.DefaultSuperappLinksBridge): hands every link to the system's viewer.
package com.vk.superapp.bridges

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

open class DefaultSuperappLinksBridge : SuperappLinksBridge {

    override fun openUri(context: Context, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    override fun openTermsUri(context: Context, uri: Uri) {
        openUri(context, uri)
    }

    override fun openLink(context: Context, url: String) {
        openUri(context, Uri.parse(url))
    }

    override fun openWebView(context: Context, url: String, appId: Long, requestCode: Int) {
        openUri(context, Uri.parse(url))
    }
}
