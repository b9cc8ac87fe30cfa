/*
 * Builds a CoreSnackbar whose content is a TitledSnackbarContentView with an optional title,
 * message, icon, tint and action text. The outer class has only a private constructor and is used
 * just to hold the Builder.
 */
package com.vk.core.snackbar

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class VkTitledMessageSnackbar private constructor(
) {
    class Builder(val context: Context) {

        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var action: CharSequence? = null

        @DrawableRes
        private var iconId: Int? = null

        @ColorInt
        private var iconTint: Int? = null

        private var onActionListener: (() -> Unit)? = null
        /**
         * Show time in milliseconds; it stays 4000 unless setDuration is called.
         */
        private var duration: Long = 4000

        fun setTitle(title: CharSequence): Builder {
            this.title = title

            return this
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message

            return this
        }

        fun setAction(text: CharSequence): Builder {
            this.action = text

            return this
        }

        fun setIcon(@DrawableRes iconId: Int): Builder {
            this.iconId = iconId

            return this
        }

        fun setIconTint(@ColorInt tint: Int): Builder {
            this.iconTint = tint

            return this
        }

        fun setOnActionListener(block: () -> Unit): Builder {
            this.onActionListener = block

            return this
        }

        fun setDuration(showDuration: Long): Builder {
            this.duration = showDuration

            return this
        }

        /**
         * Only values that were set are passed to the content view; parts that were never set are
         * left untouched.
         */
        fun create(): CoreSnackbar {
            val content = TitledSnackbarContentView(context)

            title?.let { content.setTitle(it) }
            message?.let { content.setMessage(it) }
            iconId?.let { content.setIcon(it) }
            iconTint?.let { content.setIconTint(it) }
            action?.let { content.setAction(it) }

            // The snackbar is created before the action listener is wired, so the wrapper below
            // can capture it and hide it.
            val snackbar = CoreSnackbar.Builder(context)
                .setContentView(content)
                .setShowDuration(duration)
                .create()

            // The given listener runs first and then the snackbar hides itself; without a listener
            // the action text still shows, but nothing is attached to it.
            onActionListener?.let { onAction ->
                content.setOnActionListener {
                    onAction()
                    snackbar.hide()
                }
            }

            return snackbar
        }

        /**
         * Builds a new snackbar on each call and shows it.
         */
        fun show(): CoreSnackbar = create().show()
    }
}
