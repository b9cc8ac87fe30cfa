/*
 * Loads the top categories on Init, maps them to adapter items and posts them as one view state,
 * together with an A/B flag that decides whether the auto-load-feed button is shown. Clicking that
 * button logs analytics, fetches the current user, and routes by whether the user has tariffs.
 * Both requests run on the work scheduler and deliver on main, and their errors are posted as
 * Error events. The presentation key read from the Init bundle is written back on SaveState, so
 * Init has to run before SaveState can store a non-empty value.
 */
package com.selmetec.youla.categories.impl.internal.presentation.choose

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.TopCategoryInteractor
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.api.presentation.model.ViewType
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics
import com.selmetec.youla.categories.impl.internal.presentation.mapper.CategoryListToCategoryItemListMapperImpl
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Key under which the user request is kept in disposables, so the next click can find and drop the
 * earlier one.
 */
private const val KEY_AUTOLOAD_FEED = "key_autoload_feed"
private const val CATEGORY_PRESENTATION_EXTRA_KEY = "CATEGORY_PRESENTATION_EXTRA_KEY"

class ChooseCategoryViewModel @Inject constructor(
    private val topCategoryInteractor: TopCategoryInteractor,
    private val abConfigProvider: AbConfigProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private var publishAnalytics: PublishProductAnalytics
) : BaseVm<ChooseCategoryViewModel.ChooseCategoryViewState>() {

    /**
     * Stays empty until Init reads it from the bundle. If the bundle has no key, Init also leaves
     * it empty.
     */
    private var categoryPresentationKey: String = ""
    /**
     * Built once with ADD_PRODUCT settings and no previous category, so no item is ever marked as
     * the same category.
     */
    private val categoryMapper = CategoryListToCategoryItemListMapperImpl(
        CategoryViewSettings.createSettings(ViewType.ADD_PRODUCT), null
    )

    private fun autoLoadFeed() {
        publishAnalytics.autoLoadFeedClick()
        // Drops any earlier user request stored under the same key before starting a new one, so
        // repeated clicks keep only the latest subscription.
        clearDisposable(KEY_AUTOLOAD_FEED)
        disposables[KEY_AUTOLOAD_FEED] = currentUserInfoProvider.getUserSingle()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribeBy(
                onSuccess = ::handleUserTariffs,
                onError = { postEvent(Error(it)) }
            )
    }

    private fun handleUserTariffs(entity: UserEntity) {
        // A null tariff list and an empty one both lead to onboarding. One or more tariffs shows
        // the not-available dialog instead.
        if(!entity.tariffs.isNullOrEmpty()) {
            postEvent(ShowFeedNotAvailableDialog())
        } else {
            postEvent(ChooseCategoryRouteEvent.TariffOnboardingScreen())
        }
    }

    private fun handleInit(event: BaseUiEvent.Init) {
        postEvent(Loading(true))

        // Falls back to an empty string when the bundle has no key.
        categoryPresentationKey = event.bundle.getString(CATEGORY_PRESENTATION_EXTRA_KEY, "")
        val sourceScreen: SourceScreen? = event.bundle.getParcelable("y_extra_key_source_screen")
        disposables += topCategoryInteractor.getTopCategories()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { handleTopCategories(sourceScreen, it) },
                { handleError(it) }
            )
    }

    private fun handleTopCategories(sourceScreen: SourceScreen?, list: List<Category>) {
        postViewState(ChooseCategoryViewState(
            categoryMapper.map(list, Category.TitleType.CREATE), isAutoLoadFeedEnabled()))

        publishAnalytics.topCategoriesShow(list, sourceScreen)
    }

    /**
     * A failed category load posts the error first and then a back route, which leaves the screen.
     */
    private fun handleError(e: Throwable) {
        postEvent(Error(e))
        postEvent(BaseRouteEvent.Back())
    }

    private fun isAutoLoadFeedEnabled(): Boolean {
        // The button's visibility comes only from this flag in the cached A/B test config.
        return abConfigProvider.provideAbTestConfigCached().tests.buttonsBuyTariffFromScenario.autoLoadFeed
    }

    /**
     * Any event other than the three handled here is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> handleInit(event)
            is BaseUiEvent.SaveState -> event.bundle.apply {
                putString(CATEGORY_PRESENTATION_EXTRA_KEY, categoryPresentationKey)
            }
            is AutoLoadFeedButtonClicked -> autoLoadFeed()
        }
    }

    data class ChooseCategoryViewState(
        val items: List<AdapterItem>,
        val showAutoLoadFeedButton: Boolean
    ) : ViewState

    class ShowFeedNotAvailableDialog : ServiceEvent

    class AutoLoadFeedButtonClicked : UIEvent
}
