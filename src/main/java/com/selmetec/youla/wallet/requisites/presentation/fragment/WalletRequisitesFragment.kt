/*
 * Shows a wallet's requisites as a list with a footer send button, driven by a view model shared
 * at activity scope. Events from the fragment, the adapter and the service event delegate are
 * merged into the view model. The view model's view states render the list, the dummy and the
 * button. Its service and route events go to the delegate and the router. The view model is
 * obtained in onCreate, views are bound and subscriptions made in onViewCreated, and the init
 * event is sent only after subscribing.
 */
package com.selmetec.youla.wallet.requisites.presentation.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.adapter.WalletAdapterItemDiffCallback
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.requisites.presentation.adapter.WalletRequisitesAdapter
import com.selmetec.youla.wallet.requisites.presentation.view_model.WalletRequisitesViewModel

import java.util.concurrent.Executor

import javax.inject.Inject

class WalletRequisitesFragment : BaseFragment(R.layout.fragment_wallet_requisites), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletRequisitesViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var serviceEventDelegate: WalletServiceEventDelegate

    @Inject
    lateinit var router: WalletRouter

    @Inject
    lateinit var workExecutor: Executor

    /**
     * Reads recyclerView, so it is created in onViewCreated for each new view.
     */
    private lateinit var keyboardDelegate: KeyboardVisibilityScrollListenerDelegateImpl

    /**
     * Created once per fragment instance and kept across view recreation; its diff config uses the
     * injected workExecutor, so first access must come after injection.
     */
    private val adapter: WalletRequisitesAdapter by lazy {
        WalletRequisitesAdapter(WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor))
    }

    /**
     * Taken from the activity in onCreate, so it outlives this fragment's view and can be shared
     * with other fragments of the same activity.
     */
    private lateinit var viewModel: WalletRequisitesViewModel

    private lateinit var toolbarView: Toolbar
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var recyclerView: YRecyclerView
    private lateinit var actionBtn: FooterButtonComponent

    private fun subscribe() {
        // Only Requisites states are rendered; equal consecutive states are skipped, and rendering
        // runs on the main scheduler because it touches views.
        disposables += viewModel
            .viewStates
            .ofType(WalletViewState.Requisites::class.java)
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe(this::handleViewState)
        // Delegate events are narrowed to Requisites ones, so events for other wallet screens are
        // not delivered to this view model.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .mergeWith(serviceEventDelegate.getUiEvents().ofType(WalletUIEvent.Requisites::class.java))
            .subscribe(viewModel)
        disposables += viewModel
            .getServiceEvents()
            .subscribe(serviceEventDelegate::handleEvent)
        disposables += viewModel
            .getRouteEvents()
            .subscribe(router)
    }

    /**
     * Data replaces the list and hides the dummy, a dummy state shows it, and the send button is
     * shown only while editing is enabled.
     */
    private fun handleViewState(viewState: WalletViewState.Requisites) {
        viewState.doIfData {
            recyclerView.hideDummy()
            adapter.setItems(viewState.items)
        }
        viewState.doIfDummy { recyclerView.showDummy(it) }
        actionBtn.visibility = if (viewState.isEditEnabled) View.VISIBLE else View.GONE
        // Scrolls to the invalid field only when needScroll is set: errorFieldIndex 3 with
        // needScroll true scrolls smoothly to position 3, while a null index or false flag does
        // nothing.
        viewState
            .errorFieldIndex
            ?.toInt()
            ?.takeIf { viewState.needScroll }
            ?.run { recyclerView.smoothScrollToPosition(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(
            viewModelFactory,
            WalletRequisitesViewModel::class.java,
        ).of(requireActivity())
    }

    override fun onDestroyView() {
        // The delegate is bound to the current view's RecyclerView, so it is released here and a
        // new one is made in the next onViewCreated.
        keyboardDelegate.release()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model write its state into outState, which InitWithSavedState later
        // receives back.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity()
            .window
            .statusBarColor = ContextCompat.getColor(
                requireContext(),
                com.selmetec.youla.base.design_resources.R.color.status_bar,
            )
        rootLayout = view.findViewById(R.id.root_cl)
        actionBtn = view.findViewById(R.id.send_bc)
        recyclerView = view.findViewById(R.id.requisites_rv)
        recyclerView.adapter = adapter
        recyclerView.setRefreshingEnabled(false)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        keyboardDelegate = KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView.recyclerView)
        recyclerView.recyclerView.addOnScrollListener(keyboardDelegate.scrollListener)
        recyclerView.setDummyButtonListener { viewModel.accept(WalletUIEvent.DummyButtonClick()) }
        toolbarView = view.findViewById(R.id.toolbar_view)
        toolbarView.setNavigationOnClickListener {
            viewModel.accept(BaseUiEvent.Back())
        }
        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        // Bottom padding follows the system bars, the display cutout and the keyboard together.
        view.applyInsets(
            sides = InsetsSides.BOTTOM_ONLY,
            type = WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime(),
        )
        // Subscribing first means the states and events triggered by InitWithSavedState are
        // observed; arguments may be null and are passed on as is.
        subscribe()
        viewModel.accept(WalletUIEvent.InitWithSavedState(arguments, savedInstanceState))
        actionBtn.button.setOnClickListener {
            viewModel.accept(WalletUIEvent.Requisites.SendClick())
        }
    }
}
