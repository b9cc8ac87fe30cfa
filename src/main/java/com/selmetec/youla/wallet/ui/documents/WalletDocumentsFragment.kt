/*
 * Shows a wallet's documents as a row of year tabs and a paged list, both filled from the view
 * model's Documents view states. The view model is created in onCreate. onViewCreated then
 * attaches both adapters, subscribes, and sends Init with the fragment arguments. Input from the
 * toolbar, pagination, both adapters, the router and the popup delegate is merged into the view
 * model. Its service events drive permission requests, loading, errors, toasts and an action
 * sheet, and its route events go to the router.
 */
package com.selmetec.youla.wallet.ui.documents

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.ShowPermissionForeverDeniedDialog
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.ktx.openAppSettings
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Stores the wallet in the arguments, keyed by its simple class name. onViewCreated hands these
 * arguments to the view model inside Init.
 */
fun createWalletDocumentsFragment(wallet: Wallet): WalletDocumentsFragment = WalletDocumentsFragment().apply {
    arguments = Bundle().apply { putParcelable(Wallet::class.simpleName, wallet) }
}

class WalletDocumentsFragment : BaseFragment(R.layout.fragment_wallet_documents), Injectable {
    @Inject
    lateinit var router: WalletRouter

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletDocumentsViewModel>

    @Inject
    lateinit var walletPopupServiceEventDelegate: WalletPopupServiceEventDelegate

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var workExecutor: Executor

    /**
     * Built lazily because workExecutor is a lateinit field that is still unset while the fragment
     * is constructed. List diffing for this adapter runs on that executor.
     */
    private val listAdapterLazy = lazy {
        WalletDocumentsAdapter(
            AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build()
        )
    }

    /**
     * A second instance with the same setup, used for the year tabs so each list keeps its own
     * items and event stream.
     */
    private val tabsAdapterLazy = lazy {
        WalletDocumentsAdapter(
            AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build()
        )
    }

    /**
     * Holds the open action sheet, or null when none is shown. Every close path resets it.
     */
    private var actionSheet: ActionSheetComponent? = null

    private lateinit var viewModel: WalletDocumentsViewModel
    private lateinit var tabsRv: RecyclerView
    private lateinit var listRv: RecyclerView
    private lateinit var placeholderLL: LinearLayout
    private lateinit var toolbarView: TintToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists because onViewCreated and the toolbar listener both call
        // accept on it.
        viewModel = ViewModelRequest(viewModelFactory, WalletDocumentsViewModel::class.java).of(this)
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they must let go of the old lists.
        tabsRv.adapter = null
        listRv.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.default_primary)
        placeholderLL = view.findViewById(R.id.documents_placeholder_ll)
        toolbarView = view.findViewById(R.id.toolbar_view)
        toolbarView.setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }

        // Only the document list paginates. Each load-more callback becomes a LoadMore event for
        // the view model.
        val onScrollListener = RvPaginationScrollListener(5)
        onScrollListener.setOnLoadMoreListener { viewModel.accept(BaseUiEvent.LoadMore()) }

        tabsRv = view.findViewById<RecyclerView>(R.id.tabs_rv).also {
            it.adapter = tabsAdapter
        }
        listRv = view.findViewById<RecyclerView>(R.id.list_rv).also {
            it.adapter = listAdapter
            it.addOnScrollListener(onScrollListener)
        }

        // Subscriptions are made before Init so that states and service events produced in answer
        // to Init already have observers.
        subscribe()

        // Missing arguments fall back to an empty bundle, so Init never carries null.
        viewModel.accept(BaseUiEvent.Init(arguments ?: Bundle.EMPTY))
    }

    private fun handlePermissionForeverDenied(event: ShowPermissionForeverDeniedDialog) {
        // Does nothing once the fragment is detached. The cast requires the host to be a
        // BaseActivity, otherwise it throws ClassCastException.
        activity?.let { activity ->
            (activity as BaseActivity).showSendToSettingsDialog(
                event.titleId,
                event.messageId,
                event.iconRes,
                activity::openAppSettings
            )
        }
    }

    /**
     * Dismisses any open sheet and drops the reference, so a later sheet never stacks on an old
     * one.
     */
    private fun dismissActionSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }

    private fun subscribe() {
        // Takes only Documents states and skips consecutive equal ones. Handling moves to the main
        // thread because it writes to views and adapters.
        disposables += viewModel.viewStates
            .ofType(WalletViewState.Documents::class.java)
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleViewState)

        // Without observeOn, service events are handled on whatever thread the view model emits
        // them.
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)

        // All input sources are merged into one stream feeding accept. From the popup delegate
        // only Documents UI events pass; other types are dropped.
        disposables += uiEvents
            .mergeWith(router.processor)
            .mergeWith(listAdapter.events)
            .mergeWith(tabsAdapter.events)
            .mergeWith(
                walletPopupServiceEventDelegate
                    .uiEvents
                    .ofType(WalletUIEvent.Documents::class.java)
            )
            .subscribe(viewModel::accept)

        // The router itself is the subscriber, so each route event is delivered straight to it.
        disposables += viewModel.getRouteEvents().subscribe(router)
    }

    private val listAdapter: WalletDocumentsAdapter
        get() = listAdapterLazy.value

    private val tabsAdapter: WalletDocumentsAdapter
        get() = tabsAdapterLazy.value

    private fun handleViewState(viewState: WalletViewState.Documents) {
        // Years feed the tab strip and items feed the document list. The placeholder is visible
        // only when showDummy is true.
        tabsAdapter.items = viewState.years
        listAdapter.items = viewState.items
        placeholderLL.visibility = if (viewState.showDummy) View.VISIBLE else View.GONE
    }

    private fun showActionSheet(event: WalletServiceEvent.Documents.ShowActionSheet) {
        val activity = activity
        if (activity.isAlive()) {
            activity!!
            // Any sheet already open is closed first, so at most one is shown.
            dismissActionSheet()
            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(event.actions)
                .title(event.title)
                .button(R.string.cancel)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { _, item ->
                    actionSheet = null
                    // The reference is cleared before the chosen item is forwarded, matching the
                    // close and cancel listeners.
                    viewModel.accept(WalletUIEvent.Documents.ActionSheetItemClick(item))
                }
                .build()
                .also { it.show() }
        }
    }

    /**
     * Branches are checked in order and the first type match wins. Any event not matched,
     * including other wallet service events, goes to the popup delegate.
     */
    fun handleServiceEvent(event: ServiceEvent) {
        when {
            event is BaseServiceEvent.RequestPermissions -> {
                requestPermissions(event.permissions, event.requestCode)
            }
            event is Loading -> {
                showFullScreenLoading(event.isLoading)
            }
            event is Error -> {
                displayLoadingError(event.throwable)
            }
            event is Toast -> {
                showToast(event.message)
            }
            event is ShowPermissionForeverDeniedDialog -> {
                handlePermissionForeverDenied(event)
            }
            event is WalletServiceEvent.Documents.ShowActionSheet -> {
                showActionSheet(event)
            }
            else -> walletPopupServiceEventDelegate.handleEvent(event)
        }
    }
}
