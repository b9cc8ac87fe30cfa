// Stand-in for the maker's core UI menu sheet entry (com.vk.core.ui.bottomsheet.MenuBottomSheetAction): one row of a menu sheet.
package com.vk.core.ui.bottomsheet

import android.content.Context

class MenuBottomSheetAction(
    val id: Int,
    val iconResId: Int,
    val nameResId: Int,
    val vkId: Int = id,
    val ordinal: Int = 0,
    val isHighlighted: Boolean = false,
    val shouldHideActionIcon: Boolean = false,
    val isShowOnboarding: Boolean = false
) {
    /** The menu form: [icon] and [titleResId] name the row, [needAccent] highlights it. */
    constructor(id: Int, icon: Int, titleResId: Int, ordinal: Int, needAccent: Boolean = false) :
        this(id = id, iconResId = icon, nameResId = titleResId, ordinal = ordinal, isHighlighted = needAccent)

    fun getName(context: Context): String = context.getString(nameResId)
}
