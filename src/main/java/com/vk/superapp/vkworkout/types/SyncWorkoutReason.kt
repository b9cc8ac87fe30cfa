package com.vk.superapp.vkworkout.types

/**
 * Reason why workout sync may have been triggered.
 */
enum class SyncWorkoutReason {
    /**
     * Renaming a constant changes what name() and valueOf() see.
     */
    BRIDGE_EVENT,
    BACKGROUND_SYNC,
    WIDGET_UPDATE,
    APP_START
}
