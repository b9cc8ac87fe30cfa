/*
 * Maps an adapter position to a block type for card decorations, chosen from whether the
 * provider's divider flag is set on that position and on the one before it.
 */
package com.vk.lists.decoration

import com.vk.lists.BlockTypeProvider

class CardDecorationHelper(val simpleCardProvider: SimpleCardProvider) : BlockTypeProvider {

    override fun getBlockType(position: Int): Int {
        val cards = simpleCardProvider.itemCount()
        if (position in 0 until cards) {
            val previousInGroup = position > 0 && simpleCardProvider.shouldDrawDivider(position - 1)
            val drawDividerOnCurrent = simpleCardProvider.shouldDrawDivider(position)
            if (position < cards - 1) {
                simpleCardProvider.shouldDrawDivider(position + 1)
            }

            // Positions outside 0 until itemCount, including every position when itemCount is
            // zero, fall through to 1. Example: flags false at 2 and true at 3 give 4 for position
            // 3, and true at both give 6.
            return if (previousInGroup && drawDividerOnCurrent) {
                6
            } else if (previousInGroup) {
                2
            } else if (drawDividerOnCurrent) {
                4
            } else {
                1
            }
        }
        return 1
    }

    interface SimpleCardProvider {
        fun itemCount(): Int
        fun shouldDrawDivider(position: Int): Boolean
    }
}
