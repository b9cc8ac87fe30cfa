/*
 * Describes the four kinds of content a picture can show: a tinted icon, a plain drawable, text
 * over a background drawable, or an image loaded from a URL. Because the interface is sealed, a
 * `when` over it can cover all four cases without an else branch.
 */
package com.vk.core.view.components.picture

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.vk.core.view.model.DrawableSource
import com.vk.core.view.model.ViewColorSource

sealed interface VkPictureContent {

    class Icon(
        val drawableSource: DrawableSource?,
        val tintColorSource: ViewColorSource?,
    ) : VkPictureContent {

        /**
         * Builds both sources from resource ids, reading the tint from a theme attribute rather
         * than a color resource.
         */
        constructor(
            @DrawableRes drawableRes: Int,
            @AttrRes tintRes: Int
        ) : this(
            drawableSource = DrawableSource.from(drawableRes),
            tintColorSource = ViewColorSource.fromAttr(tintRes)
        )
    }

    class Picture(
        val drawableSource: DrawableSource?
    ) : VkPictureContent

    class Text(
        val text: String,
        val background: DrawableSource
    ) : VkPictureContent

    /**
     * The placeholder stays null unless one is passed.
     */
    class Url(
        val url: String,
        val placeholder: DrawableSource? = null
    ) : VkPictureContent
}
