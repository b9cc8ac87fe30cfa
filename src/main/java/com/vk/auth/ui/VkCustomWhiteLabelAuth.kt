/*
 * Supplies optional title and subtitle texts, each built from a Context.
 */
package com.vk.auth.ui

import android.content.Context

interface VkCustomWhiteLabelAuth {

    fun getWhiteLabelAuthTitleText(context: Context): CharSequence?

    fun getWhiteLabelAuthSubtitleText(context: Context): CharSequence?

}
