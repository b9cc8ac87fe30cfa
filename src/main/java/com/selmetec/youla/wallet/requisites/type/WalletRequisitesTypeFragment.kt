/*
 * Shows a list of items driven by a view model that is shared through the host activity's
 * ViewModelStore. In onCreate the fragment subscribes to Requisites view states and sends both its
 * own UI events and the adapter's events to that view model. In onViewCreated it sets up the list
 * and sends a DialogGetSelected event carrying its argument bundle. The view model answers with a
 * Requisites state, and that state's items replace the adapter contents.
 */
package com.selmetec.youla.wallet.requisites.type

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.WalletRequisitesFieldViewModel
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesAdapter
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesDiffCallback
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletRequisitesTypeFragment : BaseFragment(R.layout.fragment_wallet_requisites_type), Injectable {
    @Inject lateinit var workExecutor: Executor
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletRequisitesFieldViewModel>

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewModel: WalletRequisitesFieldViewModel

    /**
     * The adapter is created on first use, which happens in onCreate through adapter.events, so
     * workExecutor must already be injected by then. List diffing is set to run on that executor
     * instead of the differ's default.
     */
    private val adapter by lazy {
        WalletRequisitesAdapter(
                AsyncDifferConfig.Builder(WalletRequisitesDiffCallback())
                        .setBackgroundThreadExecutor(workExecutor)
                        .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity's store, so other screens of the same activity
        // that use this factory get the same instance and its state.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[WalletRequisitesFieldViewModel::class.java]

        // distinctUntilChanged skips a state equal to the one before it, so a repeated identical
        // state does not resubmit the list.
        disposables += viewModel.viewStates
                .ofType(WalletViewState.Requisites::class.java)
                .distinctUntilChanged()
                .observeOn(schedulersFactory.main)
                .subscribe { handleViewState(it) }
        disposables += uiEvents.mergeWith(adapter.events).subscribe(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is stored under the simple name of the bundle class, and a missing argument
        // throws here.
        val bundle: WalletRequisitesFieldSelectableBundle =
                requireArguments().getParcelable<WalletRequisitesFieldSelectableBundle>(WalletRequisitesFieldSelectableBundle::class.simpleName)!!
        recyclerView = view.findViewById(R.id.types_rw)
        recyclerView.adapter = adapter
        if (bundle.needSelectRegion)
            context?.let { recyclerView.addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
                    .apply { ContextCompat.getDrawable(it, R.drawable.divider_horizontal_offset_16)?.let { divider -> setDrawable(divider) } }) }

        // This is sent after the subscriptions from onCreate exist, so the resulting Requisites
        // state reaches handleViewState.
        viewModel.accept(WalletUIEvent.Requisites.DialogGetSelected(bundle))
    }

    private fun handleViewState(viewState: WalletViewState.Requisites) {
        adapter.setItems(viewState.items)
    }
}
