/*
 * Events the override screen passes to accept: toggle an override, flip its value, change the
 * search term, or drop all overrides.
 */
package com.selmetec.youla.features.debug_menu.ab_override

import com.selmetec.youla.presentation.events.UIEvent

sealed interface OverrideABUIEvent : UIEvent {
    class EnableClick(
        val item: OverrideABItem
    ) : OverrideABUIEvent

    class OverrideClick(
        val item: OverrideABItem
    ) : OverrideABUIEvent

    class NewSearchTerm(
        val searchTerm: String
    ) : OverrideABUIEvent

    object ClearSettings : OverrideABUIEvent
}
