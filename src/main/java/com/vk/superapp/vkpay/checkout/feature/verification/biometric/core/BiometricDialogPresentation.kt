/*
 * Holds the three texts a biometric prompt dialog shows, each empty unless set, plus a builder
 * that fills them from plain strings or from string resources resolved through the given context.
 * Each setter returns the builder, so calls chain, and build copies the current values into a new
 * immutable presentation.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.biometric.core

import android.content.Context
import androidx.annotation.StringRes

data class BiometricDialogPresentation(
    val title: String = "",
    val subtitle: String = "",
    val negativeButtonText: String = ""
) {

    class Builder(
        private val context: Context
    ) {

        private var title: String = ""

        private var subtitle: String = ""

        private var negativeButtonText: String = ""

        fun withTitle(title: String) = apply {
            this.title = title
        }

        /**
         * Looks the resource up right away and stores the resulting string by delegating to the
         * String overload.
         */
        fun withTitle(@StringRes title: Int) = withTitle(
            context.getString(title)
        )

        fun withSubtitle(subtitle: String) = apply {
            this.subtitle = subtitle
        }

        fun withSubtitle(@StringRes subtitle: Int) = withSubtitle(
            context.getString(subtitle)
        )

        fun withNegativeButton(negativeButton: String) = apply {
            this.negativeButtonText = negativeButton
        }

        fun withNegativeButton(@StringRes negativeButton: Int) = withNegativeButton(
            context.getString(negativeButton)
        )

        /**
         * Can be called more than once, and each call snapshots the current values.
         */
        fun build() = BiometricDialogPresentation(
            title = title,
            subtitle = subtitle,
            negativeButtonText = negativeButtonText
        )

    }

}
