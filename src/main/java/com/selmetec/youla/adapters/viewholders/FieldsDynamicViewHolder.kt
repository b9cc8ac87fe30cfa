/*
 * Drives a list of dynamic parameter items inside an existing root view, showing either the first
 * four items or all of them behind a read-more button. update copies and edits the incoming list,
 * stores it in originalList, fills shortList when the list is long and then collapses or expands.
 * The button's click runs toggle, which swaps the adapter between the two lists. isCollapsed
 * records which list the adapter currently holds.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.baseadapter.FieldDynamicAdapter
import com.selmetec.youla.models.dynamic.AbsDynamicItem
import com.selmetec.youla.models.dynamic.SectionItem
import com.selmetec.youla.utils.dynamic.DynamicActionHelper
import com.selmetec.youla.adapters.NoScrollLayoutManager

class FieldsDynamicViewHolder(
        private val rootView: View
) {

    // Number of items shown while the list is collapsed
    private val SHORT_LIST_COUNT = 4

    /**
     * True while the adapter holds shortList; toggle reads it to pick the other list.
     */
    private var isCollapsed = false

    /**
     * Holds the edited full list from the last update; shortList holds the same item objects, not
     * copies.
     */
    private val originalList = arrayListOf<AbsDynamicItem>()
    private val shortList = arrayListOf<AbsDynamicItem>()

    val adapter: FieldDynamicAdapter = FieldDynamicAdapter()

    private val recyclerView: RecyclerView
    private val readMoreBtn: TextView
    private val bottomSeparator: View

    init {
        recyclerView = rootView.findViewById(R.id.dynamic_params_recyclerview)
        recyclerView.layoutManager = NoScrollLayoutManager(rootView.context)
        recyclerView.adapter = adapter

        readMoreBtn = rootView.findViewById(R.id.dynamic_params_read_more_btn)
        bottomSeparator = rootView.findViewById(R.id.bottom_separator)

        readMoreBtn.setOnClickListener {
            toggle()
        }
    }

    fun setItemActionListener(helper: DynamicActionHelper) {
        adapter.setItemActionListener(helper)
    }

    /**
     * largeMargin goes to the adapter's side margins and defaultMargin to its bottom margin.
     */
    fun setMargins(largeMargin: Int, defaultMargin: Int) {
        adapter.setSideMargins(largeMargin)
        adapter.setBottomMargin(defaultMargin)
    }

    fun update(list: List<AbsDynamicItem>) {
        val newList = list.toMutableList()

        // Edits newList in place, so the size check below sees the list after any leading section
        // is dropped: six items starting with a SectionItem become five, which still counts as
        // long.
        customiseItems(newList)

        val isLong: Boolean = newList.size > SHORT_LIST_COUNT

        rootView.visibility = View.VISIBLE
        readMoreBtn.visibility = if (isLong) View.VISIBLE else View.GONE
        bottomSeparator.visibility = if (isLong) View.VISIBLE else View.GONE

        originalList.clear()
        originalList.addAll(newList)

        if (isLong) {
            shortList.clear()
            // Takes items 0 to 3; newList has at least five entries on this path, so every index
            // is in range.
            for (i in 0 until SHORT_LIST_COUNT) {
                shortList.add(newList[i])
            }
            collapse()
        } else {
            expand()
        }
    }

    private fun customiseItems(newList: MutableList<AbsDynamicItem>) : MutableList<AbsDynamicItem> {
        if (newList.isNotEmpty()) {
            if (newList[0] is SectionItem) {
                newList.removeAt(0)
            }

            // Only a list that will be collapsed has its last item's bottom divider and custom
            // bottom margin turned off.
            if (newList.size > SHORT_LIST_COUNT) {
                newList.last().run {
                    isNeedBottomDivider = false
                    isNeedCustomMarginBottom = false
                }
            }
        }

        return newList
    }

    private fun collapse() {

        adapter.update(shortList)

        isCollapsed = true
        readMoreBtn.setText(R.string.more_params)
    }

    private fun expand() {
        adapter.update(originalList)

        isCollapsed = false
        readMoreBtn.setText(R.string.collapse)
    }

    private fun toggle() {
        if (isCollapsed) {
            expand()
        } else {
            collapse()
        }
    }
}
