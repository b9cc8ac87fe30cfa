/*
 * Declares a callback that shows a hint for an OtherAction positioned by a Rect.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect

internal interface MenuOnboarding {
    fun showHint(action: OtherAction, rect: Rect)
}
