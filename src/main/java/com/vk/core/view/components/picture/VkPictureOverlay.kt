/*
 * Describes a drawable laid over a picture, with an optional tint for the drawable itself and a
 * separate Tint choice for the overlay that defaults to MatchAppTheme.
 */
package com.vk.core.view.components.picture

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.vk.core.view.model.DrawableSource
import com.vk.core.view.model.ViewColorSource

class VkPictureOverlay(
    val drawableSource: DrawableSource,
    val drawableTintColorSource: ViewColorSource? = null,
    val overlayTint: Tint = Tint.MatchAppTheme
) {
    enum class Tint {
        Dark,
        Light,
        MatchAppTheme
    }
    /**
     * A null tintRes skips ViewColorSource.fromAttr entirely, leaving drawableTintColorSource
     * null.
     */
    constructor(
        @DrawableRes drawableRes: Int,
        @AttrRes tintRes: Int? = null,
        overlayTint: Tint = Tint.MatchAppTheme
    ) : this(
        drawableSource = DrawableSource.from(drawableRes),
        drawableTintColorSource = tintRes?.let { ViewColorSource.fromAttr(it) },
        overlayTint = overlayTint
    )

}
