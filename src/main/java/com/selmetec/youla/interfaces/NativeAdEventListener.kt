/*
 * Receives native advert events; the companion holds integer codes for three menu actions and for
 * show and click events.
 */
package com.selmetec.youla.interfaces

import com.selmetec.youla.adapters.YUIEvent

interface NativeAdEventListener {

    companion object {
        const val MENU_ACTION_MORE = 10
        const val MENU_ACTION_HIDE = 11
        const val MENU_ACTION_CANCEL = 12

        const val SHOW_EVENT = 13
        const val CLICK_EVENT = 14
    }

    fun itemEvent(event: YUIEvent.NativeAdvertEvent)
}
