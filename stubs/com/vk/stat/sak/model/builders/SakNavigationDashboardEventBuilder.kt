// Stand-in for the maker's SDK navigation statistics builder (com.vk.stat.sak.model.builders).
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak

class SakNavigationDashboardEventBuilder(
    eventScreen: SchemeStatSak.EventScreen,
    typeVkConnectNavigationItem: SchemeStatSak.TypeVkConnectNavigationItem,
) : SakEventBuilder() {
    init {
        action(eventScreen, SchemeStatSak.TypeAction.create(typeVkConnectNavigationItem))
    }
}
