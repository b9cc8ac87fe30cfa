/*
 * Supplies the fixed avatar border colors declared by AvatarBorderColorsProvider, each getter
 * returning the same constant on every read. The values come in three kinds that callers must
 * resolve differently: R.color ids (names ending in Res) through a color-resource lookup, R.attr
 * ids (ending in Attr) through a theme-attribute lookup, and the rest as ready ARGB ints.
 */
package com.vk.avatar.api.border.style

import android.graphics.Color
import androidx.compose.runtime.internal.StabilityInferred
import com.vk.core.ui.design.palette.R

@StabilityInferred(parameters = 1)
class AvatarBorderColors : AvatarBorderColorsProvider {

    override val avatarImageContourColorRes: Int
        get() = R.color.vk_black_alpha8

    override val transparentColor: Int
        get() = Color.TRANSPARENT

    override val backgroundColorAttr: Int
        get() = R.attr.vk_ui_background_content

    override val storySeenColorAttr: Int
        get() = R.attr.vk_ui_icon_tertiary

    override val storySeenWideColorAttr: Int
        get() = R.attr.vk_ui_separator_primary

    override val storyErrorColorAttr: Int
        get() = R.attr.vk_ui_stroke_negative

    override val storyLiveColorAttr: Int
        get() = R.attr.vk_ui_accent_red

    override val storyNewPurpleColorAttr: Int
        get() = R.attr.vk_ui_accent_purple

    override val storyNewAccentDefaultColorAttr: Int
        get() = R.attr.vk_ui_background_accent

    override val storyNewBestFriendsColorAttr: Int
        get() = R.attr.vk_ui_stroke_positive

    override val storyNewOrangeColorRes: Int
        get() = R.color.vk_orange

    /**
     * The hex literal is a Long in Kotlin because it exceeds Int.MAX_VALUE, and toInt keeps its
     * low 32 bits as the ARGB value.
     */
    override val storyGarlandBlueColor: Int
        get() = 0xFF1AB2FF.toInt()

    override val storyGarlandPurpleColor: Int
        get() = 0xFF2787F5.toInt()
}
