package ru.am.navigation.menu

/**
 * What a menu item does when clicked.
 */
fun interface MenuAction {

    fun execute()
}
