/*
 * Drives the portfolio list screen: user taps arrive in accept and are turned into router or
 * service events, while loadPortfolios keeps the list state in step with the current user's
 * portfolios. A portfolio's options click stores its category id and name, and handleAction later
 * reads them to edit or delete that portfolio. Loading switches on the current user stream and
 * pairs each portfolio update with the categories the user can still add. Each subscription is
 * stored in disposables under a fixed key. Every state change starts from currentViewState.
 * Nothing loads until initVm is called.
 */
package com.selmetec.youla.portfolio.presentation.portfolios

import com.selmetec.youla.base.design_resources.R as DR
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.portfolio.R
import com.selmetec.youla.portfolio.data.PortfolioRepository
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.router.PortfolioListRouterEvent
import com.selmetec.youla.portfolio.presentation.model.CategoryPortfolio
import com.selmetec.youla.portfolio.presentation.model.ListPortfolio
import com.selmetec.youla.portfolio.presentation.portfolios.event.PortfolioListServiceEvent
import com.selmetec.youla.portfolio.presentation.portfolios.event.PortfolioListUiEvent
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.ktx.returnOnType
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

private const val DELETE_KEY = "delete_key"
private const val PORTFOLIOS_KEY = "portfolios_key"

class PortfolioListViewModel @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val repository: PortfolioRepository,
        private val schedulersFactory: SchedulersFactory,
        private val userService: UserServiceProvider,
        private val currentUserInfoProvider: CurrentUserInfoProvider
) : BaseVm<PortfoliosListViewState>() {
    /**
     * Set only by PortfolioOptionsClick and read by handleAction and deleteSelectedPortfolio, so
     * edit and delete do nothing before an options click.
     */
    private var selectedCategoryId: String? = null
    private var selectedCategoryName: String? = null
    /**
     * The last list from onNext, searched by id on a gallery photo click; it is null before the
     * first emission and after initVm, and photo clicks are ignored then.
     */
    private var portfolios: List<ListPortfolio>? = null
    /**
     * Stays null until the first successful load, so PortfolioAddClick shows no sheet before that.
     */
    private var categories: List<CategoryPortfolio>? = null

    /**
     * The lazy dummies read their strings only when an error or empty state first needs them.
     */
    private val offlineDummy by lazy {
        EmptyDummyItem(
                DR.drawable.pic_offline,
                resourceProvider.getString(com.selmetec.youla.core.R.string.no_connection),
                resourceProvider.getString(com.selmetec.youla.core.R.string.no_connection_description),
                resourceProvider.getString(com.selmetec.youla.core.R.string.try_again)
        )
    }

    private val errorDummy by lazy {
        EmptyDummyItem(
                DR.drawable.pic_error,
                resourceProvider.getString(com.selmetec.youla.core.R.string.other_error_dummy_title),
                resourceProvider.getString(com.selmetec.youla.core.R.string.other_error_description),
                resourceProvider.getString(com.selmetec.youla.core.R.string.try_again)
        )
    }

    private val emptyDummy by lazy {
        EmptyDummyItem(
                R.drawable.pic_portfolio_tmp,
                resourceProvider.getString(R.string.portfolio_dummy_title),
                resourceProvider.getString(R.string.portfolio_dummy_body)
        )
    }

    /**
     * handleAction matches the chosen item against this instance and deleteAction by equality, so
     * the sheet must hand back these items.
     */
    private val editAction = ActionSheetItem(
            DR.drawable.ic_create_24dp_grey,
            resourceProvider.getString(com.selmetec.youla.core.R.string.edit)
    )

    private val deleteAction = ActionSheetItem(
            DR.drawable.icon_delete_grey,
            resourceProvider.getString(com.selmetec.youla.core.R.string.delete)
    )

    override fun accept(event: UIEvent) {
        when (event) {
            is PortfolioListUiEvent.PortfolioOptionsClick -> {
                selectedCategoryId = event.categoryId
                selectedCategoryName = event.categoryName
                postEvent(PortfolioListServiceEvent.ShowActionsBottomSheet(listOf(editAction, deleteAction)))
            }
            is PortfolioListUiEvent.PortfolioClick -> {
                postEvent(PortfolioListRouterEvent.PortfolioScreen(event.categoryId, event.categoryName))
            }
            is PortfolioListUiEvent.CategoryBottomSheetClick -> {
                // The `!!` throws if the picked category has no id.
                postEvent(PortfolioListRouterEvent.PortfolioScreen(event.category.id!!, event.category.title))
            }
            is PortfolioListUiEvent.PortfolioRefresh -> {
                // A refresh shows the pull-to-refresh indicator instead of the full loading state
                // and never routes.
                loadPortfolios(isFragmentsEmpty = false, isRefresh = true)
            }
            is PortfolioListUiEvent.PortfolioAddClick -> {
                categories?.let {
                    postEvent(PortfolioListServiceEvent.ShowCategoriesBottomSheet(it))
                }
            }
            is BaseUiEvent.GalleryPhotoClick -> {
                // Clicks that carry no photo, or whose portfolio is not in the loaded list, are
                // ignored.
                if (event.photo != null) {
                    portfolios
                        ?.firstOrNull { it.id == event.portfolioId }
                        ?.let { openPhotoWatch(it, event.position) }
                }
            }
            is BaseUiEvent.Back -> {
                postEvent(BaseRouteEvent.Back())
            }
        }
    }

    /**
     * Builds the list of real images and moves the position so it points at the same image.
     * Example: with entries [a, no image, b] and position 2, images becomes [a, b] and newPosition
     * becomes 1, which is b. A missing image at or after the position does not shift it.
     */
    private fun openPhotoWatch(portfolio: ListPortfolio, position: Int) {
        val images = ArrayList<FeatureImage>()
        var newPosition = position
        // Items without an image are skipped, so the opened position shifts for each one before it
        portfolio.gallery.images.forEachIndexed { index: Int, item ->
            item.image?.let {
                images.add(it)
            } ?: run {
                if (index < position) {
                    newPosition--
                }
            }
        }
        postEvent(
            PortfolioListRouterEvent.PhotoWatchScreen(
                images,
                newPosition
            )
        )
    }

    /**
     * Any sheet item other than edit or delete is ignored.
     */
    fun handleAction(action: ActionSheetItem) {
        when (action) {
            editAction -> selectedCategoryId?.let {
                postEvent(PortfolioListRouterEvent.PortfolioScreen(it, selectedCategoryName))
            }
            deleteAction -> deleteSelectedPortfolio()
        }
    }

    /**
     * Fetches a fresh current user first, because the delete call needs the user id. Loading turns
     * on at subscribe and off through doOnEvent on both success and failure. A failure becomes a
     * toast, and the empty onError keeps the error from being thrown as unhandled.
     */
    private fun deleteSelectedPortfolio() {
        selectedCategoryId?.let { categoryId ->
            disposables[DELETE_KEY] = userService
                .updateCurrentUser()
                .flatMapCompletable { user ->
                    repository.deletePortfolio(user.id, categoryId)
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    postViewState(currentViewState().copy(isLoading = true))
                }
                .doOnEvent { _ ->
                    postViewState(currentViewState().copy(isLoading = false))
                }
                .doOnError {
                    postEvent(Toast(it.getMessageType(resourceProvider)))
                }
                .subscribeBy(onError = {})
        }
    }

    fun initVm(isFragmentsEmpty: Boolean) {
        // Clearing the old list makes photo clicks wait for the new data.
        this.portfolios = null
        loadPortfolios(isFragmentsEmpty, false)
    }

    private fun loadPortfolios(isFragmentsEmpty: Boolean, isRefresh: Boolean) {
        // True on entry when there are no fragments yet. The first result routes to a screen and
        // then clears it, so later emissions only update the list. A first error routes to the
        // list screen once.
        var routed = isFragmentsEmpty
        disposables[PORTFOLIOS_KEY] = currentUserInfoProvider
            .userFlowable
            .switchMap { user ->
                repository.subscribeToPortfoliosUpdates(user.id, isRefresh)
                    .map(::mapToListPortfolios)
                    .flatMap { portfolios ->
                        loadAvailableCategories(user.id).map {
                            portfolios to it
                        }
                    }
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe {
                // An earlier error dummy is kept while retrying; any other dummy, such as the
                // empty one, is cleared.
                val dummy = currentViewState().dummy.takeIf { currentViewState().isLoadingError }
                postViewState(currentViewState().copy(
                    isLoading = !isRefresh,
                    isRefreshing = isRefresh,
                    dummy = dummy
                ))
            }
            .subscribeBy(
                onError = {
                    if (routed) {
                        routed = false
                        postEvent(PortfolioListRouterEvent.PortfoliosScreen())
                    }
                    val errorDummy = resolveErrorDummy(it)
                    postViewState(PortfoliosListViewState(
                        isLoadingError = true,
                        dummy = errorDummy,
                        showToolbarTitle = true
                    ))
                },
                onNext = { (portfolios, categories) ->
                    this.categories = categories
                    this.portfolios = portfolios
                    val shouldRoute = !routed
                    if (routed) {
                        routeToPortfolioScreen(categories, portfolios)
                        routed = false
                    }
                    postViewState(PortfoliosListViewState(
                        items = portfolios,
                        showAddPortfolio = categories.isNotEmpty(),
                        dummy = emptyDummy.takeIf { portfolios.isEmpty() },
                        showToolbarTitle = shouldRoute
                    ))
                }
            )
    }

    /**
     * A failed category request becomes an empty list, so the list still shows and only the add
     * button is hidden.
     */
    private fun loadAvailableCategories(userId: String): Flowable<List<CategoryPortfolio>> = repository
        .getAvailableCategories(userId)
        .map { it.map(::CategoryPortfolio) }
        .onErrorReturnItem(emptyList())
        .toFlowable()

    private fun routeToPortfolioScreen(
        categories: List<CategoryPortfolio>,
        portfolios: List<ListPortfolio>
    ) {
        // Skips the list when there is only one choice. One available category and no portfolios
        // opens that category. No categories and one portfolio opens that portfolio's category.
        // Every other case, such as two categories, opens the list screen.
        if (categories.size == 1 && portfolios.isEmpty()) {
            // The `!!` throws if that category has no id.
            postEvent(PortfolioListRouterEvent.PortfolioScreen(categories.first().category.id!!, null))
        } else if (categories.isEmpty() && portfolios.size == 1) {
            postEvent(PortfolioListRouterEvent.PortfolioScreen(portfolios.first().categoryId, null))
        } else {
            postEvent(PortfolioListRouterEvent.PortfoliosScreen())
        }
    }

    /**
     * Portfolios flagged isFake are left out, and null images are dropped before the gallery is
     * built.
     */
    private fun mapToListPortfolios(portfolios: List<Portfolio>): List<ListPortfolio> =
        portfolios.filter { !it.isFake }
            .map {
                ListPortfolio(
                    it.id,
                    it.category,
                    buildPhotoGallery(it.id, it.images.filterNotNull()),
                    it.categoryName
                )
            }

    private fun buildPhotoGallery(portfolioId: String, images: List<FeatureImage>): PhotoGalleryItem {
        // The index stored in each photo item is its place in the non-null image list.
        val photoItems = images.mapIndexed { index, featureImage ->
            PhotoGalleryPhotoItem(
                portfolioId,
                featureImage,
                false,
                null,
                index
            )
        }
        // Every gallery uses the primary text colour.
        return PhotoGalleryItem(portfolioId, resourceProvider.getColor(DR.color.text_primary), photoItems)
    }

    private fun resolveErrorDummy(throwable: Throwable): EmptyDummyItem {
        // Only one level of cause is unwrapped, so the error type is read from the wrapped error
        // when there is one.
        val cause = throwable.cause ?: throwable
        return cause.returnOnType { errorType, _ ->
            when (errorType) {
                // Timeouts and network failures show the offline dummy, and any other error shows
                // the generic error dummy.
                ErrorType.TIMEOUT,
                ErrorType.NETWORK -> offlineDummy
                else -> errorDummy
            }
        }
    }

    /**
     * Returns a default state until the first state is posted, so copy() always has a base.
     */
    private fun currentViewState() =
        (viewStateProcessor.value as PortfoliosListViewState?) ?: PortfoliosListViewState()
}
