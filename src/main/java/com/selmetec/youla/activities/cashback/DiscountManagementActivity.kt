/*
 * Shows a paginated, pull-to-refresh list of discount items driven by DiscountInfoVm. onCreate
 * creates and initialises the view model, then subscribes to its loadData stream. Each emitted
 * state is paired on the main thread with a DiffUtil result against the adapter's current items,
 * and handleState applies it to the error dummies, toolbar, button and list. Adapter clicks are
 * subscribed in onStart and cleared in onStop under a fixed key, so they are handled only while
 * the screen is started. The toolbar menu and the bottom button start view-model operations and
 * show a loading overlay, an alert or an error, and a successful save closes the screen with
 * RESULT_OK.
 */
package com.selmetec.youla.activities.cashback

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.DiscountManagementAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.features.discount_management.presentation.DiscountManagementDiffCallback
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.ifYUIEvent
import com.selmetec.youla.utils.ktx.doOnType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import com.selmetec.youla.vm.DiscountInfoVm
import com.selmetec.youla.vm.DiscountsAdminScreenState
import dagger.android.HasAndroidInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_discount_managment.*

class DiscountManagementActivity : YActivity(), SwipeRefreshLayout.OnRefreshListener,
    HasAndroidInjector {

    @Inject lateinit var viewModelFactory: ViewModelFactory<DiscountInfoVm>
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var imageLoader: ImageLoaderProvider

    // Created in onCreate from viewModelFactory and read by every handler below, so it must be
    // assigned before any of them runs.
    internal lateinit var vm: DiscountInfoVm

    private lateinit var itemAdapter: DiscountManagementAdapter

    // Key for the adapter-click subscription, which lets onStop clear only that subscription and
    // keep the others registered in onCreate.
    private val adapterClicks = "a_clicks"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discount_managment)

        vm = ViewModelRequest(
            viewModelFactory,
            DiscountInfoVm::class.java
        ).of(this)

        val initBundle = getBundle(savedInstanceState)
        // The last argument is true only on a fresh start, not when the activity is being restored
        // from saved state.
        vm.setInitDataIfNeed(this, initBundle, savedInstanceState == null)
        discount_refresh_layout.setColorSchemeResources(R.color.accent)

        initDataList()

        // DiffUtil runs on the main thread right before the state is applied, so each diff is
        // computed against the items the adapter actually holds.
        // onBackpressureLatest keeps only the newest pending state when the main thread falls
        // behind.
        val loadDataDisposable = vm.loadData
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .map(::calculateListDiff)
            .subscribe(this::handleState)
        addDisposable(loadDataDisposable)
        // Both handlers are empty, so completion and errors of resetCounters are ignored.
        vm.resetCounters()
            .transform(schedulersFactory)
            .subscribe({}, {})
            .let(::addDisposable)
    }

    override fun onStart() {
        super.onStart()
        itemAdapter.clicks.subscribe(this::handleAdapterClicks)
            .let { addDisposable(adapterClicks, it) }
    }

    override fun onRefresh() {
        // The spinner is set before the request because handleState switches it off on every state
        // it receives.
        discount_refresh_layout.isRefreshing = true
        vm.loadFirstPage()
    }

    override fun onStop() {
        super.onStop()
        clearDisposable(adapterClicks)
    }

    /** Initialization of the data: `LayoutManager`, scrolling and `swipe to refresh`. */
    private fun initDataList() {
        itemAdapter = DiscountManagementAdapter(layoutInflater, imageLoader)
        val linearLayoutManager = LinearLayoutManager(this)
        // onLoadMore asks the view model for the next page, and the lambda it passes turns the
        // refresh spinner on.
        val onScrollListener = object : PaginationScrollListener(
            linearLayoutManager, 20
        ) {
            override fun onLoadMore() {
                vm.loadNextPage {
                    discount_refresh_layout.isRefreshing = true
                }
            }
        }
        discounts_rv.adapter = itemAdapter
        discounts_rv.layoutManager = linearLayoutManager
        discounts_rv.addOnScrollListener(onScrollListener)
        discount_refresh_layout.setOnRefreshListener(this)
    }

    /** Handle received state. */
    private fun handleState(statePair: Pair<DiscountsAdminScreenState, DiffUtil.DiffResult>) {
        val state = statePair.first
        val diffResults = statePair.second
        // The spinner is cleared on every state, and the requireLoad branch turns it back on
        // through onRefresh.
        discount_refresh_layout.isRefreshing = false
        setupDummies(state)
        updateControls(state)
        // When a load is required, the list is left untouched, the computed diff is discarded and
        // the first page is requested instead.
        if (state.requireLoad()) {
            onRefresh()
        } else {
            // setData runs before dispatchUpdatesTo so that positions rebound after the dispatched
            // changes read the new list.
            itemAdapter.setData(state.screenData)
            diffResults.dispatchUpdatesTo(itemAdapter)
        }
    }

    /**
     * Appropriate display of pictures `Dummy`.
     *
     * @param state State with information about the error.
     */
    private fun setupDummies(state: DiscountsAdminScreenState) {
        // Both dummies are hidden first so that a state without an error clears one left visible
        // by an earlier state. An error of type NETWORK shows the network dummy, and any other
        // type shows the generic one.
        network_error_dummy.visibility = View.GONE
        error_dummy.visibility = View.GONE
        state.erorr?.doOnType { type, _ ->
            if (type == ErrorType.NETWORK) {
                network_error_dummy.apply {
                    visibility = View.VISIBLE
                    setupDummy()
                    show()
                    setButtonListener { retry() }
                }
            } else {
                error_dummy.apply {
                    visibility = View.VISIBLE
                    setupDummy()
                    show()
                    setButtonListener { retry() }
                }
            }
        }
        state.noDiscountData()
    }

    /** Handling UI-events from the adapter. */
    private fun handleAdapterClicks(uiEvent: UIEvent) {
        uiEvent.ifYUIEvent {
            // Events with any other id are ignored.
            when (it.id) {
                YUIEvent.DISCOUNT_PRODUCT_EVENT_ID -> {
                    // AlertException failures are shown as alerts. Other failures of the switch
                    // are shown as loading errors.
                    vm.switchProductItem(it as YUIEvent.Click.DiscountProductClick)
                        .subscribe({}) { e ->
                            if (e is AlertException) {
                                showAlert(e)
                            } else {
                                displayLoadingError(e)
                            }
                        }
                }
                YUIEvent.DISCOUNT_INFO_BLOCK_EVENT_ID -> {
                    // Opens the web view configured by asCashback.
                    WebViewIntent().apply { asCashback() }.execute(this@DiscountManagementActivity)
                }
                YUIEvent.RETRY -> retry()
            }
        }
    }

    /** Updating an interface with buttons and a menu. */
    private fun updateControls(state: DiscountsAdminScreenState) {
        // Listeners are attached only for states whose isFirst is true. For other states only the
        // button text, visibility and menu below are updated.
        if (state.isFirst) {
            toolbar.setNavigationIcon(state.backIcon())
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.setOnMenuItemClickListener {
                showFullScreenLoading()
                vm.onMenuAction()
                    .compose(SchedulersTransformer.single2())
                    .subscribe({ (_, messageString) ->
                        hideFullScreenLoading()
                        // An empty message only hides the loading overlay and shows no dialog.
                        if (messageString.isNotEmpty()) {
                            provideYoulaAlertBuilder()
                                .run {
                                    setMessage(messageString)
                                    setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                    }
                                    create()
                                }
                                .show()
                        }
                    }, { e ->
                        if (e is AlertException) {
                            hideFullScreenLoading()
                            showAlert(e)
                        } else {
                            displayLoadingError(e)
                        }
                    })
                // Returning false reports the menu click as not consumed.
                return@setOnMenuItemClickListener false
            }

            discount_btn.setOnClickListener {
                showFullScreenLoading()
                vm.makeDiscountOrSave()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // On success the view model is notified, RESULT_OK is set for the caller,
                        // and the screen closes.
                        vm.onDiscountApply()
                        showToast(R.string.changes_saved)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, { t ->
                        displayLoadingError(t)
                    })
                    .let(::addDisposable)
            }
        }

        discount_btn.text = state.btnText
        discount_btn.visibility = if (state.hideButton()) View.GONE else View.VISIBLE
        toolbar.menu.run {
            // The menu is rebuilt for each state. It is cleared, then one item is added only when
            // the state is not the first error state and there is at least one product. That item
            // is at index 0 and is always shown as an action.
            clear()
            if (!state.isFirstErrorState() && state.getProductsCount() > 0) {
                add(state.menuItemText)
                getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /** Retries loading. */
    internal fun retry() {
        // The lambda passed to retry turns the refresh spinner on.
        vm.retry {
            discount_refresh_layout.isRefreshing = true
        }
    }

    /**
     * @param screenState New screen state.
     * @return State and [DiffUtil.DiffResult] List difference in adapter.
     */
    private fun calculateListDiff(screenState: DiscountsAdminScreenState): Pair<DiscountsAdminScreenState, DiffUtil.DiffResult> {
        // The old list is the adapter's items, or empty when these are null. For example, with an
        // empty adapter and a new state holding 3 items, the diff reports 3 insertions at
        // positions 0 to 2.
        val diffCallback = DiscountManagementDiffCallback(
            itemAdapter.items.orEmpty(), screenState.screenData
        )
        return screenState to DiffUtil.calculateDiff(diffCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the view model's sourceScreen under SOURCE_SCREEN so that the saved bundle given
        // to onCreate on recreation carries it.
        outState.putParcelable(YIntent.ExtraKeys.SOURCE_SCREEN, vm.sourceScreen)
        super.onSaveInstanceState(outState)
    }
}
