/*
 * Declares registration of no-argument callbacks alongside a separate onDestroy hook.
 */
package com.vk.superapp.browser.internal.delegates

internal interface OnDestroyViewAction {
    fun addAction(action: () -> Unit)
    fun onDestroy()
}
