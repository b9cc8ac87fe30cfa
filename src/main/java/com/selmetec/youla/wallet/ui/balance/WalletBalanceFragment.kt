/*
 * Drives the wallet balance screen: a paged list of transactions, an empty-list placeholder, and a
 * toolbar whose title switches between the wallet name and a styled balance line. onCreate
 * requests both view models against the host activity. onViewCreated binds the views and
 * listeners, then calls subscribe() before sending Init, so the states that answer Init are not
 * missed. From then on, user events from the base uiEvents, the router, the adapter and the popup
 * delegate all go into viewModel.accept. View states redraw the list and the cached balance title,
 * service events go to built-in handlers or the popup delegate, and route events go to the router.
 */
@file:JvmName("WalletBalanceFragmentKt")
@file:JvmMultifileClass

package com.selmetec.youla.wallet.ui.balance

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.toAsyncDiffConfig
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.ui.balance.transactions.WalletTransactionsAdapter
import com.selmetec.youla.wallet.ui.bottomsheet.WalletInputViewModel
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate
import com.selmetec.youla.wallet.ui.utils.WalletTransactionDividerItemDecoration
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletBalanceFragment : BaseFragment(R.layout.fragment_wallet_balance), Injectable {
   private lateinit var viewModel: WalletBalanceViewModel
   private lateinit var viewModelInput: WalletInputViewModel
   private lateinit var transactionsRw: RecyclerView
   private lateinit var transactionsEmptyLL: LinearLayout

   private lateinit var toolbarView: TintToolbar
   /**
    * Both titles are cached so the scroll listener can swap them on every scroll without
    * rebuilding spans; balanceTitle stays null until a state carries a balance.
    */
   private var walletTitle: String? = null
   private var balanceTitle: Spannable? = null

   @Inject
   lateinit var viewModelFactory: ViewModelFactory<WalletBalanceViewModel>
   @Inject
   lateinit var viewModelInputFactory: ViewModelFactory<WalletInputViewModel>
   @Inject
   lateinit var schedulersFactory: SchedulersFactory
   @Inject
   lateinit var router: WalletRouter
   @Inject
   lateinit var walletPopupServiceEventDelegate: WalletPopupServiceEventDelegate
   @Inject
   lateinit var imageLoaderProvider: ImageLoaderProvider
   @Inject
   lateinit var workExecutor: Executor

   /**
    * Lazy so the injected workExecutor and imageLoaderProvider are set before construction; one
    * adapter lives as long as the fragment and is reattached to each new view.
    */
   private val transactionsAdapter by lazy {
      WalletTransactionsAdapter(
         WalletTransactionDiffCallback().toAsyncDiffConfig(workExecutor),
         imageLoaderProvider
      )
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      viewModel = ViewModelRequest(viewModelFactory, WalletBalanceViewModel::class.java).of(requireActivity())
      viewModelInput = ViewModelRequest(viewModelInputFactory, WalletInputViewModel::class.java).of(requireActivity())
   }

   override fun onDestroyView() {
      // Clears listeners and detaches the adapter because the adapter outlives this view;
      // onViewCreated adds fresh listeners each time.
      transactionsRw.clearOnScrollListeners()
      transactionsRw.adapter = null
      super.onDestroyView()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val window = requireActivity().window
      // Changes the status bar colour of the whole activity window, not just this fragment's area.
      window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.default_primary)
      transactionsEmptyLL = view.findViewById(R.id.transactions_placeholder_ll)
      transactionsRw = view.findViewById(R.id.transactions_rw)
      toolbarView = view.findViewById(R.id.toolbar_view)

      walletTitle = getString(R.string.wallet)

      val color = ContextCompat.getColor(view.context, R.color.yds_light_grey)
      // MARGIN_DIVIDER is in dp and converted to pixels here, e.g. 52 dp at density 2 gives 104
      // px.
      val dividerItemDecoration = WalletTransactionDividerItemDecoration(color, MARGIN_DIVIDER.getDpToPx())

      val paginationScrollListener = RvPaginationScrollListener(PAGINATION_THRESHOLD).apply {
         // Each load-more callback is turned into a LoadMore event, leaving paging logic to the
         // view model.
         setOnLoadMoreListener { viewModel.accept(BaseUiEvent.LoadMore()) }
      }
      val onScrollListener = createOnScrollListener()
      transactionsRw.addOnScrollListener(paginationScrollListener)
      transactionsRw.addOnScrollListener(onScrollListener)

      transactionsRw.addItemDecoration(dividerItemDecoration)
      transactionsRw.adapter = transactionsAdapter

      toolbarView.inflateMenu(R.menu.wallet_balance)
      toolbarView.setNavigationOnClickListener(::onBackClick)
      // Tapping anywhere on the toolbar scrolls the list smoothly back to its first item.
      toolbarView.setOnClickListener(::scrollToTop)
      toolbarView.setOnMenuItemClickListener(::onToolbarMenuItemClick)

      subscribe()
      // A missing arguments bundle is replaced by Bundle.EMPTY, so Init never carries null.
      viewModel.accept(BaseUiEvent.Init(arguments ?: Bundle.EMPTY))
   }

   private fun onBackClick(view: View) = viewModel.accept(BaseUiEvent.Back())

   private fun scrollToTop(view: View) = transactionsRw.smoothScrollToPosition(0)

   private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
      if (item.itemId == R.id.wallet_balance) {
         viewModel.accept(WalletUIEvent.Balance.ActionSheet())
      }
      // Returns false for every item, including wallet_balance, so the click is reported as not
      // consumed.
      return false
   }

   // Shows the wallet title while the list is at its top and the balance once scrolled away
   private fun createOnScrollListener(): RecyclerView.OnScrollListener {
      return object : RecyclerView.OnScrollListener() {
         override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Requires a LinearLayoutManager on the list; position 0 gives the wallet title, and
            // any other value, including -1 for an empty list, gives the balance title.
            val title = when ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) {
               0 -> walletTitle
               else -> balanceTitle
            }
            // Only writes the title when it differs, since onScrolled fires for every scroll step.
            if (toolbarView.title != title) {
               toolbarView.title = title
            }
         }
      }
   }

   private fun subscribe() {
      // Equal consecutive Balance states are dropped, and delivery is moved to the main thread
      // because handleViewState touches views.
      disposables += viewModel.viewStates
         .ofType(WalletViewState.Balance::class.java)
         .distinctUntilChanged()
         .observeOn(schedulersFactory.main)
         .subscribe { handleViewState(it) }

      // Each distinct CloseInput from the input sheet is turned into AcceptSendReport carrying its
      // result, then sent to the balance view model.
      disposables += viewModelInput.getServiceEvents()
         .ofType(WalletServiceEvent.CloseInput::class.java)
         .distinctUntilChanged()
         .map { WalletUIEvent.Balance.AcceptSendReport(it.result) }
         .observeOn(schedulersFactory.main)
         .subscribe(viewModel::accept)

      disposables += viewModel.getServiceEvents()
         .subscribe(::handleServiceEvent)

      // Four event sources are merged into a single stream feeding viewModel.accept; the popup
      // delegate contributes only its Balance events.
      disposables += uiEvents
         .mergeWith(router.processor)
         .mergeWith(transactionsAdapter.events)
         .mergeWith(walletPopupServiceEventDelegate.uiEvents.ofType(WalletUIEvent.Balance::class.java))
         .subscribe(viewModel::accept)

      // The router itself is the consumer of route events.
      disposables += viewModel.getRouteEvents()
         .subscribe(router)
   }

   private fun buildBalanceTitle(balance: String): Spannable {
      val title = "Баланс: $balance"
      val spannableTitle = SpannableString(title)
      // subtitleEnd is the index after the first colon, which always sits in the fixed prefix: for
      // "Баланс: 100" the colon is at 6, so characters 0–6, "Баланс:", get the secondary colour
      // and the amount keeps the toolbar colour.
      val subtitleEnd = title.indexOf(":") + 1
      spannableTitle.setSpan(
         ForegroundColorSpan(requireContext().getColorCompat(R.color.text_secondary)),
         0, subtitleEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
      return spannableTitle
   }

   private fun handleViewState(state: WalletViewState.Balance) {
      // A state without a balance clears the cached title; the toolbar only shows the change on
      // the next scroll.
      balanceTitle = state.balanceTitle?.let { buildBalanceTitle(it) }
      // Exactly one of the list and the placeholder is visible, depending on whether transactions
      // is empty.
      transactionsRw.isVisible = state.transactions.isNotEmpty()
      transactionsEmptyLL.isVisible = state.transactions.isEmpty()
      transactionsAdapter.items = state.transactions
   }

   fun handleServiceEvent(event: ServiceEvent) {
      // Permission requests are always forwarded; Loading, Error and Toast are shown only while
      // the activity is alive; every other event goes to the popup delegate.
      when (event) {
         is BaseServiceEvent.RequestPermissions -> {
            requestPermissions(event.permissions, event.requestCode)
         }
         is Loading -> if (activity?.isAlive() == true) showFullScreenLoading(event.isLoading)
         is com.selmetec.youla.presentation.events.Error -> if (activity?.isAlive() == true) displayLoadingError(event.throwable)
         is Toast -> if (activity?.isAlive() == true) showToast(event.message)
         else -> walletPopupServiceEventDelegate.handleEvent(event)
      }
   }
}

/**
 * Divider margin in dp; PAGINATION_THRESHOLD is passed to the pagination scroll listener.
 */
private const val MARGIN_DIVIDER = 52
private const val PAGINATION_THRESHOLD = 5
