/*
 * Implements a single-choice filter dialog that lists SelectItems in a RecyclerView. prepareViews
 * fills the adapter and records the index of the item that starts selected. Taps come back through
 * the adapter's consumer into onItemSelected, which moves the isSelected flag by replacing items
 * in the adapter and then notifies the base dialog. noValues, which is also passed as showReset,
 * allows the current choice to be cleared. currentResult reports the item found at selectedIndex.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.adapter.SelectAdapter
import io.reactivex.functions.Consumer
import kotlin.Pair

internal class SelectFilterDialog(
    title: String,
    showSearchCounter: Boolean,
    private val noValues: Boolean,
    private val items: List<SelectItem>
) : BaseFilterDialog(R.layout.filters_selector_dialog, title, noValues, showSearchCounter) {

    constructor() : this("", false, false, emptyList())

    private lateinit var rv: RecyclerView

    private var adapter: SelectAdapter? = null
    private var selectedIndex: Int = -1

    override fun handleReset() {
        if (noValues) {
            // Unmarks the selected item by swapping in a copy with isSelected false, then clears
            // the index. Without noValues, a reset changes nothing.
            adapter?.getItem(selectedIndex)?.copy(isSelected = false)?.let { adapter?.setItem(it, selectedIndex) }
            selectedIndex = -1
            onFilterValueChanged()
        }
    }

    override fun prepareViews(root: View) {
        adapter = SelectAdapter(LayoutInflater.from(context))
        rv = root.findViewById(R.id.rv)
        // indexOfFirst gives -1 when no item is selected, and the first matching index when
        // several are.
        selectedIndex = items.indexOfFirst { it.isSelected }
        adapter?.setItems(items)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration.Builder()
                .setDividerColor(ContextCompat.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.ui_divider))
                .setStartPadding(16.dpToPx, 0)
                .build())

        adapter?.consumer = Consumer { onItemSelected(it) }
    }

    /**
     * Example: with item 2 selected, a tap on 5 unmarks 2, marks 5 and stores 5. A second tap on 5
     * unmarks it and stores -1 only when noValues is set; otherwise the tap is ignored.
     */
    private fun onItemSelected(pair: Pair<Int, Any?>) {
        if (selectedIndex != pair.first) {
            adapter?.getItem(selectedIndex)?.copy(isSelected = false)?.let { adapter?.setItem(it, selectedIndex) }
            adapter?.getItem(pair.first)?.copy(isSelected = true)?.let { adapter?.setItem(it, pair.first) }
            selectedIndex = pair.first
            onFilterValueChanged()
        } else {
            if (noValues) {
                adapter?.getItem(selectedIndex)?.copy(isSelected = false)?.let { adapter?.setItem(it, selectedIndex) }
                selectedIndex = -1
                onFilterValueChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
    }

    /**
     * isValid always returns true, so handleInvalid has nothing to do.
     */
    override fun isValid(): Boolean = true

    override fun isDefault(): Boolean = true

    override fun handleInvalid() {}

    /**
     * When no item is found, the payload is null and the type falls back to -1.
     */
    override val currentResult: FilterDialogResult get() {
        val item = adapter?.getItem(selectedIndex)
        return FilterDialogResult.SelectResult(item?.payload,  item?.filterDialogType ?: -1)
    }
}
