/*
 * Shows a tree of items as a flat RecyclerView list, where a section's children sit right after it
 * only while it is expanded. In init, section binders receive one shared click listener; a click
 * flips the section's flag and then inserts or removes its visible descendants. update replaces
 * the list, expands its sections without range notifications, and redraws once. Each row's view
 * type is its item's layoutId, which picks the binder from the layout map.
 */
package ru.albenix.amru.ui.fragments.carprice

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.MultitypeBindingAdapter
import ru.albenix.amru.BR

class TreeViewAdapter(layoutMap: Map<Int, BindingAdapter<ViewDataBinding>>) :
    MultitypeBindingAdapter<TreeViewAdapter.BaseItem>(
        ArrayList(),
        layoutMap,
        { item, _ ->
            item.layoutId
        }
    ) {

    private val sectionClickListener = object: OnItemClickListener {
        override fun onItemClick(view: View, item: BaseItem) {
            if (item is SectionItem) {
                item.isExpanded = !item.isExpanded
                restoreExpandedState(item)
            }
        }
    }

    init {
        layoutMap.forEach { (_, value) ->
            (value as? TreeViewSectionAdapter<*>)?.sectionClickListener = sectionClickListener
        }
    }

    override fun update(newList: List<BaseItem>) {
        super.update(newList)
        // Range notifications are off here because notifyDataSetChanged follows.
        newList.filterIsInstance<SectionItem>().forEach { restoreExpandedState(it, false, false) }
        notifyDataSetChanged()
    }

    private fun restoreExpandedState(item: SectionItem, notifyInserted: Boolean = true, notifyRemoved: Boolean = true) {
        // A section that is not in the list, such as the inner section of a collapsed parent, is
        // ignored.
        val itemIndex = items.indexOf(item).takeIf { it != -1 } ?: return

        if (item.isExpanded) {
            insertAt(itemIndex, item.findSubItems(), notifyInserted)
        } else {
            removeAt(itemIndex, item.findSubItems(), notifyRemoved)
        }
    }

    private fun insertAt(index: Int, list: List<BaseItem>, notifyInserted: Boolean = false) {
        // Children go right after the section: a section at index 3 with two visible children
        // fills indexes 4 and 5.
        items.addAll(index+1, list)
        if (notifyInserted) notifyItemRangeInserted(index+1, list.size)
    }

    private fun removeAt(index: Int, list: List<BaseItem>, notifyRemoved: Boolean = false) {
        // Children are removed by equality wherever they are, and the notified range starts right
        // after the section.
        items.removeAll(list)
        if(notifyRemoved) notifyItemRangeRemoved(index+1, list.size)
    }

    open class TreeViewNodeAdapter<T: ViewDataBinding> : BindingAdapter<T> {
        override fun onCreate(binding: T, viewType: Int) {
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun onBind(binding: T, position: Int) {
        }
    }

    open class TreeViewSectionAdapter<T: ViewDataBinding> : TreeViewNodeAdapter<T>() {
        var sectionClickListener: OnItemClickListener? = null

        override fun onBind(binding: T, position: Int) {
            binding.setVariable(BR.clickListener, sectionClickListener)
        }
    }

    abstract class SectionItem : BaseItem() {
        open var isExpanded = false
        var title: CharSequence = ""
        var sectionItems = mutableListOf<BaseItem>()

        /**
         * Collects children depth first and descends only into expanded subsections, so children
         * A, S (expanded, holding B) and C give A, S, B, C.
         */
        fun findSubItems(): List<BaseItem> {
            val newItems = mutableListOf<BaseItem>()
            sectionItems.forEach { selectable ->
                newItems.add(selectable)
                if (selectable is SectionItem) {
                    if (selectable.isExpanded) {
                        newItems.addAll(selectable.findSubItems())
                    }
                }
            }
            return newItems
        }
    }

    abstract class BaseItem : BaseObservable(), Serializable{
        open val layoutId: Int = 0
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, item: BaseItem)
    }
}
