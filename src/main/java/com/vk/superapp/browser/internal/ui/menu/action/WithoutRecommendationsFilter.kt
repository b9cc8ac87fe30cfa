/*
 * Drops Recommendations items: it matches only them and returns null for each.
 */
package com.vk.superapp.browser.internal.ui.menu.action

class WithoutRecommendationsFilter : ActionMenuFilter {

    override fun canBeAppliedTo(item: ActionMenuItem) = item is ActionMenuItem.Recommendations

    override fun apply(item: ActionMenuItem): ActionMenuItem? = null
}
