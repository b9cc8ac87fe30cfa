/*
 * One-off actions ShortNameVm asks the activity to perform; handleViewEffect maps each one to a
 * toast, a copy, a loading overlay, an error display or the keyboard.
 */
package com.selmetec.youla.activities.short_name

sealed class ShortNameViewEffect {
    data class Toast(val message: String) : ShortNameViewEffect()
    data class Copy(val url: String, val message: String) : ShortNameViewEffect()
    data class Loading(val isLoading: Boolean) : ShortNameViewEffect()
    data class Error(val throwable: Throwable) : ShortNameViewEffect()
    object Keyboard : ShortNameViewEffect()
}
