// Stand-in for the maker's sign-in SDK setting (com.vk.auth.api.xowner.XOwnerConfig): whether, and for which API methods, requests are marked with their owner.
package com.vk.auth.api.xowner

data class XOwnerConfig(
    val isEnabled: Boolean,
    val apiMethods: Set<String> = emptySet()
) {
    companion object {
        @JvmField
        val DISABLED = XOwnerConfig(false)
    }
}
