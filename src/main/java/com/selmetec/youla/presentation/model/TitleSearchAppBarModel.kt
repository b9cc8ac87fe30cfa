/*
 * Holds what one search app bar shows: mode picks its layout and the other fields fill in avatar,
 * text, hint, menu, badge, icons and flags. Only mode is required, so callers name just the fields
 * that differ from the defaults.
 */
package com.selmetec.youla.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.model.CountersBadge

data class TitleSearchAppBarModel(
    val mode: TitleSearchAppBarType,
    val avatarUrl: String? = null,
    val text: String? = null,
    val hint: String? = null,
    @MenuRes val menu: Int? = null,
    val menuToActionMap: Map<Int, Int>? = null,
    val profileBadge: CountersBadge? = null,
    val saveSearchVisible: Boolean = true,
    val filtersVisible: Boolean = false,
    val saveSearchSelected: Boolean = false,
    @DrawableRes val navigationBackIcon: Int? = null,
    @DrawableRes val searchIconRes: Int = R.drawable.ic_search,
    val isNavigable: Boolean = true,
    val islandStyle: Boolean = false
)
