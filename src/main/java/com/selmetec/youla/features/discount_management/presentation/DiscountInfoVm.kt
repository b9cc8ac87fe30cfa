/*
 * A ViewModel that pages through the user's discountable products, keeps pending selections of
 * product ids to enable or disable discounts for, and sends them to DiscountsApi. Each page load
 * pairs the latest screen state with the response, records settings and discountable ids, and
 * pushes a rebuilt state into stateProcessor, which the screen observes through getLoadData.
 * Clicks and the menu action edit enableIds and disableIds against settings.limit, and each edit
 * re-emits a state through screenFabric.updateCheckedItems. setInitDataIfNeed has to run before
 * anything else, because it seeds the state and sets sourceScreen and alertMessages; settings
 * stays null until a page has loaded.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.CashbackAnalytics
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.discount_management.data.DiscountableSettings
import com.selmetec.youla.features.discount_management.data.DiscountsApi
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.vk.libuilight.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Number of products asked for per request, sent with the page index held in pageNumber.
 */
const val PAGE_SIZE = 20

class DiscountInfoVm @Inject constructor(
    private val screenFabric: DiscountsAdminScreenFabric,
    private val discountsApi: DiscountsApi,
    private val schedulersFactory: SchedulersFactory,
    private val analytics: CashbackAnalytics,
    private val resourceProvider: ResourceProvider,
    private val userIdProvider: MyUserIdProvider
): ViewModel() {

    /**
     * Built once from the Context in setInitDataIfNeed; only the limit alerts in enableProduct and
     * disableProduct use it.
     */
    private lateinit var alertMessages: DiscountAlertMessages

    lateinit var sourceScreen: SourceScreen
        private set

    /**
     * These sets ignore duplicate ids and keep click order when passed to the API as arrays. They
     * are copy-on-write, as a page load on the work thread reads and fills them while clicks
     * change them on the main thread.
     */
    private val enableIds = CopyOnWriteArraySet<String>()
    private val disableIds = CopyOnWriteArraySet<String>()
    /**
     * Filled from each loaded page with products whose isDiscountAvailable is true; membership
     * decides whether a click edits disableIds or enableIds.
     */
    private val discountableIds = CopyOnWriteArraySet<String>()

    /**
     * Page index starting at 0: loadFirstPage resets it, loadNextPage increments it, and retry
     * reloads the same value.
     */
    private val pageNumber = AtomicInteger(0)

    /**
     * Set before each load starts and cleared by both load callbacks, so loads never overlap.
     */
    private val isLoading = AtomicBoolean(false)
    private val endReached = AtomicBoolean(false)
    /**
     * True after a successful load and false after an error, so retry only acts once a load has
     * failed or none has succeeded yet.
     */
    private val loaded = AtomicBoolean(false)

    /**
     * Loads are stored under LOADS_KEY, so clearing that key drops a page request that is still
     * running.
     */
    private val disposables = CompositeDisposablesMap()
    private val settings = AtomicReference<DiscountableSettings>()

    /**
     * Replays the latest state to new subscribers and also serves as the base each new page is
     * added to.
     */
    private val stateProcessor = BehaviorProcessor.create<DiscountsAdminScreenState>()
    fun getLoadData(): BehaviorProcessor<DiscountsAdminScreenState> = stateProcessor

    fun loadFirstPage() {
        isLoading.set(true)
        // Disposes the running load so its late result cannot land on the reset state.
        disposables.clear(LOADS_KEY)

        pageNumber.set(0)
        enableIds.clear()
        disableIds.clear()
        discountableIds.clear()

        // Empties the current item list in place, so the first page is appended to an empty list.
        stateProcessor.value?.screenData?.clear()

        loadProductsPage(pageNumber.get())
    }

    fun loadNextPage(onStartLoad: () -> Unit) {
        // Does nothing once a page came back empty or failed, or while a load runs.
        if (!endReached.get() && !isAnyLoadingInProgress) {
            onStartLoad()
            isLoading.set(true)
            loadProductsPage(pageNumber.incrementAndGet())
        }
    }

    fun makeDiscountOrSave(): Completable {
        // Picks the calls from the pending sets: enableIds {a} and empty disableIds call only
        // enableDiscounts, while both non-empty call both APIs.
        val isNoDiscountsUpdate = enableIds.isEmpty() && disableIds.isEmpty()
        val isOnlyDisableDiscount = enableIds.isEmpty() && disableIds.isNotEmpty()
        val isOnlyEnableDiscount = enableIds.isNotEmpty() && disableIds.isEmpty()

        return when {
            isNoDiscountsUpdate -> Completable.complete()
            isOnlyDisableDiscount -> discountsApi.disableDiscounts(disableIds.toTypedArray())
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.work)
            isOnlyEnableDiscount -> discountsApi.enableDiscounts(enableIds.toTypedArray())
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.work)
            else -> {
                val enableProducts = discountsApi.enableDiscounts(enableIds.toTypedArray())
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.work)
                val disableProducts = discountsApi.disableDiscounts(disableIds.toTypedArray())
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.work)
                // Subscribes to both requests together and completes only when both succeed.
                Completable.merge(listOf(enableProducts, disableProducts))
            }
        }
    }

    fun onDiscountApply() {
        // Collects analytics data for loaded items whose ids are pending enable.
        val discounts = stateProcessor.value!!.screenData
                .filter { it is YAdapterItem.ProductDiscountItem && enableIds.contains(it.id) }
                .map { (it as YAdapterItem.ProductDiscountItem).analyticsData }

        analytics.discountsApply(sourceScreen, discounts)
    }

    /**
     * Bulk selection: with limit 10, 3 pending enables and not all products selected, enableSize
     * is 7, so up to 7 unchecked items are marked for enabling; if enableIds already holds 10, the
     * disable path runs instead. When canDiscount is false the Single fails with the settings
     * alert, and otherwise it emits a pair of empty strings.
     */
    fun onMenuAction(): Single<Pair<String, String>> = Single.fromCallable {
        val settings = settings.get()
        if (!settings.canDiscount) {
            throw AlertException(settings.title, settings.description, R.string.ok)
        } else {
            val limit = settings.limit
            val allProductsDisabled = stateProcessor.value!!.productsCount == stateProcessor.value!!.selectedProductsCount
            val enableSize = limit - enableIds.size
            if (allProductsDisabled || enableSize <= 0) {
                val disableSizeToSelect = limit - disableIds.size
                syncDisableSelection(AtomicInteger(disableSizeToSelect))
            } else {
                syncEnableSelection(AtomicInteger(enableSize))
            }
        }

        Pair("", "")
    }

    /**
     * Passes the API call through without setting schedulers.
     */
    fun resetCounters(): Completable = discountsApi.resetCounters()

    fun retry(onStartLoad: () -> Unit) {
        if (!isAnyLoadingInProgress && !loaded.get()) {
            onStartLoad()
            isLoading.set(true)
            // Reloads the page that failed, because pageNumber was not advanced.
            loadProductsPage(pageNumber.get())
        }
    }

    fun setInitDataIfNeed(ctx: Context, bundle: Bundle, isFirstInit: Boolean) {
        // The bundle must contain this key, or the !! throws.
        sourceScreen = bundle.getParcelable<SourceScreen>("y_extra_key_source_screen")!!

        if (isFirstInit) {
            analytics.showManageDiscount(sourceScreen)
        }

        // Only the first call seeds the state and alert messages, so a kept ViewModel keeps its
        // loaded items.
        if (!stateProcessor.hasValue()) {
            stateProcessor.onNext(screenFabric.firstItem(sourceScreen))
            alertMessages = DiscountAlertMessages(ctx)
        }
    }

    /**
     * Returns an error carrying an AlertException when discounts are not allowed or the product is
     * not eligible; otherwise it toggles the pending state.
     */
    fun switchProductItem(event: LegacyYUIEvent.Click.DiscountProductClick): Completable =
            if (settings.get().canDiscount) {
                if (event.isDiscountAvailable) {
                    toggleDiscountProduct(event)
                } else {
                    Completable.error(AlertException(
                            resourceProvider.getString(com.selmetec.youla.R.string.discount_not_available_title),
                            resourceProvider.getString(com.selmetec.youla.R.string.discount_not_available_desc),
                            com.vk.libuilight.R.string.ok))

                }
            } else {
                Completable.error(AlertException(settings.get().title, settings.get().description, R.string.ok))
            }

    private fun toggleDiscountProduct(event: LegacyYUIEvent.Click.DiscountProductClick): Completable =
            if (event.isChecked) {
                disableProduct(event.productId)
            } else {
                enableProduct(event.productId)
            }


    private fun disableProduct(id: String): Completable = Completable.fromCallable {
        val limit = settings.get().limit

        // A product outside discountableIds only had a pending enable, so removing that is enough.
        if (id !in discountableIds) {
            enableIds.remove(id)
            stateProcessor.onNext(screenFabric.updateCheckedItems(currentState, asSelectionModel(), limit))
        } else if (!hasLimitLeft(settings.get(), disableIds)) {
            throw AlertException("", alertMessages.singleSelectionLimitAlertMessage(limit),  R.string.ok)
        } else {
            enableIds.remove(id)
            disableIds.add(id)
            stateProcessor.onNext(screenFabric.updateCheckedItems(currentState, asSelectionModel(), limit))
        }
    }

    private fun enableProduct(id: String): Completable = Completable.fromCallable {
        val limit = settings.get().limit

        // A discountable product only had a pending disable, so removing that restores it.
        if (id in discountableIds) {
            disableIds.remove(id)
            stateProcessor.onNext(screenFabric.updateCheckedItems(currentState, asSelectionModel(), limit))
        } else if (limit > enableIds.size) {
            enableIds.add(id)
            disableIds.remove(id)
            stateProcessor.onNext(screenFabric.updateCheckedItems(currentState, asSelectionModel(), limit))
        } else {
            throw AlertException("", alertMessages.singleSelectionLimitAlertMessage(limit), R.string.ok)
        }
    }

    // Walks every checked item; reports false if any of them could not be marked for disabling
    private fun syncDisableSelection(maxCnt: AtomicInteger): Boolean {
        // The walk and the emitted update use the same snapshot of state.
        val state = currentState

        var allSelectedSuccessfully = true
        state.screenData
                .asSequence()
                .filter { it is YAdapterItem.ProductDiscountItem && it.checked }
                .map { it as YAdapterItem.ProductDiscountItem }
                .forEach {
                    // The counter drops on every checked item: with maxCnt 2 and checked A
                    // (discountable), B (not) and C (discountable), only A is added, because the
                    // count reaches 0 at B.
                    if (maxCnt.getAndDecrement() > 0 && it.id in discountableIds) {
                        disableIds.add(it.id)
                    } else {
                        allSelectedSuccessfully = false
                    }
                }

        // A bulk disable replaces any pending enables.
        enableIds.clear()
        stateProcessor.onNext(screenFabric.updateCheckedItems(state, asSelectionModel(), settings.get().limit))

        return allSelectedSuccessfully
    }

    // Walks every unchecked item; reports false if any of them could not be marked for enabling
    private fun syncEnableSelection(maxSelectionCnt: AtomicInteger): Boolean {
        val state = currentState

        var allSelectedSuccessfully = true
        state.screenData
                .asSequence()
                .filter { it is YAdapterItem.ProductDiscountItem && !it.checked }
                .map { it as YAdapterItem.ProductDiscountItem }
                .forEach {
                    // The counter is spent per visited item here too, including items that are
                    // already discountable.
                    if (maxSelectionCnt.getAndDecrement() > 0 && it.id !in discountableIds) {
                        enableIds.add(it.id)
                    } else {
                        allSelectedSuccessfully = false
                    }
                }

        // A bulk enable replaces any pending disables.
        disableIds.clear()
        stateProcessor.onNext(screenFabric.updateCheckedItems(state, asSelectionModel(), settings.get().limit))

        return allSelectedSuccessfully
    }

    private inline val isAnyLoadingInProgress: Boolean get() = isLoading.get()

    /**
     * Throws if no state has been seeded yet.
     */
    private inline val currentState: DiscountsAdminScreenState get() = stateProcessor.value!!
    /**
     * Bundles the three id sets that screenFabric needs to mark items.
     */
    private inline fun asSelectionModel() = SelectionModel(enableIds, disableIds, discountableIds)

    private fun handleError(error: Throwable) {
        loaded.set(false)
        // Builds an error screen from the current items rather than replacing them.
        stateProcessor.onNext(screenFabric.errorState(currentState, error))
    }


    private fun loadProductsPage(page: Int) {
        val params = YParams()
                .addPagination(page, PAGE_SIZE)

        // Takes the state current at subscription time, so the page is added to whatever was last
        // emitted.
        val loadState = stateProcessor.firstOrError()
        val product = discountsApi.loadDiscountableProducts(userIdProvider.value, params.map)

        val subscription = loadState.zipWith(product) { screenState, response ->
                    endReached.set(response.products.isEmpty())
                    settings.set(response.settings)

                    // Ids are recorded before newPageItem runs, so the new page is built with
                    // them.
                    response.products
                            .asSequence()
                            .filter(ProductEntity::isDiscountAvailable)
                            .forEach { discountableIds.add(it.id) }

                    return@zipWith screenFabric.newPageItem(screenState, response, asSelectionModel())
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.work)
                .subscribe({ onLoadSuccess(it) }, { onLoadError(it) })

        disposables.put(LOADS_KEY, subscription)
    }

    private fun onLoadSuccess(state: DiscountsAdminScreenState) {
        stateProcessor.onNext(state)
        isLoading.set(false)
        loaded.set(true)
    }

    private fun onLoadError(e: Throwable) {
        handleError(e)
        isLoading.set(false)
        // Stops further next-page loads; retry remains possible because handleError set loaded to
        // false.
        endReached.set(true)
    }

    /**
     * True while the given set holds fewer ids than settings.limit.
     */
    private fun hasLimitLeft(settings: DiscountableSettings,
                             addToSelect: Set<*>): Boolean = settings.limit > addToSelect.size

}

/**
 * Single key for all page loads, so at most one load subscription is kept at a time.
 */
private const val LOADS_KEY = "loads_key"
