/*
 * Satisfies ClipboardCallback where nothing should happen: copying text, finishing the activity
 * and showing loading all return Unit without any effect.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.domain.provider.ClipboardCallback

/**
 * Пустая реализация [com.selmetec.youla.domain.provider.ClipboardCallback].
 */
class EmptyClipboardCallbackImpl : ClipboardCallback {

    override fun copyTextToClipboard(text: CharSequence, message: String) = Unit

    override fun finishActivity() = Unit

    override fun showLoading() = Unit
}
