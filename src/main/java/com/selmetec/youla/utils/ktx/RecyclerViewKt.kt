/*
 * Decoration helpers on RecyclerView: the add variants append in the given order, and the set
 * variants first remove every existing decoration and then append. Vararg and Iterable overloads
 * both funnel into two private iterator walkers.
 */
package com.selmetec.youla.utils.ktx

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addItemDecorations(vararg decorations: RecyclerView.ItemDecoration) {
    appendItemDecorations(decorations.iterator())
}

fun RecyclerView.setItemDecorations(vararg decorations: RecyclerView.ItemDecoration) {
    replaceItemDecorations(decorations.iterator())
}

fun RecyclerView.addItemDecorations(decorations: Iterable<RecyclerView.ItemDecoration>) {
    appendItemDecorations(decorations.iterator())
}

fun RecyclerView.setItemDecorations(decorations: Iterable<RecyclerView.ItemDecoration>) {
    replaceItemDecorations(decorations.iterator())
}

fun RecyclerView.clearItemDecorations() {
    // Always removes index 0 because the count shrinks after each removal; indexing upward would
    // skip entries.
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}

private fun RecyclerView.appendItemDecorations(iterator: Iterator<RecyclerView.ItemDecoration>) {
    while (iterator.hasNext()) addItemDecoration(iterator.next())
}

private fun RecyclerView.replaceItemDecorations(iterator: Iterator<RecyclerView.ItemDecoration>) {
    clearItemDecorations()
    appendItemDecorations(iterator)
}
