package ru.am.navigation.builder

/**
 * Ids of the views a navigation layout holds and the icons of its toolbar.
 */
interface NavigationSettings {
    val toolbarId: Int
    val tabLayoutId: Int
    val progressId: Int
    val icToolbarBack: Int
    val icToolbarClose: Int
}
