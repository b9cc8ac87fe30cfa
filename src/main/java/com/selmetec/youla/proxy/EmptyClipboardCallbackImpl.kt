/*
 * Gives every clipboard callback an empty body, so calling any of them has no effect.
 */
package com.selmetec.youla.proxy

class EmptyClipboardCallbackImpl : ClipboardCallback {

    override fun copyTextToClipboard(text: CharSequence, message: String) {
    }

    override fun finishActivity() {

    }

    override fun showLoading() {

    }
}
