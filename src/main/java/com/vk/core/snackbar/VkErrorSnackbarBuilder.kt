/*
 * Builds an error snackbar: a CoreSnackbar with the error circle icon, tinted with the theme's
 * destructive color, showing the given message.
 */
package com.vk.core.snackbar

import android.content.Context
import com.vk.palette.VkThemeHelperBase

class VkErrorSnackbarBuilder(private val context: Context) {

    private var message: CharSequence? = null

    /**
     * Throws IllegalStateException if setMessage was never called; the tint is looked up from the
     * theme on every create call.
     */
    fun create(): CoreSnackbar {
        val message = checkNotNull(message) { "Message can not be null" }

        return CoreSnackbar.Builder(context)
            .setIcon(R.drawable.vk_icon_error_circle_24)
            .setIconTint(VkThemeHelperBase.resolveColor(R.attr.vk_destructive))
            .setMessage(message)
            .create()
    }

    fun setMessage(message: CharSequence): VkErrorSnackbarBuilder {
        this.message = message

        return this
    }

    fun show(): CoreSnackbar = create().show()
}
