// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.utils.ResolveScreenNameResult (the maker's own SDK), from its caller: what a
// screen name stands for (the object id, the community id where there is one, the kind), or the "unknown" answer when it resolves to nothing.
package com.vk.superapp.api.dto.utils

data class ResolveScreenNameResult(
    val objectId: Long,
    val groupId: Long,
    val type: String,
) {
    val isUnknown: Boolean get() = type == TYPE_UNKNOWN

    companion object {
        const val TYPE_UNKNOWN = "unknown"

        fun createUnknown(): ResolveScreenNameResult = ResolveScreenNameResult(0L, 0L, TYPE_UNKNOWN)
    }
}
