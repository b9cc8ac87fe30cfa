// Stand-in for the maker's core UI menu sheet item (com.vk.core.ui.bottomsheet.MenuBottomSheetAction), from its callers:
// an item's id, icon and name, its place in the menu and its highlight flags, in the two forms the menus build it.
package com.vk.core.ui.bottomsheet

import android.content.Context

open class MenuBottomSheetAction(
    val id: Int,
    val iconResId: Int,
    val nameResId: Int,
    val vkId: Int = id,
    val ordinal: Int = 0,
    val isHighlighted: Boolean = false,
    val isShowOnboarding: Boolean = false,
    val shouldHideActionIcon: Boolean = false,
) {
    /** The form the mini-app menu uses; an accented item is highlighted. */
    constructor(
        id: Int,
        icon: Int,
        titleResId: Int,
        ordinal: Int,
        needAccent: Boolean = false,
    ) : this(id, icon, titleResId, id, ordinal, isHighlighted = needAccent)

    fun getName(context: Context): String = context.getString(nameResId)
}
