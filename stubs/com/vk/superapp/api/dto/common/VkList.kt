// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.common.VkList (the maker's own SDK), from its caller: one page of a list with
// the total count.
package com.vk.superapp.api.dto.common

data class VkList<T>(
    val count: Int,
    val items: List<T>,
)
