/*
 * Declares the colors an avatar border can use, with the kind of each value marked by its getter
 * annotation: @AttrRes getters return theme attribute ids, @ColorRes getters return color resource
 * ids, and unannotated getters return ARGB colors. Callers then pick the matching resolver, such
 * as Context.getColorFromAttribute or getColorFromResource.
 */
package com.vk.avatar.api.border.style

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

interface AvatarBorderColorsProvider {
    val transparentColor: Int

    @get:AttrRes
    val backgroundColorAttr: Int

    @get:ColorRes
    val avatarImageContourColorRes: Int

    @get:AttrRes
    val storySeenColorAttr: Int

    @get:AttrRes
    val storySeenWideColorAttr: Int

    @get:AttrRes
    val storyErrorColorAttr: Int

    @get:AttrRes
    val storyLiveColorAttr: Int

    @get:AttrRes
    val storyNewPurpleColorAttr: Int

    @get:AttrRes
    val storyNewAccentDefaultColorAttr: Int

    @get:AttrRes
    val storyNewBestFriendsColorAttr: Int

    @get:ColorRes
    val storyNewOrangeColorRes: Int

    val storyGarlandBlueColor: Int

    val storyGarlandPurpleColor: Int
}
