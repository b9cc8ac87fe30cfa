package com.selmetec.youla.design_compose.component

// Applies [mapper] to the item at the given index of [items].
internal class ComposeTextItemsDefault3(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
): (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // The index must be a non-null Number. 3.9 becomes 3 before the list lookup.
        return invoke((index as Number).toInt())
    }

    operator fun invoke(
        index: Int,
    ): Any? {
        return mapper.invoke(items[index])
    }
}
