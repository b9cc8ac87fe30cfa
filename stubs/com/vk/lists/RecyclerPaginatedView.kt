// Stand-in for the maker's list library widget (com.vk.lists.RecyclerPaginatedView), from its callers: a frame around one RecyclerView
// with one item decoration at a time and an optional overlay decoration; no paging, refresh or empty/error states of its own.
package com.vk.lists

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class RecyclerPaginatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val recyclerView: RecyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The empty-state view; this stand-in has no empty state, so it stays hidden. */
    val emptyView: View = View(context).also {
        it.visibility = View.GONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The loading view; this stand-in shows no progress, so there is none. */
    val progressView: View? = null

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /** Drawn over the list after its children. */
    var decoration: Decoration? = null
        set(value) {
            field = value
            invalidate()
        }

    /** Replaces the item decoration set before, if any. */
    fun setItemDecoration(decoration: RecyclerView.ItemDecoration) {
        itemDecoration?.let { recyclerView.removeItemDecoration(it) }
        itemDecoration = decoration
        recyclerView.addItemDecoration(decoration)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        decoration?.onDispatchDrawOver(canvas, this)
    }

    interface Decoration {
        fun onDispatchDrawOver(canvas: Canvas, parent: RecyclerPaginatedView)
    }
}
