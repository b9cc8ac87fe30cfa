/*
 * A single process-wide bus for change-phone results, exposed read-only.
 */
package com.vk.superapp.browser.internal.ui.changephone

import com.vk.rx.RxBus

private val rxBus = RxBus<VkChangePhoneResult>()

val changePhoneRxBus: RxBus<VkChangePhoneResult>
    get() = rxBus
