package com.vk.commonid

/**
 * Provides common app id to internal callers
 */
interface CommonIdStorage {
    /**
     * timeout is nullable, so a caller may give no limit at all; force is passed as given.
     */
    fun getCommonId(force: Boolean, timeout: Long?): CommonId

    /**
     * Takes no force flag or timeout, unlike getCommonId above.
     */
    fun getLocalCommonId(): CommonId

    fun setCommonId(commonId: CommonId)
}
