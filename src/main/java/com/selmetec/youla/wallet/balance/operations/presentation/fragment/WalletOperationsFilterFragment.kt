/*
 * Bottom-sheet dialog that shows the wallet operations filter and sends the user's choices to an
 * activity-scoped WalletBalanceViewModel. onDialogCreated gets the view model, wires the apply
 * button and the RecyclerView, then subscribes. Operations view states replace the adapter's items
 * on the main scheduler, and adapter events flow back into the view model. Both subscriptions live
 * in one CompositeDisposable that is cleared in onDestroy.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.fragment

import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.operations.presentation.adapter.WalletOperationsFilterAdapter
import com.selmetec.youla.wallet.balance.operations.presentation.decoration.WalletFilterDecoration
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel
import com.selmetec.youla.wallet.common.presentation.adapter.WalletAdapterItemDiffCallback
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletOperationsFilterFragment(
    title: String,
): ParallaxBottomSheetDialogFragment(
    layoutRes = R.layout.fragment_wallet_filter_operations,
    title = title
), Injectable {

    /**
     * Taken from the activity's ViewModelStore, so it outlives this dialog and is shared with
     * anything else that uses that store.
     */
    private lateinit var viewModel: WalletBalanceViewModel
    private lateinit var operationsRw: RecyclerView
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletBalanceViewModel>
    @Inject lateinit var workExecutor: Executor

    private val disposables = CompositeDisposable()

    /**
     * Lazy because workExecutor is only set by injection after construction. The adapter must not
     * be touched before that.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): WalletOperationsFilterAdapter =
        WalletOperationsFilterAdapter(WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor))

    private fun subscribe() {
        // distinctUntilChanged drops repeated equal states so the same list is not resubmitted.
        // observeOn moves delivery to the main scheduler before any view is touched.
        disposables.add(
            viewModel.viewStates.ofType(WalletViewState.Operations::class.java)
                .distinctUntilChanged()
                .observeOn(schedulersFactory.main)
                .subscribe(this::handleViewState)
        )
        // The view model itself subscribes to the adapter's events, so row clicks become
        // view-model input directly.
        disposables.add(adapter.events.subscribe(viewModel))
    }

    private fun handleViewState(viewState: WalletViewState.Operations) {
        // The apply button is hidden while there are no filter items.
        applyBtn?.isVisible = viewState.items.isNotEmpty()
        adapter.items = viewState.items
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both view-state delivery and event forwarding. clear leaves the container usable
        // for later additions.
        disposables.clear()
    }

    override fun onDialogCreated(view: View, dialog: Dialog) {
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(WalletBalanceViewModel::class.java)
        applyBtn?.text = getString(R.string.wallet_balance_transaction_filter_apply)
        applyBtn?.setOnClickListener {
            // Dismisses first, then sends ApplyClick. The view model is activity-scoped, so it can
            // still take the event once the dialog is gone.
            dismiss()
            viewModel.accept(WalletUIEvent.OperationsFilter.ApplyClick())
        }
        operationsRw = view.findViewById(R.id.operations_rv)
        operationsRw.layoutManager = LinearLayoutManager(context)
        operationsRw.adapter = adapter
        // Dividers are inset 52dp from the start edge, with the default height and no end padding.
        operationsRw.addItemDecoration(
            WalletFilterDecoration(
                paddingStart = 52.dpToPx,
                dividerColor = ContextCompat.getColor(
                    requireContext(),
                    com.selmetec.youla.base.design_resources.R.color.ui_divider
                )
            )
        )
        // Has to run after viewModel is assigned above, because subscribe reads it for both
        // streams.
        subscribe()
    }
}
