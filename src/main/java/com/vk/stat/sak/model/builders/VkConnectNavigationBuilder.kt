/*
 * Builds a stored navigation event as soon as it is constructed. The current screen, event type,
 * optional target screen and optional fields go into one navigation item. That item is recorded as
 * an action on the current screen, so the action and the item always name the same screen.
 */
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak

class VkConnectNavigationBuilder constructor(
    currentScreen: SchemeStatSak.EventScreen,
    eventType: SchemeStatSak.TypeVkConnectNavigationItem.EventType,
    screenTo: SchemeStatSak.EventScreen? = null,
    fields: List<SchemeStatSak.NavigationFieldItem>? = null
) : SakEventBuilder(store = true) {

    init {
        val typeVkConnectNavigationItem = SchemeStatSak.TypeVkConnectNavigationItem(
            eventType = eventType,
            currentScreen = currentScreen,
            fields = fields,
            screenTo = screenTo
        )

        action(currentScreen, SchemeStatSak.TypeAction.create(typeVkConnectNavigationItem))
    }
}
