/*
 * Token status as NORMAL, PARTIAL or NONE, with optional extension data that defaults to null.
 */
package com.selmetec.youla.auth.model

data class VkTokenState(
    val state: State,
    val extensionData: ExtensionData? = null
) {
    enum class State {
        NORMAL, PARTIAL, NONE
    }

    /**
     * Groups a partial token, an extend hash and a numeric VK id.
     */
    class ExtensionData(
        val partialToken: String,
        val extendHash: String,
        val vkId: Long
    )
}
