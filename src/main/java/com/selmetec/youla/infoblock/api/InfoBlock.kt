/*
 * Models an info block as either Hidden or Showed, the latter carrying text, one required action,
 * a feature string, optional styling and a kind.
 */
package com.selmetec.youla.infoblock.api

import androidx.annotation.DrawableRes

sealed interface InfoBlock {

    class Hidden : InfoBlock

    class Showed(
        val title: String?,
        val description: String,
        val action: Action,
        val feature: String,
        val style: Style?,
        val kind: InfoBlockKind
    ) : InfoBlock {

        class Action(
            @DrawableRes val iconRes: Int?,
            val text: String,
            val url: String
        )

        /**
         * Every field defaults to null, so a style may set only an icon resource, icon URL, color
         * or gradient.
         */
        class Style(
            @DrawableRes val iconRes: Int? = null,
            val iconUrl: String? = null,
            val backgroundColor: String? = null,
            val backgroundGradient: BackgroundGradient? = null
        ) {
            class BackgroundGradient(
                val gradientStart: String,
                val gradientEnd: String
            )
        }
    }
}
