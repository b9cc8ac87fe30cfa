/*
 * Shows the operations filter as a bottom sheet whose list is driven by the activity-scoped
 * WalletBalanceViewModel. When the dialog is created, it fetches the view model and sets up the
 * apply button, then the list with its divider decoration, and only then subscribes. Operations
 * view states are rendered into the adapter, and adapter events flow back into the view model.
 * Tapping apply dismisses the sheet and sends an Apply event. Both subscriptions sit in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.design.component.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletOperationsFilterFragment(
        title: String
) : ParallaxBottomSheetDialogFragment(R.layout.fragment_wallet_filter_operations, title), Injectable {

    private val disposables = CompositeDisposable()

    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletBalanceViewModel>
    @Inject lateinit var workExecutor: Executor

    /**
     * Built lazily because workExecutor is injected after construction; reading that lateinit
     * during field initialization would throw.
     */
    private val adapter: WalletOperationsFilterAdapter by lazy {
        WalletOperationsFilterAdapter(AdapterItemAsyncDiffConfig(workExecutor))
    }
    private lateinit var operationsRw: RecyclerView

    private lateinit var viewModel: WalletBalanceViewModel

    fun getLayoutRes() = R.layout.fragment_wallet_filter_operations

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun showKeyboard() = Unit

    override fun onDialogCreated(v: View, dialog: Dialog) {
        // The activity's ViewModelStore is used, so this sheet gets the same view model instance
        // as the rest of that activity.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[WalletBalanceViewModel::class.java]

        applyBtn?.setText(getString(R.string.wallet_balance_transaction_filter_apply))
        applyBtn?.setOnClickListener { onApplyClick(this, it) }

        operationsRw = v.findViewById(R.id.operations_rv)
        with(operationsRw) {
            layoutManager = LinearLayoutManager(this@WalletOperationsFilterFragment.context)
            adapter = this@WalletOperationsFilterFragment.adapter
            // Only the start is inset, by 52dp; the end inset stays 0 and the height stays the 1dp
            // default.
            addItemDecoration(
                    WalletFilterDecoration(
                            paddingStart = 52.dpToPx,
                            dividerColor = ContextCompat.getColor(requireContext(), R.color.ui_divider)
                    )
            )
        }

        // This call must come after viewModel is assigned above, because subscribe reads it.
        subscribe()
    }

    private fun subscribe() {
        // Only Operations states are kept, and a state equal to the last one is dropped. Rendering
        // happens on the main scheduler because it touches views.
        disposables.add(
                viewModel.viewStates
                        .ofType(WalletViewState.Operations::class.java)
                        .distinctUntilChanged()
                        .observeOn(schedulersFactory.main)
                        .subscribe { state ->
                            render(state)
                        }
        )
        // Row events, such as selection taps, go straight to the view model as their subscriber.
        disposables.add(adapter.events.subscribe(viewModel))
    }

    private fun render(state: WalletViewState.Operations) {
        // The apply button is hidden whenever the list is empty.
        applyBtn?.isVisible = state.items.isNotEmpty()
        adapter.setItems(state.items)
    }

    private fun onApplyClick(fragment: WalletOperationsFilterFragment, view: View) {
        // The sheet is dismissed first; the Apply event still reaches the view model through the
        // fragment's field.
        fragment.dismiss()
        fragment.viewModel.accept(WalletUIEvent.OperationsFilter.Apply())
    }
}
