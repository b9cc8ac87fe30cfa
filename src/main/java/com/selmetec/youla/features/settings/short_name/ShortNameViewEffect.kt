/*
 * One-shot UI commands from ShortNameVm: loading toggle, keyboard request, toast, clipboard copy
 * with confirmation text, and errors not shown inline.
 */
package com.selmetec.youla.features.settings.short_name

sealed class ShortNameViewEffect {
    data class Loading(val isLoading: Boolean) : ShortNameViewEffect()

    object Keyboard : ShortNameViewEffect()

    data class Toast(val message: String) : ShortNameViewEffect()

    data class Copy(
        val url: String,
        val message: String
    ) : ShortNameViewEffect()

    data class Error(val throwable: Throwable) : ShortNameViewEffect()
}
