/*
 * UI callbacks to show loading, copy text with a message, finish.
 */
package com.selmetec.youla.domain.provider

interface ClipboardCallback {
    fun showLoading()

    fun finishActivity()

    fun copyTextToClipboard(text: CharSequence, message: String)
}
