/*
 * Matches OtherActions items whose action is in the excluded list; apply returns null for every
 * item, giving no replacement.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class OtherActionsFilter(
    excludeActions: List<OtherAction>
) : ActionMenuFilter {

    private val excludedActions = excludeActions

    override fun canBeAppliedTo(item: ActionMenuItem): Boolean {
        return item is ActionMenuItem.OtherActions && excludedActions.contains(item.action)
    }

    override fun apply(item: ActionMenuItem): ActionMenuItem? = null
}
