/*
 * Pager adapter that binds one value per column into a data-binding layout and recycles inflated
 * items. Destroyed pages are queued by layout id, and new pages draw from the queue for the
 * current layoutId. update swaps values and layout, then refreshes the pager.
 */
package ru.albenix.amru.ui.adapter.comparison

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.util.LinkedList
import java.util.Queue
import ru.am.kutils.pollOr
import ru.albenix.amru.BR
import ru.albenix.amru.R
import ru.albenix.amru.utils.inflate

class ValuePagerAdapter(
        pagerWidth: Int, pagerPadding: Int, columnWidth: Float, private var values: List<Any>,
        private var layoutId: Int
) : ComparisonPagerAdapter(pagerWidth, pagerPadding, columnWidth) {
    /**
     * Recycled items are keyed by the layout they were inflated from, so a changed layout never
     * receives a binding of another layout.
     */
    private val cachedItems = SparseArray<Queue<Item>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = cachedItems.getOrPutDef(layoutId).pollOr(instantiate(container))
        with(item.binding) {
            setVariable(BR.value, values[position])
            setVariable(BR.columnWidth, getRealColumnWidth(root.context))
            container.addView(root)
        }
        return item
    }

    private fun instantiate(container: ViewGroup): Item {
        return Item(layoutId, inflate(layoutId, container, false))
    }

    override fun isViewFromObject(view: View, obj: Any)
            = view === (obj as Item).binding.root

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        obj as Item
        container.removeView(obj.binding.root)
        // The item is queued under its own layout id rather than the current one, because update
        // may have changed layoutId since it was inflated.
        cachedItems.getOrPutDef(obj.layoutId).add(obj)
    }

    // Returns the queue stored under the key, creating an empty one first if absent
    private fun SparseArray<Queue<Item>>.getOrPutDef(key: Int): Queue<Item> {
        if (indexOfKey(key) < 0) {
            put(key, LinkedList())
        }
        return get(key)
    }

    fun update(newValues: List<Any>, newLayoutId: Int) {
        values = newValues
        layoutId = newLayoutId
        notifyDataSetChanged()
    }

    /**
     * Content width is the page width less the padding dimension. For example, two columns in a
     * 1000px pager with a 16px padding give 500 - 16 = 484.
     */
    private fun getRealColumnWidth(context: Context)
            = pageWidthPx - context.resources.getDimensionPixelSize(R.dimen.default_padding_less_but_not_small)

    private class Item(val layoutId: Int, val binding: ViewDataBinding)
}
