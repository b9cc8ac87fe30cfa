/*
 * A single-choice filter dialog that shows the items in a RecyclerView and tracks which row is
 * selected by its index. Taps reach the adapter's consumer, which marks the chosen item by
 * replacing it with a copy whose isSelected is true. It then unmarks the previous item and calls
 * onFilterValueChanged. When noValues is true, the current choice can be cleared by tapping it
 * again or by reset. buildResult returns the payload of the item at selectedIndex.
 */
package com.selmetec.youla.filters.presentation.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.SelectItem
import com.selmetec.youla.filters.presentation.adapter.SelectAdapter
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import io.reactivex.functions.Consumer

class SelectFilterDialog(
    title: String,
    private val noValues: Boolean,
    private val items: List<SelectItem>,
) : BaseFilterDialog(title, noValues) {

    // индекс выбранного значения, -1 если ничего не выбрано
    private var selectedIndex: Int = -1
    // Список значений фильтра
    private lateinit var rv: RecyclerView
    private var adapter: SelectAdapter? = null

    override fun getLayoutRes(): Int = R.layout.filters_selector_dialog

    /**
     * There is nothing to validate in a plain selection, so this dialog is always valid and always
     * default.
     */
    override fun isValid(): Boolean = true

    override fun isDefault(): Boolean = true

    override fun prepareViews(root: View) {
        adapter = SelectAdapter(LayoutInflater.from(context))
        rv = root.findViewById(R.id.rv)
        // indexOfFirst gives -1 when no item is preselected. If several items are preselected,
        // only the first counts: for [A, B(selected), C(selected)] the index is 1.
        selectedIndex = items.indexOfFirst { it.isSelected }
        adapter?.setItems(items)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        // The first component of each tap event is used as the position of the tapped row.
        adapter?.consumer = Consumer {
            // Tapping a different row makes two immutable copies, one unselected and one selected.
            // Both are written back to the adapter before the index moves, so the old position is
            // still known when its item is cleared.
            if (selectedIndex != it.first) {
                adapter?.getItem(selectedIndex)?.let { oldItem ->
                    adapter?.setItem(oldItem.copy(isSelected = false), selectedIndex)
                }
                adapter?.getItem(it.first)?.let { newItem ->
                    adapter?.setItem(newItem.copy(isSelected = true), it.first)
                }

                selectedIndex = it.first
                onFilterValueChanged()
            } else if (noValues) {
                adapter?.getItem(selectedIndex)?.let { oldItem ->
                    adapter?.setItem(oldItem.copy(isSelected = false), selectedIndex)
                }
                selectedIndex = -1
                onFilterValueChanged()
            }
        }
    }

    override fun showKeyboard() {

        // no-op.
    }

    /**
     * Reset clears the selection only when noValues is true; otherwise it leaves the current
     * choice as it is.
     */
    override fun handleReset() {
        if (noValues) {
            adapter?.getItem(selectedIndex)?.let { oldItem ->
                adapter?.setItem(oldItem.copy(isSelected = false), selectedIndex)
            }
            selectedIndex = -1
            onFilterValueChanged()
        }
    }

    override fun handleInvalid() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, buildResult passes a null payload, because adapter?.getItem short-circuits.
        adapter = null
    }

    override fun buildResult(): FilterDialogResult = FilterDialogResult.SelectResult(adapter?.getItem(selectedIndex)?.payload)

}
