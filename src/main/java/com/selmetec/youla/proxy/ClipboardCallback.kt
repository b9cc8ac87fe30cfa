/*
 * Declares the callbacks a proxy screen uses to copy text, finish, or show loading.
 */
package com.selmetec.youla.proxy

interface ClipboardCallback {
    fun copyTextToClipboard(text: CharSequence, message: String)
    fun finishActivity()
    fun showLoading()
}
