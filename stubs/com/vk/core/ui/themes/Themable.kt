// Stand-in for the maker's UI kit theme hook (com.vk.core.ui.themes.Themable): a view part that re-reads its colours when the theme changes.
package com.vk.core.ui.themes

interface Themable {
    fun changeTheme()
}
