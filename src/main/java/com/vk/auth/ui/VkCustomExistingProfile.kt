/*
 * Lets an implementation adjust a title and subtitle TextView for either Mode.
 */
package com.vk.auth.ui

import android.widget.TextView

interface VkCustomExistingProfile {

    fun customizeTitle(textView: TextView, mode: Mode)

    fun customizeSubtitle(textView: TextView, mode: Mode)

    enum class Mode { NeedPassword, NoPassword }

}
