/*
 * Shows the wallet balance screen: a paged list of transactions plus a toolbar whose title changes
 * from the wallet name to the balance once the list scrolls past its first item. The view model is
 * obtained in onCreate and fed one merged stream of events from the toolbar, the router, the
 * adapter, the service-event delegate and calendar results. It answers with Balance view states
 * rendered on the main thread, route events for the router and service events for the delegate. In
 * onViewCreated the views are wired first, then subscriptions are made, and only after that is
 * Init sent.
 */
package com.selmetec.youla.wallet.balance.presentation.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.adapter.WalletTransactionsAdapter
import com.selmetec.youla.wallet.balance.presentation.decoration.WalletTransactionDividerItemDecoration
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.adapter.WalletAdapterItemDiffCallback
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlin.Lazy

class WalletBalanceFragment : BaseFragment(R.layout.fragment_wallet_balance), Injectable {

    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Requested with the host activity rather than the fragment, and used by every callback below,
     * so it must be set in onCreate before any of them runs.
     */
    private lateinit var viewModel: WalletBalanceViewModel

    @Inject
    lateinit var router: WalletRouter
    private lateinit var transactionsRw: RecyclerView
    /**
     * Null until a Balance state carries a balanceTitle, and reset to null when a later state has
     * none. The scroll listener then clears the toolbar title.
     */
    private var balanceTitleText: Spannable? = null
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var serviceEventDelegate: WalletServiceEventDelegate
    private lateinit var toolbarView: Toolbar
    /**
     * Filled in onViewCreated and shown as the toolbar title while item 0 is the first visible
     * row.
     */
    private var walletTitle: String? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletBalanceViewModel>

