/*
 * Shows a paged list of discount products that can be refreshed by swiping, driven by a view model
 * that emits screen states. onCreate subscribes to that state stream and diffs each state against
 * the adapter's current items on the main thread. applyDiffResult then updates the error dummies,
 * the toolbar and the button, and either starts a first-page load or pushes the data and the diff
 * to the adapter. The save button, the toolbar menu item and adapter clicks call view model
 * operations, and their subscriptions are registered through addDisposable, most of them under
 * string keys. Adapter clicks are only listened to between onStart and onStop.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getBundle
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.ifYUIEvent
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import com.selmetec.youla.webview.WebViewIntent
import com.vk.libuilight.R as LibUiR
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlin.collections.emptyList

class DiscountManagementActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, HasAndroidInjector {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DiscountInfoVm>

    /**
     * Each view is looked up lazily on first access, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val discountButton by lazyNone { findViewById<Button>(R.id.discount_btn) }
    private val refreshLayout by lazyNone { findViewById<SwipeRefreshLayout>(R.id.discount_refresh_layout) }
    private val discountsRecycler by lazyNone { findViewById<RecyclerView>(R.id.discounts_rv) }
    private val otherErrorDummy by lazyNone { findViewById<LRVOtherErrorDummy>(R.id.error_dummy) }
    private val networkErrorDummy by lazyNone { findViewById<LRVNetworkErrorDummy>(R.id.network_error_dummy) }
    private val toolbar by lazyNone { findViewById<TintToolbar>(R.id.toolbar) }

    /**
     * Created in initDataList during onCreate; onStart and buildDiffPair read it, so initDataList
     * must run before either of them.
     */
    private lateinit var itemAdapter: DiscountManagementAdapter
    private lateinit var vm: DiscountInfoVm

    /**
     * Listeners are attached only when state.isFirst is set, so they are wired once, while the
     * text, visibility and menu are refreshed on every state. The menu is cleared and then
     * rebuilt, so it never holds more than one item; with productsCount 0, or in the first error
     * state, the toolbar ends up with no action.
     */
    private fun applyScreenState(state: DiscountsAdminScreenState){
        if (state.isFirst) {
            with(toolbar) {
                setNavigationIcon(state.backIcon())
                setNavigationOnClickListener { onBackPressed() }
                setOnMenuItemClickListener { onMenuActionClicked() }
            }
            discountButton.setOnClickListener { saveDiscount() }
        }
        discountButton.setText(state.btnText)
        discountButton.setVisibility(if (state.hideButton()) View.GONE else View.VISIBLE)

        toolbar.menu.apply {
            clear()
            if (!state.isFirstErrorState() && state.productsCount > 0) {
                add(state.menuItemText).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /**
     * Runs vm.onMenuAction on the work scheduler and handles the result on main. A non-empty
     * second element of the result is shown in an OK dialog. An AlertException hides the loading
     * overlay and shows the alert, and any other error goes to displayLoadingError. Returning
     * false reports the menu click as not consumed.
     */
    private fun onMenuActionClicked(): Boolean {
        showFullScreenLoading()
        vm.onMenuAction()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                hideFullScreenLoading()
                if (it.second.isNotEmpty()) {
                    provideAlertBuilder()
                        .setMessage(it.second)
                        .setPositiveButton(LibUiR.string.ok) { dialog, _ -> dialog.dismiss() }
                        .create().show()
                }
            }, {
                if (it is AlertException) {
                    hideFullScreenLoading()
                    showAlert(it)
                } else {
                    displayLoadingError(it)
                }
            })
            .also {
                addDisposable("onMenuActionKey", it)
            }
        return false
    }

    /**
     * Has no subscribeOn, so the upstream runs on whatever scheduler the view model's source uses.
     * On success it notifies the view model, shows a toast, returns RESULT_OK to the caller and
     * closes the screen; errors go to displayLoadingError.
     */
    private fun saveDiscount() {
        showFullScreenLoading()
        vm.makeDiscountOrSave()
            .observeOn(schedulersFactory.main)
            .subscribe({
                        vm.onDiscountApply()
                        showToast(R.string.changes_saved)
                        setResult(Activity.RESULT_OK)
                        finish()
            }, { displayLoadingError(it) })
            .also {
                addDisposable("makeDiscountOrSaveKey",it)
            }
    }

    /**
     * The diff compares the adapter's current items, or an empty list before any data, with the
     * new screenData, and runs on the main thread right before being applied.
     */
    private fun buildDiffPair(it: DiscountsAdminScreenState) =
        Pair(it, DiffUtil.calculateDiff(DiscountManagementDiffCallback(itemAdapter.items ?: emptyList(),
            it.screenData)))


    /**
     * Handles only events accepted by ifYUIEvent, and ids not listed here are ignored. The
     * product-click branch casts the event to DiscountProductClick based on its id alone and
     * subscribes without changing schedulers. The info-block branch opens the cashback web page.
     */
    private fun handleAdapterClicks(event: UIEvent) {
        event.ifYUIEvent { uievent ->
                when(uievent.id) {
                    LegacyYUIEvent.DISCOUNT_PRODUCT_EVENT_ID ->
                        vm.switchProductItem(uievent as LegacyYUIEvent.Click.DiscountProductClick)
                            .subscribe({}, {
                                    if (it is AlertException) {
                                        showAlert(it)
                                    } else {
                                        displayLoadingError(it)
                                    }
                                })
                            .also {
                                addDisposable("switchProductItemKey",it)
                            }
                    LegacyYUIEvent.DISCOUNT_INFO_BLOCK_EVENT_ID ->
                        WebViewIntent().asCashback().execute(this)
                    LegacyYUIEvent.RETRY ->   retryLoad()
                }

            }
    }

    /**
     * Order matters here: the refresh indicator stops first, then the error views and screen state
     * are applied. If the state requires a load, onRefresh turns the indicator back on and the
     * computed diff is discarded. Otherwise setData runs before dispatchUpdatesTo, so the adapter
     * already holds the new list when the change notifications fire.
     */
    private fun applyDiffResult(statePair: Pair<DiscountsAdminScreenState, DiffUtil.DiffResult>){
        val state = statePair.first
        val diff = statePair.second

        refreshLayout.setRefreshing(false)
        updateErrorViews(state)
        applyScreenState(state)
        if (state.requireLoad()) {
            onRefresh()
            return
        }
        itemAdapter.setData(state.screenData)
        diff.dispatchUpdatesTo(itemAdapter)
    }

    private fun initDataList() {
        itemAdapter = DiscountManagementAdapter(layoutInflater, imageLoader)
        val linearLayoutManager = LinearLayoutManager(this)
        discountsRecycler.adapter = itemAdapter
        discountsRecycler.layoutManager = linearLayoutManager
        // The listener receives the layout manager and 20; when it calls onLoadMore, the lambda
        // handed to loadNextPage lets the view model switch the refresh indicator on.
        discountsRecycler.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager, 20) {
            override fun onLoadMore() {
                vm.loadNextPage() {
                    refreshLayout.setRefreshing(true)
                }
            }
        })
        refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Shared by the RETRY click and by the retry buttons of both error dummies.
     */
    private fun retryLoad() = vm.retry { refreshLayout.setRefreshing(true) }

    /**
     * Both dummies are hidden first, so no more than one is visible for a given state and none is
     * visible when erorr is null. A NETWORK error type shows the network dummy; every other type
     * shows the generic one.
     */
    private fun updateErrorViews(state: DiscountsAdminScreenState) {
        networkErrorDummy.visibility = View.GONE
        otherErrorDummy.visibility = View.GONE
        state.erorr?.doOnType { errorType, _ ->
            if (errorType == ErrorType.NETWORK) {
                with(networkErrorDummy) {
                    visibility = View.VISIBLE
                    setupDummy()
                    show()
                    setButtonListener { retryLoad() }
                }
            } else {
                with(otherErrorDummy) {
                    visibility = View.VISIBLE
                    setupDummy()
                    show()
                    setButtonListener { retryLoad() }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_discount_managment)
        // The view model is bound to this activity. setInitDataIfNeed receives the bundle built
        // from the saved state and a flag that is true only on a fresh launch, not on recreation.
        vm = ViewModelRequest(viewModelFactory, DiscountInfoVm::class.java).of(this)

        vm.setInitDataIfNeed(this, getBundle(savedInstanceState), savedInstanceState == null)
        // color resources for the refresh indicator and its background
        refreshLayout.setColorSchemeResources(R.color.ui_accent)
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.background_solid)
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        findViewById<View>(R.id.root).applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        initDataList()
        // onBackpressureLatest keeps only the newest state when the main thread falls behind.
        // Because the map runs after observeOn, the diff reads the adapter's items on the main
        // thread, the same thread that later changes them.
        vm
            .getLoadData()
            .onBackpressureLatest()
            .observeOn(schedulersFactory.main)
            .map { state -> buildDiffPair(state) }
            .subscribe { applyDiffResult(it) }
            .also { addDisposable(it) }
        // Errors from resetCounters are deliberately ignored by the empty error handler.
        vm.resetCounters()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({}, {})
            .also { addDisposable(it) }
    }

    /**
     * Called by the swipe gesture and by applyDiffResult when a state requires a load.
     */
    override fun onRefresh() {
        refreshLayout.setRefreshing(true)
        vm.loadFirstPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores sourceScreen in the saved state, which onCreate passes through getBundle to
        // setInitDataIfNeed when the activity is recreated.
        outState.putParcelable("y_extra_key_source_screen", vm.sourceScreen)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The click subscription is stored under "a_clicks" and cleared in onStop, so clicks made
        // while the screen is stopped are not handled.
        disposables["a_clicks"] = itemAdapter
            .clicks
            .subscribe {
                handleAdapterClicks(it)
            }
    }

    override fun onStop() {
        super.onStop()
        clearDisposable("a_clicks")
    }
}
