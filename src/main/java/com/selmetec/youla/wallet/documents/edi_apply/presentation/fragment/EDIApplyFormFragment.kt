/*
 * Shows an editable form as a recycler list with a footer send button, and routes all user input
 * to EDIApplyFormViewModel as events. The view model comes from the injected factory in onCreate.
 * onViewCreated binds the views, subscribes the streams and only then sends Init. In the
 * subscription, fragment, adapter and service UI events merge into one stream into the view model.
 * Its states, service events and route events flow back to handleViewState, the service delegate
 * and the router.
 */
package com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.adapter.WalletAdapterItemDiffCallback
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.documents.edi_apply.presentation.adapter.EDIApplyFormAdapter
import com.selmetec.youla.wallet.documents.edi_apply.presentation.viewmodel.EDIApplyFormViewModel
import javax.inject.Inject
import java.util.concurrent.Executor

class EDIApplyFormFragment : BaseFragment(R.layout.fragment_wallet_edi_apply_form), Injectable {

    /**
     * Injected before onCreate reads it.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<EDIApplyFormViewModel>
    @Inject lateinit var router: WalletRouter
    /**
     * Runs the adapter's list diffing off the main thread.
     */
    @Inject lateinit var workExecutor: Executor
    @Inject lateinit var serviceEventDelegate: WalletServiceEventDelegate

    private lateinit var toolbarView: Toolbar
    private lateinit var recyclerView: YRecyclerView
    private lateinit var viewModel: EDIApplyFormViewModel

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var actionBtn: FooterButtonComponent

    /**
     * Created in bindViews for each view, after recyclerView has been assigned.
     */
    private lateinit var scrollDelegate: KeyboardVisibilityScrollListenerDelegateImpl
    /**
     * Built on first access in bindViews and kept for the fragment's life, so a recreated view
     * reattaches the same adapter instance.
     */
    private val adapter: EDIApplyFormAdapter by lazy { createAdapter() }
    /**
     * Created in bindViews because it targets actionBtn, which must be found first.
     */
    private lateinit var transition: Transition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment's own viewModelStore, so the view model outlives view recreation
        // but not the fragment.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
                .get(EDIApplyFormViewModel::class.java)
    }

    override fun onDestroyView() {
        // Detaches the keyboard scroll handling set up in bindViews before the view goes away.
        scrollDelegate.release()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Hands the bundle to the view model, which can write its state there; the same bundle
        // returns through Init in onViewCreated.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the activity-wide status bar color each time this view is created.
        requireActivity().window.statusBarColor = ContextCompat
                .getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.status_bar)
        // Views, adapter and transition must exist before subscribe, because incoming states use
        // them in handleViewState.
        bindViews(view)
        subscribe()
        // Sent last so every stream is already observed when the view model handles Init.
        viewModel.accept(WalletUIEvent.Init(savedInstanceState))
    }

    private fun onSendClick(view: View) {
        viewModel.accept(WalletUIEvent.Documents.SendClick())
    }

    private fun onBackClick(view: View) {
        viewModel.accept(BaseUiEvent.Back())
    }

    private fun onDummyButtonClick(view: View) {
        viewModel.accept(WalletUIEvent.DummyButtonClick())
    }

    private fun createScrollDelegate(): KeyboardVisibilityScrollListenerDelegateImpl {
        return KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView.recyclerView)
    }

    private fun createAdapter(): EDIApplyFormAdapter {
        return EDIApplyFormAdapter(
                WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor)
        )
    }

    private fun subscribe() {
        // Merges three event sources into one stream that the view model consumes as its
        // subscriber.
        disposables += uiEvents.mergeWith(adapter.events)
                .mergeWith(serviceEventDelegate.getUiEvents())
                .subscribe(viewModel)
        // distinctUntilChanged skips a state equal to the previous one, so identical states cause
        // no re-render or transition.
        disposables += viewModel.viewStates
                .distinctUntilChanged()
                .subscribe(::handleViewState)
        disposables += viewModel.getServiceEvents().subscribe(serviceEventDelegate::handleEvent)
        disposables += viewModel.getRouteEvents().subscribe(router)
    }

    /**
     * Targeting only actionBtn keeps other changes under rootLayout from fading.
     */
    private fun createTransition(): Transition = Fade()
            .setDuration(300)
            .addTarget(actionBtn)

    /**
     * A state can carry data, a dummy, or neither; each branch runs only through the state's own
     * callback.
     */
    internal fun handleViewState(state: WalletViewState.EDIApplyForm) {
        state.doIfData { updateItems(state, it) }
        state.doIfDummy(recyclerView::showDummy)
        // Must come before the visibility change, so the show or hide of actionBtn fades over 300
        // ms.
        TransitionManager.beginDelayedTransition(rootLayout, transition)
        actionBtn.visibility = if (state.hasUpdates) View.VISIBLE else View.GONE
    }

    private fun updateItems(
            form: WalletViewState.EDIApplyForm,
            items: List<AdapterItem>
    ) {
        // Clears any dummy shown by an earlier state before new items are posted to the adapter.
        recyclerView.hideDummy()
        adapter.setItems(form.items)
    }

    private fun bindViews(view: View) {
        rootLayout = view.findViewById(R.id.root_cl)

        actionBtn = view.findViewById(R.id.save_bc)
        transition = createTransition()
        // The click goes to the inner button of the footer component, not the component itself.
        actionBtn.button.setOnClickListener(::onSendClick)

        toolbarView = view.findViewById(R.id.toolbar_view)
        toolbarView.setNavigationOnClickListener(::onBackClick)

        recyclerView = view.findViewById(R.id.requisites_rv)

        recyclerView.setAdapter(adapter)
        recyclerView.setRefreshingEnabled(false)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        scrollDelegate = createScrollDelegate()
        // The listener is added here and released in onDestroyView, one pair per view.
        recyclerView.recyclerView.addOnScrollListener(scrollDelegate.scrollListener)

        recyclerView.setDummyButtonListener(::onDummyButtonClick)

        // The toolbar takes the top inset, while the root view takes the bottom inset from system
        // bars, display cutout and keyboard combined.
        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(
            type = WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY,
        )
    }
}

/**
 * Plain factory with no arguments, so the fragment carries no launch parameters.
 */
fun createEDIApplyFormFragment(): EDIApplyFormFragment = EDIApplyFormFragment()
