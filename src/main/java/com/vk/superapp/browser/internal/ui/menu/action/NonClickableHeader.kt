/*
 * A menu filter that matches only Header items and returns a copy of each with canShowMore set to
 * false. Any other item maps to null.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class NonClickableHeader : ActionMenuFilter {
    override fun canBeAppliedTo(item: ActionMenuItem): Boolean = item is ActionMenuItem.Header

    override fun apply(item: ActionMenuItem): ActionMenuItem? =
        (item as? ActionMenuItem.Header)?.copy(canShowMore = false)
}
