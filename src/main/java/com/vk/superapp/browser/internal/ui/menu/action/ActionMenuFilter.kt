/*
 * Lets a filter say whether it handles a menu item, and map that item, possibly to null.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal interface ActionMenuFilter {

    fun canBeAppliedTo(item: ActionMenuItem): Boolean

    fun apply(item: ActionMenuItem): ActionMenuItem?
}
