/*
 * Declares hooks for customizing toolbar subtitle TextViews, one also given a Number or Silent
 * mode.
 */
package com.vk.auth.ui.custom

import android.widget.TextView

interface VkToolbarCustomizer {

    enum class Mode {
        Number, Silent
    }

    fun customizeSubtitleInfo(textView: TextView, mode: Mode): Boolean

    fun customizeSubtitle(textView: TextView)

}
