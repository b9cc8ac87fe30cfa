/*
 * Outcome events of a system sharing intent, which SharingController receives through RxBus.
 */
package com.vk.superapp.browser.internal.utils.share

sealed class SystemSharingRxEvent {
    class SharingIntentSent : SystemSharingRxEvent()
    class SharingIntentFail : SystemSharingRxEvent()
}
