/*
 * Lets the user pick which products get a discount, then applies the picks. It pages product lists
 * from DiscountsService into a screen state kept in loadData, and each change emits a new state
 * built by screenFabric. It tracks changes against the products already discounted: selectedItems
 * holds pending additions and unselectedItems holds pending removals, and makeDiscountOrSave sends
 * them to the service. setInitDataIfNeed must run first, and a page must finish loading before the
 * selection and menu methods run, because they read the settings cached by that load.
 */
package com.selmetec.youla.vm

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.helper.CashbackAnalytics
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.DiscountAlertMessages
import com.selmetec.youla.models.SelectionModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.cashback.DiscountableResponse
import com.selmetec.youla.models.cashback.DiscountableSettings
import com.selmetec.youla.network.YParams
import com.selmetec.youla.services.DiscountsService
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Its dependencies are injected; screenFabric builds every screen state that is emitted.
 */
class DiscountInfoVm @Inject constructor(
        private val screenFabric: DiscountsAdminScreenFabric,
        private val discountsService: DiscountsService,
        private val analytics: CashbackAnalytics
) : ViewModel() {

    /**
     * Assigned in setInitDataIfNeed from the launch bundle and passed to every analytics call.
     */
    lateinit var sourceScreen: SourceScreen
        private set

    /* ----------- КЭШИРОВАННЫЕ ДАННЫЕ ----------- */
    private val loadsKey = "loads_key"

    // список выбранных id
    private val selectedItems = CopyOnWriteArraySet<String>()

    // список отжатых id
    private val unselectedItems = CopyOnWriteArraySet<String>()

    // список уже участвующих в скидки продуктов
    private val discountedProducts = CopyOnWriteArraySet<String>()

    // счетчик количества загруженных страниц
    private val page = AtomicInteger(0)

    // флаг происходит ли сейчас загрузка (нужен для защиты от нескольких запросов одновременно)
    private val isLoadingNow = AtomicBoolean(false)

    // флаг сообщающий стоит ли продолжать пагинацию
    private val stopPagination = AtomicBoolean(false)

    // флаг, говорящий о том, что нужно проигнорировать попытику сделать retry после загрузки
    private val ignoreRetry = AtomicBoolean(false)

    /**
     * Page loads are stored under loadsKey, the key that loadFirstPage clears before it starts
     * paging again.
     */
    private val disposables = CompositeDisposablesMap()

    // кэш о метаданных по скидкам
    private val settingsCache = AtomicReference<DiscountableSettings>()

    /**
     * Built only in setInitDataIfNeed, together with the first state, and used for the limit alert
     * text.
     */
    private lateinit var alertMessages: DiscountAlertMessages

    /**
     * Holds the latest screen state, and every update emits a new one built from the current
     * value; getCachedValue and selectAll need a value to be present already.
     */
    val loadData: BehaviorProcessor<DiscountsAdminScreenState> = BehaviorProcessor.create()

    /**
     * При выборе или отжатии скидки на продукт будут либо добавлени айдишники
     * в [selectedItems] или [unselectedItems]
     * Данный метод позволяет понять - что сохранять
     *     - нажать "Сделать скидку"
     *     - нажать "Отменить скидку"
     *     - либо все сразу
     */
    fun makeDiscountOrSave(): Completable {
        // Exactly one of the four branches below applies; for example, selected {a} with nothing
        // unselected matches onlySelected, so only enableDiscounts is called.
        val nothingChanged = selectedItems.isEmpty() && unselectedItems.isEmpty()
        val onlyUnselected = selectedItems.isEmpty() && unselectedItems.isNotEmpty()
        val onlySelected = selectedItems.isNotEmpty() && unselectedItems.isEmpty()

        return when {
            nothingChanged -> Completable.complete()
            onlyUnselected -> discountsService.disableDiscounts(
                    unselectedItems.toTypedArray()
            ).subscribeOn(Schedulers.io())
            onlySelected -> discountsService.enableDiscounts(
                    selectedItems.toTypedArray()
            ).subscribeOn(Schedulers.io())
            else -> {
                // When both sets are non-empty, the enable and disable requests run at the same
                // time on separate threads; merge completes once both complete and fails as soon
                // as either fails.
                Completable.merge(
                        mutableListOf(
                            discountsService.enableDiscounts(
                                    selectedItems.toTypedArray()
                            ).subscribeOn(Schedulers.newThread()),

                            discountsService.disableDiscounts(
                                    unselectedItems.toTypedArray()
                            ).subscribeOn(Schedulers.newThread())
                        )
                )
            }
        }
    }

    /**
     * Установить исходные данные
     * @param [bundle] аргументы с которыми был запущен экран
     */
    fun setInitDataIfNeed(ctx: Context, bundle: Bundle, isFirstInit: Boolean) {
        // The bundle must contain SOURCE_SCREEN; the !! throws if it is missing.
        sourceScreen = bundle.getParcelable(YIntent.ExtraKeys.SOURCE_SCREEN)!!

        // Only the first init is reported, so later calls with isFirstInit false send no analytics
        // event again.
        if (isFirstInit) {
            analytics.showManageDiscount(sourceScreen)
        }

        // Runs only while no state exists, so repeated calls keep the loaded state and its
        // selection.
        if (!loadData.hasValue()) {
            loadData.onNext(screenFabric.firstItem(bundle, sourceScreen))
            alertMessages = DiscountAlertMessages(ctx)
        }
    }

    fun resetCounters(): Completable = discountsService.resetCounters()

    /**
     * Удалить выбранный элемент [id] из списка выделенных.
     * Если он уже существует в списке продуктов, с которыми уже сделана скидка,
     * то добавить его id в [unselectedItems].
     * В обратном случае - убрать его их списка [selectedItems]
     */
    fun removeItem(id: String): Completable =
            Completable.fromCallable {
                val cachedSettings = settingsCache.get()
                val maxCount = cachedSettings.limit

                // A product that is not discounted yet can only be a pending addition, so
                // unchecking it just cancels that addition, with no limit check.
                if (!discountedProducts.contains(id)) {
                    selectedItems.remove(id)
                    loadData.onNext(screenFabric.updateCheckedItems(
                            getCachedValue(), prepareSelectedModel(), maxCount))
                } else {
                    // For a discounted product the limit applies to pending removals; with limit 3
                    // and 3 ids already in unselectedItems, 3 > 3 is false and the alert is
                    // thrown.
                    if (!canAddItems(cachedSettings, unselectedItems)) {
                        // The exception fails the returned Completable and leaves the sets and the
                        // state unchanged, with an empty title and an OK button.
                        throw AlertException(
                                "",
                                alertMessages.singleSelectionLimitAlertMessage(maxCount),
                                R.string.ok
                        )
                    }

                    selectedItems.remove(id)
                    unselectedItems.add(id)

                    loadData.onNext(screenFabric.updateCheckedItems(
                            getCachedValue(), prepareSelectedModel(), maxCount))
                }
            }

    /**
     * Выбрать элемент [id].
     * Если он уже был выбран, то удалить его из списка [unselectedItems].
     * В обратном случае - добавить его к списку [selectedItems]
     */
    fun selectItem(id: String): Completable =
            Completable.fromCallable {
                val maxSize = settingsCache.get().limit

                // Rechecking a product that is already discounted only cancels its pending
                // removal, so the limit does not apply.
                if (discountedProducts.contains(id)) {
                    unselectedItems.remove(id)
                    loadData.onNext(screenFabric.updateCheckedItems(
                            getCachedValue(), prepareSelectedModel(), maxSize))
                } else {
                    // The limit applies to pending additions; with limit 10, a tenth pending id is
                    // still accepted, and an eleventh is rejected.
                    if (maxSize <= selectedItems.size) {
                        throw AlertException(
                                "",
                                alertMessages.singleSelectionLimitAlertMessage(maxSize),
                                R.string.ok
                        )
                    }

                    selectedItems.add(id)
                    unselectedItems.remove(id)
                    loadData.onNext(screenFabric.updateCheckedItems(
                            getCachedValue(), prepareSelectedModel(), maxSize))
                }
            }

    /**
     * Загрузить самую первую страницу.
     * Сбросить [page]
     * Сбросить [selectedItems], [discountedProducts] и [unselectedItems]
     */
    fun loadFirstPage() {
        // Set before anything is cleared, so loadNextPage and retry stay blocked while the list
        // restarts.
        isLoadingNow.set(true)
        // Cancels a pending load so its result cannot be added to the cleared state.
        disposables.clear(loadsKey)
        page.set(0)
        selectedItems.clear()
        unselectedItems.clear()
        discountedProducts.clear()
        // Empties the list inside the current state without emitting, so the first page starts
        // from an empty list.
        loadData.value?.screenData?.clear()
        loadPage(page.get())
    }

    /**
     * Загрузить следующую страницу
     * Перед загрузкой вызывается [onStartLoad]
     */
    fun loadNextPage(onStartLoad: () -> Unit) {
            // New pages load only while the last page was not empty, no load is running and no
            // error stopped paging; onStartLoad runs only when a load actually starts.
            if (!stopPagination.get() && !isLoadingNow.get()) {

                onStartLoad()

                isLoadingNow.set(true)
                // The counter moves forward before the request, so after a failure it still points
                // at the failed page and retry reloads that page.
                loadPage(page.incrementAndGet())
            }
    }

    /**
     * Попытка загрузить упавшую страничку еще раз
     */
    fun retry(onStartLoad: () -> Unit) {
        // ignoreRetry is cleared only by an error state and set again after a success, so retry
        // works only after a failed load; it skips the stopPagination check set by that failure.
        if (!isLoadingNow.get() && !ignoreRetry.get()) {
            onStartLoad()

            isLoadingNow.set(true)
            loadPage(page.get())
        }
    }

    /**
     * Загрузить страницу [page] вместе с настройками скидок
     * и добавить её к текущему состоянию экрана
     */
    private fun loadPage(page: Int) {
        val params = YParams()
        // Each request asks for page number page with 20 items per page.
        params.addPagination(page, 20)
        // The current state is taken once when the load is subscribed and zipped with the network
        // response; the selection sets are read when the two are combined, so picks made during
        // the request are kept.
        disposables.put(
                loadsKey,
                loadData.firstOrError()
                        .zipWith(
                                discountsService.loadDiscountableProducts(params),
                                BiFunction { currentState: DiscountsAdminScreenState,
                                             resp: DiscountableResponse ->
                                    stopPagination.set(resp.products.isEmpty())
                                    // Settings from the newest page replace older ones, so the
                                    // limit can change between pages.
                                    settingsCache.set(resp.settings)

                                    // Products flagged isDiscountAvailable are recorded as already
                                    // discounted; the selection rules and the toggles use this
                                    // set.
                                    resp.products
                                            .asSequence()
                                            .filter { it.isDiscountAvailable }
                                            .forEach { discountedProducts.add(it.id) }

                                    screenFabric.newPageItem(currentState,
                                            resp,
                                            prepareSelectedModel())
                                }
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {
                                    // Success emits the new state, unlocks loading and blocks
                                    // retry until the next error.
                                    loadData.onNext(it)
                                    isLoadingNow.set(false)
                                    ignoreRetry.set(true)
                                },
                                {
                                    // Failure shows the error state and stops pagination until
                                    // retry or loadFirstPage loads successfully.
                                    sendErrorScreenState(it)
                                    isLoadingNow.set(false)
                                    stopPagination.set(true)
                                }
                        )
        )
    }

    /**
     * Если скидки недоступны, то пробросить сообщение из настроек.
     * Иначе, если выбраны не все продукты и лимит еще не исчерпан -
     * выбрать все в пределах лимита, в обратном случае - сбросить выбор.
     */
    fun onMenuAction(): Single<Pair<String, String>> =
            Single.fromCallable {
                val cachedSettings = settingsCache.get()
                // When discounts are not allowed, the settings' own title and description are
                // shown as the alert.
                if (!cachedSettings.canDiscount) {
                    throw AlertException(
                            cachedSettings.title,
                            cachedSettings.description,
                            R.string.ok
                    )
                }

                val maxCount = cachedSettings.limit
                // Selects all if some products are unchecked and there is room under the limit,
                // otherwise resets. For example, limit 10 with 4 pending additions gives selectAll
                // a budget of 6; with 10 pending, 10 − 10 = 0 fails the check and resetAll runs
                // with a budget of the limit minus pending removals.
                if (getCachedValue().getProductsCount() != getCachedValue().getSelectedProductsCount() &&
                        maxCount - selectedItems.size > 0) {
                    selectAll(AtomicInteger(maxCount - selectedItems.size))
                } else {
                    resetAll(AtomicInteger(maxCount - unselectedItems.size))
                }

                // The result is always a pair of empty strings; the real outcome is the emitted
                // state or the thrown alert.
                Pair("", "")
            }

    fun switchProductItem(productClick: YUIEvent.Click.DiscountProductClick): Completable {
        val cachedSettings = settingsCache.get()

        // When discounts are not allowed, the alert is returned as a failed Completable instead of
        // changing the selection.
        return if (cachedSettings.canDiscount) {
            switchProductItemState(productClick)
        } else {
            Completable.error(
                    AlertException(
                            cachedSettings.title,
                            cachedSettings.description,
                            R.string.ok
                    )
            )
        }
    }

    private fun switchProductItemState(productClick: YUIEvent.Click.DiscountProductClick): Completable {
        // isChecked is the state before the click, so a checked product is unchecked and an
        // unchecked one is checked.
        return if (productClick.isChecked) {
            removeItem(productClick.productId)
        } else {
            selectItem(productClick.productId)
        }
    }

    private fun sendErrorScreenState(error: Throwable) {
        // Clearing this flag is what allows retry after a failed load.
        ignoreRetry.set(false)
        loadData.onNext(
                screenFabric.errorState(getCachedValue(), error)
        )
    }

    /**
     * Выбрать ВСЕ продукты в лимите
     */
    private fun selectAll(maxSelectionCnt: AtomicInteger): Boolean {
        // Walks the unchecked product items and decrements the budget for each item before the
        // discounted check; with budget 2 and unchecked items [a, b (discounted), c], a is added,
        // b is skipped and c finds the budget at 0.
        var alItemsSelected = true
        val value = loadData.value!!
        value.screenData
                .asSequence()
                .filter { it is YAdapterItem.ProductDiscountItem }
                .filter { !(it as YAdapterItem.ProductDiscountItem).checked }
                .map { it as YAdapterItem.ProductDiscountItem }
                .forEach {
                    if (maxSelectionCnt.getAndDecrement() > 0 && discountedProducts.contains(it.id).not()) {
                        selectedItems.add(it.id)
                    } else {
                        alItemsSelected = false
                    }
                }

        // Clearing pending removals puts every discounted product back to checked.
        unselectedItems.clear()
        loadData.onNext(
                screenFabric.updateCheckedItems(
                        value,
                        prepareSelectedModel(),
                        settingsCache.get().limit
                )
        )

        return alItemsSelected
    }

    /**
     * Отменить действия для всех продуктов в лимите
     */
    private fun resetAll(maxCnt: AtomicInteger): Boolean {
        // Walks the checked items and queues discounted ones for removal while the budget lasts;
        // checked items that are only pending additions are dropped by clearing selectedItems
        // below.
        var allItemsReset = true
        val cachedValue = getCachedValue()
        cachedValue.screenData
                .asSequence()
                .filter { it is YAdapterItem.ProductDiscountItem }
                .filter { (it as YAdapterItem.ProductDiscountItem).checked }
                .map { it as YAdapterItem.ProductDiscountItem }
                .forEach {
                    if (maxCnt.getAndDecrement() > 0 && discountedProducts.contains(it.id)) {
                        unselectedItems.add(it.id)
                    } else {
                        allItemsReset = false
                    }
                }

        selectedItems.clear()
        loadData.onNext(
                screenFabric.updateCheckedItems(
                        cachedValue,
                        prepareSelectedModel(),
                        settingsCache.get().limit
                )
        )

        return allItemsReset
    }

    /**
     * Requires a state to exist; the !! throws before setInitDataIfNeed has emitted one.
     */
    private fun getCachedValue(): DiscountsAdminScreenState =
            loadData.value!!

    /**
     * Passes the three tracking sets to screenFabric, which uses them to mark items as checked.
     */
    private fun prepareSelectedModel(): SelectionModel =
            SelectionModel(selectedItems, unselectedItems, discountedProducts)

    /**
     * The check uses strict greater-than, and removeItem passes unselectedItems here, so the
     * parameter name does not match the set that is checked.
     */
    private fun canAddItems(
            cachedSettings: DiscountableSettings,
            selectedItems: Set<String>
    ): Boolean =
            cachedSettings.limit > selectedItems.size

    /**
     * Reports analytics data only for products in the current state that are pending additions;
     * pending removals are not reported.
     */
    fun onDiscountApply() {
        analytics.discountsApply(
                sourceScreen,
                getCachedValue().screenData
                    .asSequence()
                    .filter { it is YAdapterItem.ProductDiscountItem &&
                            selectedItems.contains((it as YAdapterItem.ProductDiscountItem).id)
                    }.map { (it as YAdapterItem.ProductDiscountItem).analyticsData }
                    .toList()
        )
    }
}
