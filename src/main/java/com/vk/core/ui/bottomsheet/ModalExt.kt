/*
 * Measures a view at exactly the screen width and at most the screen height.
 */
package com.vk.core.ui.bottomsheet

import android.view.View
import com.vk.core.extensions.measureWithSpec
import com.vk.core.util.Screen

fun View.makeFullScreenForModal() {
    val screenHeight = Screen.height()
    measureWithSpec(
        Screen.width(), View.MeasureSpec.EXACTLY,
        screenHeight, View.MeasureSpec.AT_MOST
    )
}
