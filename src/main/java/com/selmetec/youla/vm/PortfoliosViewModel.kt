/*
 * Drives a portfolio list screen: it subscribes to the repository's portfolio stream, turns each
 * emission into adapter items with an optional diff, and caches the items and the available
 * categories for later clicks. Results go out on three processors: screen state, one-off view
 * effects and navigation routes. UI clicks enter through handleUIEvents and bottom-sheet choices
 * through handleAction. An options click must come first, because it records the selected category
 * that the edit and delete actions read. initVm starts the stream, and REFRESH restarts it without
 * the first-load routing.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.PortfolioAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.diff.PortfolioDiffCallback
import com.selmetec.youla.bottom_sheets.BottomSheetActionsFactory
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.Portfolio
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.repository.PortfolioRepository
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.ktx.returnOnType
import com.selmetec.youla.utils.ktx.ifYUIEvent
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class PortfoliosViewModel @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val repository: PortfolioRepository,
        private val schedulersFactory: SchedulersFactory,
        private val accountManager: YAccountManager,
        bottomSheetActionsFactory: BottomSheetActionsFactory
) : ViewModel() {

    /**
     * Keys under which the delete call and the portfolio stream subscription are stored in
     * disposablesMap.
     */
    private val DELETE_KEY = "delete_key"
    private val PORTFOLIOS_KEY = "portfolios_key"

    /**
     * Lazy, so the strings are resolved only the first time a matching error occurs; it is used
     * for both TIMEOUT and NETWORK errors.
     */
    private val noConnectionDummy by lazy {
        EmptyDummyItem(
                R.drawable.pic_offline,
                resourceProvider.getString(R.string.no_connection),
                resourceProvider.getString(R.string.no_connection_description),
                resourceProvider.getString(R.string.try_again)
        )
    }
    private val errorDummy by lazy {
        EmptyDummyItem(
                R.drawable.pic_error,
                resourceProvider.getString(R.string.other_error_dummy_title),
                resourceProvider.getString(R.string.other_error_description),
                resourceProvider.getString(R.string.try_again)
        )
    }
    /**
     * Built with three arguments where the error dummies take four, so the empty-list dummy gets
     * no retry label.
     */
    private val emptyDummy by lazy {
        EmptyDummyItem(
                R.drawable.pic_portfolio_tmp,
                resourceProvider.getString(R.string.portfolio_dummy_title),
                resourceProvider.getString(R.string.portfolio_dummy_body)
        )
    }

    /**
     * handleAction matches incoming items against these two instances in a when, so its result
     * depends on equality with exactly these objects.
     */
    private val actionItemEdit = bottomSheetActionsFactory.create(R.drawable.ic_create_24dp_grey, R.string.edit)
    private val actionItemDelete = bottomSheetActionsFactory.create(R.drawable.icon_delete_grey, R.string.delete)

    /**
     * PublishProcessor keeps nothing, so anything sent before the view subscribes, including the
     * first-load route, is dropped.
     */
    private val uiState: PublishProcessor<PortfoliosState> = PublishProcessor.create()
    private val viewEffect: PublishProcessor<PortfoliosViewEffect> = PublishProcessor.create()
    private val routeEvent: PublishProcessor<RouteEvent> = PublishProcessor.create()

    private val disposablesMap = CompositeDisposablesMap()

    /**
     * Null means no list has been rendered yet; renderItems uses that to skip the diff, and the
     * click handlers treat it as nothing to act on.
     */
    private val portfoliosCache = AtomicReference<List<YAdapterItem.ListPortfolio>>()
    private val categoriesCache = AtomicReference<List<YAdapterItem.Category>>()

    /**
     * Written by PORTFOLIO_MORE_CLICK and read later by the edit and delete actions; the values
     * stay until the next options click.
     */
    private var selectedPortfolioCategoryId: String? = null
    private var selectedPortfolioCategoryName: String? = null

    fun getPortfoliosState(): Flowable<PortfoliosState> {
        return uiState
    }

    fun getViewEffect(): Flowable<PortfoliosViewEffect> {
        return viewEffect
    }

    fun getRouteEvent(): Flowable<RouteEvent> {
        return routeEvent
    }

    /**
     * The cache is cleared before subscribing, so the first emission yields a full list with a
     * null diff instead of a diff against stale items.
     */
    fun initVm(isFragmentsEmpty: Boolean) {
        portfoliosCache.set(null)

        subscribeToPortfoliosUpdates(isFragmentsEmpty)
    }

    fun handleUIEvents(event: UIEvent) {
        event.ifYUIEvent {
            when (it.id) {
                YUIEvent.PORTFOLIO_MORE_CLICK -> {
                    val click = event as YUIEvent.Click.PortfolioOptionsClick

                    selectedPortfolioCategoryId = click.categoryId
                    selectedPortfolioCategoryName = click.categoryName
                    val actions = listOf(actionItemEdit, actionItemDelete)
                    sendViewEffect(PortfoliosViewEffect.ActionEditPortfolio(actions))
                }
                YUIEvent.PORTFOLIO_CLICK -> {
                    val click = event as YUIEvent.Click.PortfolioClick
                    sendRouteEvent(RouteEvent.PortfolioScreen(click.categoryId, click.categoryName))
                }
                YUIEvent.CATEGORIES_BOTTOM_SHEET_CLICK -> {
                    val click = event as YUIEvent.Click.CategoryBottomSheetClick

                    val categoryId = click.category.id!!
                    val categoryTitle = click.category.title

                    sendRouteEvent(RouteEvent.PortfolioScreen(categoryId, categoryTitle))
                }
                // Passing false means a refresh updates the list but never sends the initial route
                // again.
                YUIEvent.REFRESH -> {
                    subscribeToPortfoliosUpdates(false)
                }
                // If categories have not arrived yet, the cache is still null and the click does
                // nothing.
                YUIEvent.PORTFOLIO_ADD_CLICK -> {
                    val categories = categoriesCache.get()

                    categories?.let {
                        val addAction = PortfoliosViewEffect.ActionAddPortfolio(it)
                        sendViewEffect(addAction)
                    }
                }
                // The click is ignored when it carries no photo or when its portfolio id is not in
                // the current cache.
                YUIEvent.PORTFOLIO_GALLERY_PHOTO_CLICK -> {
                    val click = event as YUIEvent.Click.PortfolioGalleryPhotoClick

                    val featureImage = click.photo

                    featureImage?.let { openPhoto ->
                        val portfolio = portfoliosCache.get()?.firstOrNull {
                            it.id == click.portfolioId
                        }

                        portfolio?.let {
                            openPhotoWatch(it, click.position)
                        }
                    }
                }
                YUIEvent.BACK -> sendRouteEvent(RouteEvent.Back())
            }
        }
    }

    /**
     * Any action other than the two built in the constructor falls through and is ignored; edit
     * does nothing if no options click set a category.
     */
    fun handleAction(action: ActionsBottomSheetItem) {
        when (action) {
            actionItemEdit -> {
                selectedPortfolioCategoryId?.let {
                    sendRouteEvent(RouteEvent.PortfolioScreen(it, selectedPortfolioCategoryName))
                }
            }
            actionItemDelete -> {
                deletePortfolio()
            }
        }
    }

    /**
     * Null slots are dropped from the viewer list, so the clicked index is reduced once for each
     * null slot before it. For example, with slots [A, null, B, C] and imageIndex 3, the list
     * becomes [A, B, C] and the index becomes 2, which still points at C.
     */
    private fun openPhotoWatch(item: YAdapterItem.ListPortfolio, imageIndex: Int) {
        val images = mutableListOf<FeatureImage>()
        var index = imageIndex

        item.gallery.images.forEachIndexed { idx, item ->
            item.image?.let { photo ->
                images.add(photo)
            }

            if (item.image == null && idx < imageIndex) {
                --index
            }
        }

        sendRouteEvent(RouteEvent.PortfolioPhotoWatchScreen(images, index))
    }

    /**
     * Keeps the source order, leaves out portfolios marked fake, and builds each gallery from the
     * portfolio's own image list.
     */
    private fun createPortfoliosList(list: List<Portfolio>): List<YAdapterItem.ListPortfolio> {
        val items: MutableList<YAdapterItem.ListPortfolio> = mutableListOf()

        for (item in list) {
            // Skip fake portfolios
            if (!item.isFake) {
                items.add(
                        YAdapterItem.ListPortfolio(
                                item.id,
                                item.category,
                                gallery = createPortfolioGallery(item.id, item.images),
                                categoryName = item.categoryName
                        )
                )
            }
        }

        return items
    }

    private fun createPortfolioGallery(
            portfolioId: String,
            imageList: List<FeatureImage?>
    ): YAdapterItem.PortfolioGallery {
        val gallery: MutableList<YAdapterItem.PortfolioGalleryPhoto> = mutableListOf()

        // Every slot gets an entry, null images included, and idx counts those null slots too.
        imageList.forEachIndexed { idx, item ->
            gallery.add(YAdapterItem.PortfolioGalleryPhoto(
                    portfolioId,
                    item,
                    false,
                    null,
                    idx
            ))
        }

        return YAdapterItem.PortfolioGallery(
                portfolioId = portfolioId,
                images = gallery
        )
    }

    /**
     * Returns at once if no category was chosen through the options menu. The spinner turns on at
     * subscribe and off on success or error, and an error also shows a toast. The empty error
     * consumer in subscribe handles the failure, so RxJava does not raise it as unhandled.
     */
    private fun deletePortfolio() {
        val categoryId = selectedPortfolioCategoryId ?: return

        disposablesMap.put(
                DELETE_KEY,
                repository.deletePortfolio(accountManager.userId, categoryId)
                        .transform(schedulersFactory)
                        .doOnSubscribe {
                            sendState(PortfoliosState.Loading(true))
                        }
                        .doOnEvent {
                            sendState(PortfoliosState.Loading(false))
                        }
                        .doOnError {
                            sendViewEffect(PortfoliosViewEffect.Toast(it.getMessageType(resourceProvider)))
                        }
                        .subscribe({ }, { })
        )
    }

    private fun sendState(state: PortfoliosState) {
        uiState.onNext(state)
    }

    private fun sendViewEffect(effect: PortfoliosViewEffect) {
        viewEffect.onNext(effect)
    }

    private fun sendRouteEvent(event: RouteEvent) {
        routeEvent.onNext(event)
    }

    /**
     * TIMEOUT and NETWORK map to the offline dummy; every other error type gets the generic error
     * dummy.
     */
    private fun getDummyByError(throwable: Throwable): EmptyDummyItem {
        return throwable.returnOnType { errorType: ErrorType, _: Throwable ->
            when (errorType) {
                ErrorType.TIMEOUT,
                ErrorType.NETWORK -> noConnectionDummy
                else -> errorDummy
            }
        }
    }

    /**
     * The old list is read into a local variable before the cache is replaced, so the diff
     * compares the previous render against the new one. When there was no previous list, the diff
     * result is null.
     */
    private fun renderItems(list: List<Portfolio>): PortfolioAdapter.PortfolioAdapterData {
        val oldPortfolios = portfoliosCache.get()
        val newPortfolios = createPortfoliosList(list)

        portfoliosCache.set(newPortfolios)

        var diffResult: DiffUtil.DiffResult? = null

        if (oldPortfolios != null) {
            diffResult = DiffUtil.calculateDiff(PortfolioDiffCallback(oldPortfolios, newPortfolios))
        }

        return PortfolioAdapter.PortfolioAdapterData(newPortfolios, diffResult)
    }

    /**
     * needAddInitialFragment is a local captured by the callbacks below, so at most one initial
     * route, from either the error or the success path, is sent per call.
     */
    private fun subscribeToPortfoliosUpdates(isFragmentsEmpty: Boolean) {
        var needAddInitialFragment = isFragmentsEmpty

        val userId = accountManager.userId
        val portfoliosFlowable = repository.subscribeToPortfoliosUpdates(userId)
                .map {
                    renderItems(it)
                }
                .doOnNext { data: PortfolioAdapter.PortfolioAdapterData ->
                    val categories = repository.getAvailableCategories(userId).blockingGet()
                    categoriesCache.set(categories.map { YAdapterItem.Category(it) })
                }

        disposablesMap.put(PORTFOLIOS_KEY,
                portfoliosFlowable
                        .transform(schedulersFactory)
                        .doOnSubscribe {
                            sendState(PortfoliosState.Loading(true))
                        }
                        .doOnError {
                            // Even on failure, the first load routes to the list screen so that
                            // the dummy has a screen to appear on.
                            if (needAddInitialFragment) {
                                sendRouteEvent(RouteEvent.PortfoliosScreen())
                                needAddInitialFragment = false
                            }

                            sendState(PortfoliosState.Dummy(getDummyByError(it)))
                        }
                        .doOnEach {
                            sendState(PortfoliosState.Loading(false))
                        }
                        .subscribe({ data: PortfolioAdapter.PortfolioAdapterData ->

                            if (needAddInitialFragment) {
                                val categories = categoriesCache.get()
                                val portfolios = portfoliosCache.get()

                                // On first load open the only category or portfolio directly
                                when {
                                    // With one category and no portfolios, the category screen
                                    // opens directly. For example, categories [X] with an empty
                                    // list sends PortfolioScreen(X's id, null).
                                    categories != null && categories.size == 1 && (portfolios == null || portfolios.isEmpty()) -> {
                                        val category = categories.first()
                                        sendRouteEvent(RouteEvent.PortfolioScreen(category.category.id!!, null))
                                    }
                                    (categories == null || categories.isEmpty()) && portfolios != null && portfolios.size == 1 -> {
                                        val portfolio = portfolios.first()
                                        sendRouteEvent(RouteEvent.PortfolioScreen(portfolio.categoryId, null))
                                    }
                                    else -> {
                                        sendRouteEvent(RouteEvent.PortfoliosScreen())
                                    }
                                }

                                needAddInitialFragment = false
                            }

                            // An empty result sends the Data state first and then the empty dummy,
                            // so the view gets both in that order.
                            sendState(PortfoliosState.Data(data))

                            if (data.items.isEmpty()) {
                                sendState(PortfoliosState.Dummy(emptyDummy))
                            }

                            // The add button is shown only when at least one category is
                            // available, as cached for this same emission.
                            sendViewEffect(PortfoliosViewEffect.ShowAddPortfolioButton(categoriesCache.get().isNotEmpty()))
                        }, { })
        )
    }

    /**
     * Clears the subscriptions stored in disposablesMap when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposablesMap.clearAll()
    }
}
