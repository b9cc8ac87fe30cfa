/*
 * Shows the EDI application form as a list of editable and clickable requisite rows, with an
 * action button that is visible only while the view state reports updates. User input from the
 * fragment, from the adapter rows and from popup item selections is merged into one stream that
 * the view model consumes. The view model answers with view states that refill the list, service
 * events for loading, errors, toasts and popups, and route events that go to the router. The view
 * model is created in onCreate, before onViewCreated binds the views and subscribes, and the Init
 * event is sent only after the subscriptions are in place.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.utils.delegates.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesDiffCallback
import com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.adapter.EDIApplyFormAdapter
import com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.viewmodel.EDIApplyFormViewModel
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate
import java.util.concurrent.Executor
import javax.inject.Inject

class EDIApplyFormFragment : BaseFragment(R.layout.fragment_wallet_edi_apply_form), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EDIApplyFormViewModel>

    @Inject
    lateinit var walletPopupServiceEventDelegate: WalletPopupServiceEventDelegate

    @Inject
    lateinit var router: WalletRouter

    /**
     * Used as the background executor for list diffing in the adapter config.
     */
    @Inject
    lateinit var workExecutor: Executor

    private lateinit var viewModel: EDIApplyFormViewModel

    private lateinit var keyboardDelegate: KeyboardVisibilityScrollListenerDelegateImpl
    /**
     * Lazy because workExecutor is a lateinit injected field and must be set before the config is
     * built; the first use is in initViews.
     */
    private val adapter by lazy {
        EDIApplyFormAdapter(
            AsyncDifferConfig.Builder(WalletRequisitesDiffCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build()
        )
    }

    /**
     * Targets the button by id, so it follows the current view. Only the button is targeted, so
     * other views change without fading.
     */
    private val transition by lazyNone {
        Fade().apply {
            duration = 300
            addTarget(R.id.save_bc)
        }
    }

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var actionButton: FooterButtonComponent
    private lateinit var toolbar: TintToolbar
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment's own viewModelStore, so the same instance is returned each time this
        // fragment's view is recreated.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(EDIApplyFormViewModel::class.java)
    }

    override fun onDestroyView() {
        // keyboardDelegate is lateinit and is set in initViews, so this relies on onViewCreated
        // having run for this view.
        keyboardDelegate.release()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into the bundle, and the bundle comes back to it through
        // the Init event in onViewCreated.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.default_primary
        )
        initViews(view)
        // Subscribing before Init is sent means states and events that the view model emits in
        // reaction to Init are not missed.
        subscribe()
        viewModel.accept(WalletUIEvent.Init(savedInstanceState))
    }

    private fun subscribe() {
        // All three sources feed the view model as one observer, and only SelectableItemClick
        // events are taken from the popup delegate.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .mergeWith(
                walletPopupServiceEventDelegate.uiEvents
                    .ofType(WalletUIEvent.SelectableItemClick::class.java)
            )
            .subscribe(viewModel)
        // distinctUntilChanged drops a state equal to the last one, so the list is not reset and
        // the fade does not rerun.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe { handleViewState(it) }
        disposables += viewModel.getServiceEvents()
            .subscribe { handleServiceEvent(it) }
        disposables += viewModel.getRouteEvents()
            .subscribe(router)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Loading, Error and Toast are handled here, and any other service event goes to the popup
        // delegate.
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayLoadingError(event.throwable)
            is Toast -> showToast(event.message)
            else -> walletPopupServiceEventDelegate.handleEvent(event)
        }
    }

    private fun handleViewState(state: WalletViewState.EDIApplyForm) {
        adapter.setItems(state.items)
        // This has to come before the visibility change, so the change is captured and animated by
        // the fade.
        TransitionManager.beginDelayedTransition(rootLayout, transition)
        actionButton.visibility = if (state.hasUpdates) View.VISIBLE else View.GONE
    }

    private fun initViews(view: View) {
        rootLayout = view.findViewById(R.id.root_cl)
        actionButton = view.findViewById<FooterButtonComponent>(R.id.save_bc).apply {
            // The listener goes on the footer component's inner button, not on the component
            // itself.
            button.setOnClickListener(::onSendClick)
        }
        toolbar = view.findViewById<TintToolbar>(R.id.toolbar_view).apply {
            setNavigationOnClickListener(::onBackClick)
        }
        // The keyboard delegate reads recyclerView, so it must be assigned first
        recyclerView = view.findViewById(R.id.requisites_rv)
        recyclerView.adapter = adapter
        keyboardDelegate = KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView)
        // The delegate's scroll listener is attached here, and the delegate is released in
        // onDestroyView.
        recyclerView.addOnScrollListener(keyboardDelegate.scrollListener)
    }

    private fun onSendClick(view: View) {
        // Sends a new Send event on each click, and the view model decides what to do with it.
        viewModel.accept(WalletUIEvent.Documents.Send())
    }

    private fun onBackClick(view: View) {
        viewModel.accept(BaseUiEvent.Back())
    }
}
