/*
 * Screen that shows paper-documents-by-mail items in a list and forwards the user's edits and
 * clicks to its view model. The view model is created in onCreate. onViewCreated binds the views,
 * subscribes every stream, and only then sends the init event with the arguments and saved state.
 * UI and adapter events flow into the view model. It sends back view states, which handleViewState
 * draws, plus service events for the injected delegate and route events for the router. initViews
 * must run before any state arrives, because handleViewState uses the views and the keyboard
 * scroll delegate it creates.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.delegates.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.adapter.WalletAdapterItemDiffCallback
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.adapter.WalletPaperDocumentsByMailAdapter
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel.WalletPaperDocumentsByMailViewModel
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletPaperDocumentsByMailFragment :
    BaseFragment(R.layout.fragment_wallet_paper_documents_by_mail), Injectable {

    @Inject
    lateinit var router: WalletRouter

    @Inject
    lateinit var serviceEventDelegate: WalletServiceEventDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletPaperDocumentsByMailViewModel>

    /**
     * Feeds the adapter's asynchronous diff config, so injection must finish before the lazy
     * adapter is first read in initViews.
     */
    @Inject
    lateinit var workExecutor: Executor

    /**
     * Taken from the fragment's own view model store, so it outlives view recreation and keeps
     * state across it.
     */
    private lateinit var viewModel: WalletPaperDocumentsByMailViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: YRecyclerView
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var footerButton: FooterButtonComponent

    /**
     * Created in initViews for each new view, so it must not be touched before initViews has run.
     */
    private lateinit var keyboardScrollDelegate: KeyboardVisibilityScrollListenerDelegateImpl

    /**
     * Built once per fragment and reused by every view it creates, so the diffed list survives
     * view recreation.
     */
    private val adapter by lazy {
        WalletPaperDocumentsByMailAdapter(
            WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor)
        )
    }

    /**
     * Targets the footer button by id, so it also applies to the footer of a recreated view.
     */
    private val transition: Transition by lazyNone {
        // A 300 ms fade on the save footer only.
        Fade().setDuration(300L).addTarget(R.id.save_bc)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(WalletPaperDocumentsByMailViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), com.selmetec.youla.base.colors.R.color.status_bar)
        initViews(view)
        subscribe()
        // The arguments carry the edit-mode flag put there by
        // createWalletPaperDocumentsByMailFragment.
        viewModel.accept(WalletUIEvent.InitWithSavedState(arguments, savedInstanceState))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into outState. This is the bundle handed back
        // through InitWithSavedState later.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onDestroyView() {
        // Released before super, while the view it was built for still exists.
        keyboardScrollDelegate.release()
        super.onDestroyView()
    }

    private fun handleViewState(state: WalletViewState.PaperDocumentsByMail) {
        state.doIfData {
            recyclerView.hideDummy()
            adapter.setItems(state.items)
        }
        state.doIfDummy(recyclerView::showDummy)

        // When a field has an error, its index and the root layout go to the keyboard scroll
        // delegate.
        state.errorFieldIndex?.let { errorFieldIndex ->
            keyboardScrollDelegate.scrollToPosition(rootLayout, errorFieldIndex)
        }

        // Must come before the visibility change so the footer's appearance or removal is animated
        // rather than instant.
        TransitionManager.beginDelayedTransition(rootLayout, transition)

        // The footer stays in the layout only when hasUpdates is true. In any other case it is
        // GONE.
        footerButton.visibility = when (state.hasUpdates) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun initViews(view: View) {
        rootLayout = view.findViewById(R.id.root_cl)

        footerButton = view.findViewById<FooterButtonComponent>(R.id.save_bc).apply {
            button.setOnClickListener { viewModel.accept(WalletUIEvent.Documents.SendClick()) }
        }

        toolbar = view.findViewById<Toolbar>(R.id.toolbar_view).apply {
            setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }
        }

        recyclerView = view.findViewById<YRecyclerView>(R.id.requisites_rv).apply {
            // The label picks out the fragment's lazy adapter rather than any adapter member of
            // the receiver.
            setAdapter(this@WalletPaperDocumentsByMailFragment.adapter)
            setRefreshingEnabled(false)
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Replaced on each view creation and released in onDestroyView.
            keyboardScrollDelegate = KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView)
            recyclerView.addOnScrollListener(keyboardScrollDelegate.scrollListener)
            setDummyButtonListener { viewModel.accept(WalletUIEvent.DummyButtonClick()) }
        }
    }

    private fun subscribe() {
        // Screen events and item events from the adapter go to the view model as one stream.
        disposables += uiEvents.mergeWith(adapter.events).subscribe(viewModel)
        // Equal consecutive states are dropped, so redraws, scrolls and transitions run only when
        // the state changes.
        disposables += viewModel.viewStates.distinctUntilChanged().subscribe(this::handleViewState)
        disposables += viewModel.getServiceEvents().subscribe(serviceEventDelegate::handleEvent)
        disposables += viewModel.getRouteEvents().subscribe(router)
    }
}
