// Stand-in for the maker's SDK sign-in funnel statistics builder (com.vk.stat.sak.model.builders).
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak

class RegistrationEventBuilder(
    screen: SchemeStatSak.EventScreen?,
    item: SchemeStatSak.TypeRegistrationItem,
) : SakEventBuilder() {
    init {
        action(screen, SchemeStatSak.TypeAction.create(item))
    }
}
