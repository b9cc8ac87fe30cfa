/*
 * Builds a stored navigation event for the unblock-protect-account screen. Only the event type
 * varies between instances. The screen and the flow service constant stay fixed, and no target
 * screen or fields are set.
 */
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak

const val UNBLOCK_PROTECT_ACCOUNT_MODAL_FLOW_SERVICE = "unblock_protect_account_modal"

class VkProtectHintEventBuilder(eventType: SchemeStatSak.TypeVkConnectNavigationItem.EventType) :
    SakEventBuilder(store = true) {

    init {
        val typeVkConnectNavigationItem = SchemeStatSak.TypeVkConnectNavigationItem(
            eventType = eventType,
            flowService = UNBLOCK_PROTECT_ACCOUNT_MODAL_FLOW_SERVICE
        )

        action(SchemeStatSak.EventScreen.UNBLOCK_PROTECT_ACCOUNT, SchemeStatSak.TypeAction.create(typeVkConnectNavigationItem))
    }
}
