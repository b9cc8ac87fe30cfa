/*
 * Shows a list of selectable wallet items in a full-screen RecyclerView built from parcelable
 * fragment arguments, and publishes the id of a clicked item as an activity-level fragment result.
 * createWalletSelectableFragment stores the bundle under the bundle class's simple name, and
 * onCreateView reads it back with that same key. The adapter's event stream is subscribed in
 * onCreate, before any view exists, and the subscription is added to disposables. onDestroyView
 * detaches the adapter from the old RecyclerView while the fragment keeps the adapter.
 */
package com.selmetec.youla.wallet.common.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.adapter.WalletSelectorAdapter
import com.selmetec.youla.wallet.common.presentation.model.WalletSelectableFragmentBundle
import com.selmetec.youla.wallet.models.WalletUIEvent

class WalletSelectableItemsFragment : BaseFragment() {

    /**
     * Held by the fragment rather than the view, so the same adapter instance is reattached in
     * each onCreateView.
     */
    private val adapterLazy = lazyNone { WalletSelectorAdapter() }
    private val adapter: WalletSelectorAdapter by adapterLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables += adapter.events.subscribe(::handleUIEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null if the arguments lack this key; then no divider is drawn and setItems receives
        // null.
        val bundle: WalletSelectableFragmentBundle? =
            requireArguments().getParcelable(WalletSelectableFragmentBundle::class.simpleName)
        return RecyclerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            if (bundle?.isDividerVisible.orFalse()) {
                this@WalletSelectableItemsFragment.context?.let { ctx ->
                    val divider = DividerItemDecoration(ctx, LinearLayoutManager.VERTICAL)
                    // If the drawable lookup returns null, the decoration keeps its default
                    // divider drawable.
                    ctx.getDrawableCompat(R.drawable.divider_horizontal_offset_16)?.let {
                        divider.setDrawable(it)
                    }
                    addItemDecoration(divider)
                }
            }
            // The this@ qualifier is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own property.
            this.adapter = this@WalletSelectableItemsFragment.adapter
            this@WalletSelectableItemsFragment.adapter.setItems(bundle?.items)
        }
    }

    /**
     * Clearing the adapter on the old view keeps it from holding that view while the fragment
     * reuses the adapter for the next one.
     */
    override fun onDestroyView() {
        (view as? RecyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun handleUIEvent(event: UIEvent) {
        when (event) {
            is WalletUIEvent.SelectableItemClick -> {
                // The result goes to the activity's fragment manager, so a listener there must use
                // SELECTED_ITEM_RESULT_KEY, which also keys the id inside the bundle. If activity
                // is null the click is dropped; other event types are ignored.
                activity?.supportFragmentManager?.setFragmentResult(
                    SELECTED_ITEM_RESULT_KEY, Bundle()
                        .apply {
                            putString(SELECTED_ITEM_RESULT_KEY, event.id)
                        }
                )
            }
        }
    }
}

/**
 * The argument key must match the one read in onCreateView; both use the class's simple name.
 */
fun createWalletSelectableFragment(bundle: WalletSelectableFragmentBundle) =
    WalletSelectableItemsFragment().apply {
        arguments = Bundle().apply {
            putParcelable(WalletSelectableFragmentBundle::class.simpleName, bundle)
        }
    }

const val SELECTED_ITEM_RESULT_KEY = "selected_item_result_key"
