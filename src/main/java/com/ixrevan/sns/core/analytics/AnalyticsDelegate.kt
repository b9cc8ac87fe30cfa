/*
 * Sends navigation and bottom-sheet or control analytics events for a screen through the fluent
 * builder from analytics(). Every event merges the caller's payload with the SDK's global analytic
 * state and this screen's name. Events for Screen.Other are skipped. onOpen, onAppear and onClose
 * use the payloads given to the constructor. onClose reports the screen as cancelled instead of
 * closed when onBackPressed was set beforehand.
 */
package com.ixrevan.sns.core.analytics

import com.ixrevan.sns.core.SNSMobileSDK

internal class AnalyticsDelegate(
    private val screen: Screen,
    private val openPayload: Map<String, String>,
    private val appearPayload: Map<String, String>,
    private val closePayload: Map<String, String>,
    private val cancelPayload: Map<String, String>,
) {
    /**
     * The owner sets this before onClose so that the close is reported as a cancel. Nothing in
     * this class resets it, so it stays in effect for later onClose calls.
     */
    var onBackPressed = false

    /**
     * Turns enum keys into their text so they can be merged with the string-keyed payloads.
     */
    private fun Map<GlobalStatePayload, String>.toTextMap() = this.mapKeys { it.key.text }

    /**
     * Adds the Screen entry on top of SNSMobileSDK.analyticState. With Map plus the right-hand
     * side wins, so the screen passed in replaces any Screen value already in the global state.
     */
    private fun globalPayloadFor(screen: Screen) = SNSMobileSDK.analyticState + mapOf(GlobalStatePayload.Screen to screen.text)

    fun openedEvent(screen: Screen, payload: Map<String, String> = emptyMap()) {
        if (screen == Screen.Other) return
        // Because the global map is on the right of plus, its values override any caller payload
        // entry with the same key text.
        analytics().ui(screen).navigation().opened().withPayload(payload + globalPayloadFor(screen).toTextMap()).send()
    }

    fun appearedEvent(screen: Screen, payload: Map<String, String> = emptyMap()) {
        if (screen == Screen.Other) return
        analytics().ui(screen).navigation().appeared().withPayload(payload + globalPayloadFor(screen).toTextMap()).send()
    }

    fun closedEvent(screen: Screen, payload: Map<String, String> = emptyMap()) {
        if (screen == Screen.Other) return
        analytics().ui(screen).navigation().closed().withPayload(payload + globalPayloadFor(screen).toTextMap()).send()
    }

    fun cancelledEvent(screen: Screen, payload: Map<String, String> = emptyMap()) {
        if (screen == Screen.Other) return
        analytics().ui(screen).navigation().canceled().withPayload(payload + globalPayloadFor(screen).toTextMap()).send()
    }

    fun expandedEvent(screen: Screen, payload: Map<String, String> = emptyMap()) {
        if (screen == Screen.Other) return
        analytics().ui(screen).control(Control.BottomSheet).expanded().withPayload(payload + globalPayloadFor(screen).toTextMap()).send()
    }

    fun collapsedEvent(screen: Screen, payload: Map<String, String> = emptyMap()) {
        if (screen == Screen.Other) return
        analytics().ui(screen).control(Control.BottomSheet).collapsed().withPayload(payload + globalPayloadFor(screen).toTextMap()).send()
    }

    fun clickedEvent(screen: Screen, control: Control, payload: Map<String, String> = emptyMap()) {
        if (screen == Screen.Other) return
        analytics().ui(screen).control(control).clicked().withPayload(payload + globalPayloadFor(screen).toTextMap()).send()
    }

    fun onOpen() {
        openedEvent(screen, openPayload)
    }

    fun onAppear() {
        appearedEvent(screen, appearPayload)
    }

    /**
     * Uses cancelPayload when back was pressed and closePayload otherwise, so each close sends
     * exactly one of the two events.
     */
    fun onClose() {
        if (onBackPressed) {
            cancelledEvent(screen, cancelPayload)
        } else {
            closedEvent(screen, closePayload)
        }
    }
}
