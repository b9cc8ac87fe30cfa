/*
 * Shows store actions as a full-screen vertical list built in code, and reports which row the user
 * picked. The adapter belongs to the fragment, not the view, so setItems and the event
 * subscription work before a view exists. onCreate subscribes to the adapter's events once per
 * fragment instance. Select events pass their row position to the listener, which onDestroyView
 * clears, so the caller has to set it again after the view is recreated.
 */
package com.selmetec.youla.store.edit.actions_list.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.actions_list.presentation.adapter.StoreActionsBottomSheetAdapter
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreActionsBottomSheetUiEvent

class StoreActionsFragment : BaseFragment() {

    private val adapter: StoreActionsBottomSheetAdapter by lazyNone { createAdapter() }
    /**
     * Holds the caller's listener, which gets the selected row position. It is null until set, and
     * while null, selections are dropped.
     */
    private var actionSelectListener: ((Int) -> Unit)? = null

    private fun createAdapter() = StoreActionsBottomSheetAdapter()

    private fun handleActionEvent(event: UIEvent) {
        when (event) {
            is StoreActionsBottomSheetUiEvent.Select -> {
                actionSelectListener?.invoke(event.position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adding the subscription to disposables ties its lifetime to the base fragment's handling
        // of that collection. Only Select events are acted on.
        disposables += adapter
            .events
            .subscribe {
                handleActionEvent(it)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecorator(R.drawable.store_layer_ui_divider_margin_start_16))
            // Inside apply, a plain adapter would mean the RecyclerView's own property, so the
            // qualified name is needed to get the fragment's adapter.
            adapter = this@StoreActionsFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener here stops a selection from reaching a caller that belongs to a
        // view that is gone.
        actionSelectListener = null
    }

    fun setActionSelectListener(listener: (Int) -> Unit) {
        actionSelectListener = listener
    }

    fun setItems(list: List<AdapterItem>) {
        adapter.updateItems(list)
    }

}
