/*
 * Sends contact recommendation show and hide events for messaging suggestions. Each method fills
 * this builder's action with the screen, item position, track code and event type, then sends it
 * right away.
 */
package com.vk.stat.model.builders

import androidx.annotation.MainThread
import com.vk.stat.scheme.SchemeStat

class DialogSuggestionsEventBuilder : ProductActionEventBuilder() {

    /**
     * Annotated to run on the main thread; the action is set on this builder instance and sent in
     * one call.
     */
    @MainThread
    fun sendHide(screen: SchemeStat.EventScreen, position: Int, trackCode: String) {
        action(
            screen,
            SchemeStat.TypeAction.create(
                SchemeStat.TypeMessagingContactRecommendationsItem(
                    index = position,
                    trackCode = trackCode,
                    eventType = SchemeStat.TypeMessagingContactRecommendationsItem.EventType.HIDE
                )
            )
        )
        // Sending happens inside the method, so callers get no builder back to modify.
        buildAndSend()
    }

    @MainThread
    fun sendShow(screen: SchemeStat.EventScreen, position: Int, trackCode: String) {
        action(
            screen,
            SchemeStat.TypeAction.create(
                SchemeStat.TypeMessagingContactRecommendationsItem(
                    index = position,
                    trackCode = trackCode,
                    eventType = SchemeStat.TypeMessagingContactRecommendationsItem.EventType.SHOW
                )
            )
        )
        buildAndSend()
    }
}
