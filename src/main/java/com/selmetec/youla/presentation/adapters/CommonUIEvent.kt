/*
 * Sealed root for UI events; Targeted exposes a target screen id.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.presentation.events.UIEvent

sealed class CommonUIEvent : UIEvent {

    interface Targeted {
        val targetScreen: Int
    }

}
