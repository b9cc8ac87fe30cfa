package com.selmetec.youla.design_compose.component

// Applies [mapper] to the item at the given index of [items].
internal class ComposeTextItemsDefault2(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
): (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Null or a non-Number fails the cast. Fractions are truncated, so 2.7 selects index 2.
        return invoke((index as Number).toInt())
    }

    operator fun invoke(
        index: Int,
    ): Any? {
        return mapper.invoke(items[index])
    }
}
