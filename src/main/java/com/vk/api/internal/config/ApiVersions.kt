package com.vk.api.internal.config

/**
 * API version information.
 */
internal object ApiVersions {
    /**
     * Main API version.
     */
    const val VERSION = "5.266"

    /**
     * LongPoll API version.
     */
    object LongPoll {
        /**
         * Kept apart from the main VERSION; each LongPoll flavour carries its own number.
         */
        const val VERSION = "21"
    }

    /**
     * Channels LongPoll API version.
     */
    object ChannelsLongPoll {
        const val VERSION = "2"
    }
}
