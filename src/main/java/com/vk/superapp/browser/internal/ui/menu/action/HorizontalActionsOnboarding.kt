/*
 * Declares a callback that shows a hint for a HorizontalAction positioned by a Rect.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect

internal interface HorizontalActionsOnboarding {
    fun showHint(action: HorizontalAction, rect: Rect)
}