    @Inject
    lateinit var workExecutor: Executor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, WalletBalanceViewModel::class.java).of(requireActivity())
        // Registered on the activity's fragment manager with this fragment as lifecycle owner. A
        // result posted there under this key reaches onCalendarResult once the fragment is active.
        registerCalendarResultListener()
    }

    override fun onDestroyView() {
        // The adapter lives in adapterLazy for the fragment's whole life and is reattached to each
        // new view, so it and both scroll listeners are detached from the view being destroyed.
        transactionsRw.clearOnScrollListeners()
        transactionsRw.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window: Window = requireActivity().window
        // Changes the activity window's status bar color; nothing here restores it.
        window.statusBarColor = resources.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.status_bar)

        transactionsRw = view.findViewById(R.id.transactions_rw)
        toolbarView = view.findViewById(R.id.toolbar_view)

        walletTitle = getString(R.string.wallet)

        val balanceTransactionDecoration = WalletTransactionDividerItemDecoration(
            resources.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.ui_divider),
            52.dpToPx
        )
        // Its load-more callback only forwards a LoadMore event; the paging itself is handled by
        // the view model.
        val endlessScrollListener = RvPaginationScrollListener(5).apply {
            setOnLoadMoreListener {
                this@WalletBalanceFragment.loadMoreTransactions()
            }
        }

        // Keeps the toolbar title in step with the scroll position; see createOnScrollListener.
        val onScrollListener: RecyclerView.OnScrollListener = createOnScrollListener()
        transactionsRw.addOnScrollListener(endlessScrollListener)
        transactionsRw.addOnScrollListener(onScrollListener)
        transactionsRw.addItemDecoration(balanceTransactionDecoration)
        transactionsRw.adapter = getTransactionsAdapter()

        toolbarView.inflateMenu(R.menu.wallet_balance)
        toolbarView.setNavigationOnClickListener(::onBackClick)
        // Tapping anywhere on the toolbar smooth-scrolls the list back to its first item.
        toolbarView.setOnClickListener(::scrollToTop)
        toolbarView.setOnMenuItemClickListener { onMenuItemClick(it) }
        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        transactionsRw.applyInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )

        // Subscriptions come before Init, so anything the view model emits while handling Init
        // already has a listener.
        subscribe()

        // The view model never gets a null bundle; a fragment without arguments sends
        // Bundle.EMPTY.
        viewModel.accept(BaseUiEvent.Init(arguments ?: Bundle.EMPTY))
    }

    private fun getTransactionsAdapter(): WalletTransactionsAdapter {
        return adapterLazy.value
    }

    /**
     * Built on first access, in onViewCreated or subscribe, which both run after injection has set
     * imageLoader and workExecutor.
     */
    private val adapterLazy: Lazy<WalletTransactionsAdapter> = lazy {
        createTransactionsAdapter(imageLoader)
    }

    private fun createTransactionsAdapter(imageLoader: ImageLoader): WalletTransactionsAdapter {
        // List diffs are computed on workExecutor instead of the main thread.
        return WalletTransactionsAdapter(
            config = WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor),
            imageLoader = imageLoader
        )
    }

    private fun subscribe() {
        // Only Balance states are taken, equal consecutive states are dropped, and handling moves
        // to the main thread because handleViewState touches views.
        disposables += viewModel
            .viewStates
            .ofType(WalletViewState.Balance::class.java)
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleViewState)
        // No observeOn here, so the delegate gets service events on whatever thread the view model
        // emits them.
        disposables += viewModel
            .getServiceEvents()
            .subscribe(serviceEventDelegate::handleEvent)
        // Toolbar clicks, router input, adapter events and delegate events all reach the view
        // model through this single subscription.
        disposables += uiEvents
            .mergeWith(router.processor)
            .mergeWith(getTransactionsAdapter().events)
            .mergeWith(serviceEventDelegate.getUiEvents())
            .subscribe(viewModel::accept)
        disposables += viewModel.getRouteEvents().subscribe(router)
    }

    private fun handleViewState(wallet: WalletViewState.Balance) {
        showFullScreenLoading(wallet.isLoading)

        // Only stored here; the toolbar shows the new balance text on the next scroll callback,
        // not at once.
        balanceTitleText = wallet.balanceTitle?.let(::buildBalanceTitle)
        getTransactionsAdapter().setItems(wallet.transactions)
    }

    // The "Баланс:" prefix up to and including the colon is tinted with the secondary text color
    private fun buildBalanceTitle(balanceTitle: String) =
        SpannableString("Баланс: $balanceTitle").apply {
            // The prefix is fixed, so the first colon is always at index 6. With balanceTitle
            // "100" the span covers 0 to 7, the prefix and its colon, even if balanceTitle
            // contains colons.
            val indexOfSpanEnd = indexOf(":") + 1
            setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        requireContext(),
                        com.selmetec.youla.base.design_resources.R.color.text_secondary
                    )
                ),
                0,
                indexOfSpanEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

    private fun loadMoreTransactions() {
        viewModel.accept(BaseUiEvent.LoadMore())
    }

    private fun onBackClick(v: View) {
        viewModel.accept(BaseUiEvent.Back())
    }

    private fun scrollToTop(v: View) {
        transactionsRw.smoothScrollToPosition(0)
    }

    /**
     * Only R.id.wallet_balance sends an event, and the method always returns false, so no click is
     * reported as consumed.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.wallet_balance -> {
                viewModel.accept(WalletUIEvent.Balance.MenuItemClick())
            }
        }
        return false
    }

    private fun registerCalendarResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "calendar_result_key",
            this,
            ::onCalendarResult
        )
    }

    /**
     * The key is not checked; the whole result bundle goes to the view model as a SelectRange
     * event.
     */
    private fun onCalendarResult(key: String, result: Bundle) {
        viewModel.accept(WalletUIEvent.Balance.SelectRange(result))
    }

    private fun createOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast throws unless the RecyclerView has a LinearLayoutManager.
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Position 0 gives the wallet title. Any other value, including -1 when no item is
                // visible, gives the balance text, which may be null.
                val newTitle: CharSequence? =
                    if (firstVisibleItemPosition == 0) walletTitle else balanceTitleText

                // The setter runs only when the title actually differs, so repeated scroll
                // callbacks don't reset an unchanged title.
                if (toolbarView.title != newTitle) {
                    toolbarView.title = newTitle
                }
            }
        }
    }
}
