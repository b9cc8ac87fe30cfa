/*
 * RecyclerView helpers for adding or replacing item decorations in bulk, tinting overscroll glow,
 * checking whether the edge items are fully visible, and registering a lambda scroll listener. The
 * vararg and Iterable overloads both lead into private iterator-based functions. Setting
 * decorations clears every existing one first, so afterward the view holds exactly the given ones
 * in their order.
 */
package com.selmetec.youla.base.utils.ktx

import android.annotation.SuppressLint
import android.widget.EdgeEffect
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addItemDecorations(vararg decorations: RecyclerView.ItemDecoration) {
    addItemDecorations(decorations.asIterable())
}

@SuppressLint("PrivateResource")
fun RecyclerView.createEdgeEffectFactory(@ColorRes colorId: Int) {
    // Replaces the factory, so every edge effect created afterward is tinted with the
    // theme-resolved color, whatever its direction.
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            val context = view.context

            return EdgeEffect(context).apply {
                color = resources.getColor(context, colorId)
            }
        }
    }
}

fun RecyclerView.isFirstItemCompletelyVisible(): Boolean {
    // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are handled; any
    // other manager, or none, gives false.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return false

    return layoutManager.findFirstCompletelyVisibleItemPosition() == 0
}

fun RecyclerView.isLastItemCompletelyVisible(): Boolean {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return false
    val itemCount = adapter?.itemCount ?: return false

    // With 5 items the last index is 4. With an empty adapter, both sides are -1 (NO_POSITION and
    // 0 - 1), so the result is true.
    return layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1
}

private fun RecyclerView.addItemDecorationsFrom(iterator: Iterator<RecyclerView.ItemDecoration>) {
    while (iterator.hasNext()) {
        addItemDecoration(iterator.next())
    }
}

fun RecyclerView.addItemDecorations(decorations: Iterable<RecyclerView.ItemDecoration>) {
    addItemDecorationsFrom(decorations.iterator())
}

fun RecyclerView.clearItemDecorations() {
    // Removes at index 0 until the count reaches zero, because each removal shifts the rest down.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.setItemDecorations(vararg decorations: RecyclerView.ItemDecoration) {
    setItemDecorations(decorations.asIterable())
}

private fun RecyclerView.setItemDecorationsFrom(iterator: Iterator<RecyclerView.ItemDecoration>) {
    clearItemDecorations()
    addItemDecorationsFrom(iterator)
}

fun RecyclerView.setItemDecorations(decorations: Iterable<RecyclerView.ItemDecoration>) {
    setItemDecorationsFrom(decorations.iterator())
}

inline fun RecyclerView.addOnScrollListener(
    crossinline action: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            action(recyclerView, dx, dy)
        }
    })
}
