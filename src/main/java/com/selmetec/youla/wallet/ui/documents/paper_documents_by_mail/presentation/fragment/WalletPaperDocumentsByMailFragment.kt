/*
 * Shows an editable list of requisite fields for the paper-documents-by-mail wallet screen and
 * forwards all user input to a view model, which decides what to render and where to navigate. The
 * view model is created in onCreate, while the views are bound on each onViewCreated. After
 * binding, the fragment subscribes to four streams: view states rebuild the list and show or hide
 * the save footer, service events drive loading, errors and toasts, and route events go to the
 * router. bindViews must run before subscribe, because handleViewState reads views and the
 * keyboard delegate.
 */
package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment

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
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.adapter.WalletPaperDocumentsByMailAdapter
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.viewmodel.WalletPaperDocumentsByMailViewModel
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate

import java.util.concurrent.Executor

import javax.inject.Inject

class WalletPaperDocumentsByMailFragment : BaseFragment(R.layout.fragment_wallet_paper_documents_by_mail), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletPaperDocumentsByMailViewModel>

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var walletPopupServiceEventDelegate: WalletPopupServiceEventDelegate

    @Inject
    lateinit var router: WalletRouter

    /**
     * Created by bindViews for each new view and captures that view's recyclerView, so it must
     * not be read before bindViews assigns it.
     */
    private lateinit var keyboardDelegate: KeyboardVisibilityScrollListenerDelegateImpl

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionButton: FooterButtonComponent
    private lateinit var toolbar: TintToolbar

    private lateinit var viewModel: WalletPaperDocumentsByMailViewModel

    /**
     * Built once per fragment instance, so it is reused across view recreations, and list diffing
     * runs on the injected workExecutor instead of the main thread.
     */
    private val adapter by lazy {
        val diffUtil = WalletRequisitesDiffCallback()
        WalletPaperDocumentsByMailAdapter(
                AsyncDifferConfig.Builder(diffUtil)
                        .setBackgroundThreadExecutor(workExecutor)
                        .build()
        )
    }

    /**
     * Targets the footer button by id, so it also applies to the footer of a recreated view.
     */
    private val transition by lazyNone {
        Fade()
                .setDuration(300)
                .addTarget(R.id.save_bc)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's viewModelStore, so it outlives view recreation; later
        // callbacks such as onViewCreated and onSaveInstanceState depend on it being set here.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(WalletPaperDocumentsByMailViewModel::class.java)
    }

    override fun onDestroyView() {
        keyboardDelegate.release()

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving the state is left to the view model, which writes it into outState.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This changes the colour on the activity's window, which is shared beyond this fragment.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.default_primary)
        bindViews(view)
        subscribe()

        // Sent only after subscribe, so the states the view model emits in response reach
        // handleViewState; the arguments carry the edit-mode flag set by the factory.
        viewModel.accept(WalletUIEvent.InitWithSavedState(arguments, savedInstanceState))
    }

    private fun subscribe() {
        // Toolbar and button events from the fragment, together with field events from list items,
        // form one input stream into the view model.
        disposables += uiEvents
                .mergeWith(adapter.events)
                .subscribe(viewModel)

        disposables += viewModel.viewStates
                .distinctUntilChanged()
                .subscribe(::handleViewState)

        disposables += viewModel.getServiceEvents()
                .subscribe(::handleServiceEvent)

        disposables += viewModel.getRouteEvents()
                .subscribe(router)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Loading, Error and Toast are handled on this screen, and every other service event goes
        // to the popup delegate.
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayLoadingError(event.throwable)
            is Toast -> showToast(event.message)
            else -> walletPopupServiceEventDelegate.handleEvent(event)
        }
    }

    private fun handleViewState(state: WalletViewState.PaperDocumentsByMail) {
        adapter.items = state.items
        // Scrolls only when the state names a field with an error; for example, an index of 3
        // brings the fourth row into view.
        state.errorFieldIndex?.let { keyboardDelegate.scrollToPosition(rootLayout, it) }
        // This must come before the visibility change so that the Fade captures both states and
        // animates the button in or out.
        TransitionManager.beginDelayedTransition(rootLayout, transition)
        actionButton.visibility = if (state.hasUpdates) View.VISIBLE else View.GONE
    }

    private fun bindViews(view: View) {
        rootLayout = view.findViewById(R.id.root_cl)
        actionButton = view.findViewById(R.id.save_bc)
        with(actionButton) {
            // The listener goes on the inner button of the footer component, not on the component
            // itself.
            button.setOnClickListener(::onSendClick)
        }
        toolbar = view.findViewById(R.id.toolbar_view)
        toolbar.setNavigationOnClickListener(::onBackClick)
        recyclerView = view.findViewById(R.id.requisites_rv)
        keyboardDelegate = KeyboardVisibilityScrollListenerDelegateImpl(
                requireActivity(), recyclerView)
        with(recyclerView) {
            adapter = this@WalletPaperDocumentsByMailFragment.adapter
            // Keeps up to INPUT_FIELDS_COUNT off-screen rows detached but not recycled, so fields
            // that scroll away can be reattached without rebinding.
            setItemViewCacheSize(INPUT_FIELDS_COUNT)
            addOnScrollListener(keyboardDelegate.scrollListener)
        }
    }

    private fun onSendClick(view: View) {
        viewModel.accept(WalletUIEvent.Documents.Send())
    }

    private fun onBackClick(view: View) {
        viewModel.accept(BaseUiEvent.Back())
    }
}
