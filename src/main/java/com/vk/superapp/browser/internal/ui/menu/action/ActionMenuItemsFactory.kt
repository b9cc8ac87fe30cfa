/*
 * Builds the action menu's list of items from a config.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal interface ActionMenuItemsFactory {

    fun createItems(config: ActionMenuConfig): List<ActionMenuItem>
}
