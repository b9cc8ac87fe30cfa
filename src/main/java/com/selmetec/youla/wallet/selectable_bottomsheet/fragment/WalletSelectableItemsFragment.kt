/*
 * Shows a full-screen RecyclerView of selectable wallet items described by a parcelable bundle
 * taken from the fragment arguments. The adapter is created lazily in onCreate, where its events
 * are subscribed once per fragment instance. onCreateView then reads the bundle, builds the list
 * and fills the adapter. Clicks on items are forwarded, with the bundle's screen type, to the
 * injected service event delegate. The adapter is detached when the view is destroyed.
 */
@file:JvmName("WalletSelectableItemsFragmentKt")
@file:JvmMultifileClass

package com.selmetec.youla.wallet.selectable_bottomsheet.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.selectable_bottomsheet.adapter.WalletSelectorAdapter
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableFragmentBundle
import javax.inject.Inject

/**
 * A Lazy holder means the adapter is built on first access, which happens in onCreate before any
 * view exists.
 */
private typealias WalletItemsAdapter = Lazy<WalletSelectorAdapter>

class WalletSelectableItemsFragment: BaseFragment(), Injectable {

    @Inject lateinit var serviceEventDelegate: WalletServiceEventDelegate

    // Assigned in onCreateView, and null if the arguments have no value under the expected key.
    private var bundle: WalletSelectableFragmentBundle? = null

    private val adapter: WalletItemsAdapter = lazyNone { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This subscription is tied to the fragment, not to its view, so one adapter and one
        // subscription serve every view the fragment creates.
        disposables +=
            adapter.value.events.subscribe(this::handleSelectableItemEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bundle = requireArguments()
            .let {
                // API 33 and above use the typed getParcelable overload, and older versions fall
                // back to the deprecated untyped call. The key is the bundle class's simple name,
                // the same key createWalletSelectableFragment writes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(WalletSelectableFragmentBundle::class.simpleName, WalletSelectableFragmentBundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(WalletSelectableFragmentBundle::class.simpleName)
                }
            }
        return RecyclerView(requireContext())
            .apply {
                id = R.id.operation_recycler_view
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                if (bundle?.isDividerVisible.orFalse()) {
                    this@WalletSelectableItemsFragment.context?.let { context ->
                        addItemDecoration(
                            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                                // If the drawable can't be resolved, setDrawable is skipped and
                                // the decoration keeps its default divider.
                                context.getDrawableCompat(com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_16)
                                    ?.let { setDrawable(it) }
                            }
                        )
                    }
                }
                adapter = this@WalletSelectableItemsFragment.adapter.value
                this@WalletSelectableItemsFragment.adapter.value.setItems(bundle?.items)
            }
    }

    override fun onDestroyView() {
        (view as? RecyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun createAdapter() = WalletSelectorAdapter()

    // Only SelectableItemClick is acted on. It is dropped when the bundle or its screenType is
    // null, and all other events are ignored.
    private fun handleSelectableItemEvent(event: UIEvent) {
        when (event) {
            is WalletUIEvent.SelectableItemClick -> {
                bundle?.screenType?.let {
                    serviceEventDelegate.handleEvent(WalletServiceEvent.SelectableItemClick(event.id, it))
                }
            }
        }
    }
}
