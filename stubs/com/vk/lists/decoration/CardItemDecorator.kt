// Stand-in for the VK lists library's com.vk.lists.decoration.CardItemDecorator (the maker's own SDK): the decoration that draws list items as cards; the stand-in draws no cards and adds no offsets.
package com.vk.lists.decoration

import androidx.recyclerview.widget.RecyclerView
import com.vk.lists.BlockTypeProvider

/**
 * Keeps the settings its callers give (block types, full width, background, paddings), but the list
 * items are shown plain: no card background and no extra item offsets.
 */
open class CardItemDecorator(
    protected val recyclerView: RecyclerView,
    protected val blockTypeProvider: BlockTypeProvider,
    protected val fullWidth: Boolean
) : RecyclerView.ItemDecoration() {

    protected var drawBackground: Boolean = true
        private set

    protected val paddings = IntArray(4)

    fun setDrawBackground(drawBackground: Boolean): CardItemDecorator {
        this.drawBackground = drawBackground
        return this
    }

    fun setPadding(first: Int, second: Int, third: Int, fourth: Int): CardItemDecorator {
        paddings[0] = first
        paddings[1] = second
        paddings[2] = third
        paddings[3] = fourth
        return this
    }
}
