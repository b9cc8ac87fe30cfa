// Stand-in for the maker's SuperApp SDK file chooser of the browser (com.vk.superapp.browser.internal.utils.VkWebFileChooserImpl), from its caller:
// no files or camera are offered to pages in this build; a page's chooser is answered with nothing so it does not wait.
package com.vk.superapp.browser.internal.utils

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import com.vk.superapp.bridges.browser.VkWebFileChooser

class VkWebFileChooserImpl(
    private val fragment: Fragment,
    private val authorities: String,
) : VkWebFileChooser {

    override fun open(intent: Intent?, hasResult: Boolean, onResult: (Uri?) -> Unit) = onResult(null)

    override fun open(uri: Uri, hasResult: Boolean, onResult: (Uri?) -> Unit) = onResult(null)

    override fun isCameraRequest(code: Int): Boolean = false

    override fun openCameraResult(code: Int, hasResult: Boolean, data: Intent?) = Unit

    override fun show(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        filePathCallback?.onReceiveValue(null)
    }

    override fun reset() = Unit
}
