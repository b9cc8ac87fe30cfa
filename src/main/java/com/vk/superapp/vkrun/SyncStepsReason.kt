/*
 * Four constants naming what triggered a steps sync.
 */
package com.vk.superapp.vkrun

enum class SyncStepsReason {
    BRIDGE_EVENT,
    BACKGROUND_SYNC,
    WIDGET_UPDATE,
    APP_START
}
