/*
 * Shows a wallet's requisites as a list and forwards the screen's actions to
 * WalletRequisitesViewModel. View states from the view model fill the adapter and toggle the send
 * button. Clicks, adapter events and popup events are merged into the view model. Service events
 * from both view models become loading, error, toast or popup handling, and route events go to
 * WalletRouter. All subscriptions are made before the Init event is sent.
 */
package com.selmetec.youla.wallet.requisites

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.delegates.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesAdapter
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesDiffCallback
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletRequisitesFragment : BaseFragment(R.layout.fragment_wallet_requisites), Injectable {

    @Inject
    lateinit var walletPopupServiceEventDelegate: WalletPopupServiceEventDelegate

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletRequisitesViewModel>

    @Inject
    lateinit var viewModelFieldFactory: ViewModelFactory<WalletRequisitesFieldViewModel>

    @Inject
    lateinit var router: WalletRouter

    /**
     * Built in onViewCreated for each new view, once recyclerView is set, so it must not be
     * touched before that.
     */
    private lateinit var keyboardDelegate: KeyboardVisibilityScrollListenerDelegateImpl

    private lateinit var viewModel: WalletRequisitesViewModel
    private lateinit var fieldViewModel: WalletRequisitesFieldViewModel

    private lateinit var toolbarView: TintToolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionButton: ButtonComponent
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var actionButtonGradient: View

    /**
     * Lazy, so it is first built in onViewCreated after injection has set workExecutor; list diffs
     * then run on that executor instead of the main thread. The instance outlives each view, so a
     * recreated RecyclerView gets the same adapter.
     */
    private val requisitesAdapter by lazy {
        WalletRequisitesAdapter(
            AsyncDifferConfig.Builder(WalletRequisitesDiffCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are requested with the host activity passed in, so onCreate must run
        // while the fragment is attached.
        viewModel = ViewModelRequest(
            viewModelFactory,
            WalletRequisitesViewModel::class.java
        ).of(requireActivity())

        fieldViewModel = ViewModelRequest(
            viewModelFieldFactory,
            WalletRequisitesFieldViewModel::class.java
        ).of(requireActivity())
    }

    override fun onDestroyView() {
        // Releases the delegate built for this view; the next onViewCreated replaces it with a new
        // one.
        keyboardDelegate.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set again each time the view is created, so the status bar takes the default primary
        // color whenever this screen appears.
        requireActivity().window.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.default_primary
        )

        rootLayout = view.findViewById(R.id.root_cl)
        actionButtonGradient = view.findViewById(R.id.overlay_v)
        actionButton = view.findViewById(R.id.send_bc)
        recyclerView = view.findViewById<RecyclerView>(R.id.requisites_rv).also {
            it.adapter = requisitesAdapter
        }
        keyboardDelegate = KeyboardVisibilityScrollListenerDelegateImpl(
            requireActivity(),
            recyclerView
        )
        recyclerView.addOnScrollListener(keyboardDelegate.scrollListener)

        toolbarView = view.findViewById(R.id.toolbar_view)
        toolbarView.setNavigationOnClickListener { onBackClick() }


        // Subscribing before Init is sent means any state or event emitted while the view model
        // handles Init already has a listener.
        subscribe()

        // Arguments win over saved state. A fragment made by createWalletRequisitesFragment has
        // arguments set, so its savedInstanceState is not passed here.
        viewModel.accept(
            WalletUIEvent.Init(
                arguments ?: savedInstanceState
            )
        )

        actionButton.setOnClickListener { onSendClick() }
    }

    private fun onBackClick() {
        viewModel.accept(BaseUiEvent.Back())
    }

    private fun onSendClick() {
        viewModel.accept(WalletUIEvent.Requisites.Send())
    }

    private fun updateActionButtonVisible(visible: Boolean) {
        actionButton.updateVisible(visible)
        actionButtonGradient.updateVisible(visible)
    }

    private fun subscribe() {
        // Only Requisites states are kept, and an equal state arriving twice in a row is dropped.
        // Handling moves to the main scheduler because it touches views.
        disposables += viewModel.viewStates
            .ofType(WalletViewState.Requisites::class.java)
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe { handleViewState(it) }

        // Toolbar and button clicks, events from list items, and popup results narrowed to
        // Requisites events all feed the same view model consumer.
        disposables += uiEvents
            .mergeWith(requisitesAdapter.events)
            .mergeWith(walletPopupServiceEventDelegate.uiEvents.ofType(WalletUIEvent.Requisites::class.java))
            .subscribe(viewModel)

        disposables += viewModel.getServiceEvents()
            .subscribe { event -> handleServiceEvent(event) }

        // Service events from the field view model share the same handler as the main view
        // model's.
        disposables += fieldViewModel.getServiceEvents()
            .subscribe { event -> handleServiceEvent(event) }

        disposables += viewModel.getRouteEvents()
            .subscribe(router)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Loading, Error and Toast are handled only while an activity is attached. Any other event
        // goes to the popup delegate, whose resulting UI events come back in through the merge in
        // subscribe.
        when (event) {
            is Loading -> activity?.let {
                showFullScreenLoading(event.isLoading)
            }
            is Error -> activity?.let {
                displayLoadingError(event.throwable)
            }
            is Toast -> activity?.let {
                showToast(event.message)
            }
            else -> walletPopupServiceEventDelegate.handleEvent(event)
        }
    }

    //region view states
    private fun handleViewState(state: WalletViewState.Requisites) {
        requisitesAdapter.setItems(state.items)
        // For example, a state with three items but editing disabled hides both the button and its
        // gradient overlay; an empty list hides them too.
        updateActionButtonVisible(state.items.isNotEmpty() && state.isEditEnabled)

        // A null position leaves the scroll untouched.
        state.scrollToPosition?.let {
            keyboardDelegate.scrollToPosition(rootLayout, it)
        }
    }
    //endregion
}
