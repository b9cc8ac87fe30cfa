// Stand-in for the VK lists library's com.vk.lists.BlockTypeProvider (the maker's own SDK): tells card decorations how the item at a position joins its neighbours (bit flags).
package com.vk.lists

fun interface BlockTypeProvider {
    fun getBlockType(position: Int): Int
}
