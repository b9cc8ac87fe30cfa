/*
 * Span contract: click and long-click callbacks with a nullable context and view, plus a mutable
 * highlight flag.
 */
package com.vk.core.design

import android.content.Context
import android.view.View

interface VkClickableSpan {
    fun onClick(context: Context?, view: View?)
    fun onLongClick(context: Context?, view: View?)
    var isDrawHighlight: Boolean
}
