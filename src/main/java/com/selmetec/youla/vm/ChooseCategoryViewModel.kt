/*
 * Supplies the state for a category list screen. On Init it loads the top categories and an
 * optional banner text together, maps them to adapter items with the banner first, and posts a
 * single view state. The other events go to analytics, routing, or a lookup of the current user.
 * Requests run on the work scheduler and are observed on the main scheduler.
 * categoryPresentationExtra is read from the Init bundle and written back on SaveState.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.item.category.ActiveSellerBannerItem
import com.selmetec.youla.adapters.item.category.CategoryViewSettings
import com.selmetec.youla.adapters.item.category.ViewType
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics
import com.selmetec.youla.categories.presentation.CategoriesRouteEvent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.interactor.category.TopCategoryInteractor
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.rx.Optional
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class ChooseCategoryViewModel @Inject constructor(
        private val topCategoryInteractor: TopCategoryInteractor,
        private val abConfigProvider: AbConfigProvider,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val schedulersFactory: SchedulersFactory,
        private var publishProductAnalytics: PublishProductAnalytics
) : BaseVm<ChooseCategoryViewModel.ChooseCategoryViewState>() {

    companion object {
        /**
         * The disposable for the auto-load user lookup is stored under this key, so a repeat click
         * can replace it.
         */
        private const val KEY_AUTOLOAD_FEED = "key_autoload_feed"
        private const val CATEGORY_PRESENTATION_EXTRA_KEY = "CATEGORY_PRESENTATION_EXTRA_KEY"
    }

    private val categoryListMapper: CategoryListToCategoryItemListMapper =
            CategoryListToCategoryItemListMapper(CategoryViewSettings.createSettings(ViewType.ADD_PRODUCT), null)

    /**
     * Stays empty until Init reads the bundle, and is written out again on SaveState.
     */
    private var categoryPresentationExtra = ""

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        // Events not matched here are ignored.
        when (event) {
            is BaseUiEvent.Init -> handleInit(event)
            is BaseUiEvent.SaveState -> {
                event.bundle.putString(CATEGORY_PRESENTATION_EXTRA_KEY, categoryPresentationExtra)
            }
            is ChooseCategoryViewModel.AutoLoadFeedButtonClicked -> handleAutoLoadFeedClick()
            is BaseUiEvent.ActiveSellerTopCategoriesBannerClick -> postEvent(CategoriesRouteEvent.OpenActiveSellerBottomSheet())
            is BaseUiEvent.ShowActiveSellerTopCategoriesBanner -> publishProductAnalytics.showActiveSellerBanner()
        }
    }

    private fun handleAutoLoadFeedClick() {
        publishProductAnalytics.autoLoadFeedClick()
        // Clearing this key before storing the new subscription means only one lookup is kept
        // under it.
        clearDisposable(KEY_AUTOLOAD_FEED)
        disposables[KEY_AUTOLOAD_FEED] = currentUserInfoProvider.getUserSingle()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                        onSuccess = {
                            val tariffs = it.tariffs
                            if (tariffs.isNullOrEmpty()) {
                                // A user whose tariffs are null or empty goes to tariff
                                // onboarding. A user with any tariff gets the not-available dialog
                                // event.
                                postEvent(YRouteEvent.TariffOnboardingScreen("feed_autoload", null))
                            } else {
                                postEvent(ShowFeedNotAvailableDialog())
                            }
                        },
                        onError = { postEvent(Error(it)) }
                )
    }

    private fun handleInit(event: BaseUiEvent.Init) {
        // Loading is posted before the request starts. The view state or an error event follows
        // from the subscription.
        postEvent(Loading(isLoading = true))
        categoryPresentationExtra = event.bundle.getString(CATEGORY_PRESENTATION_EXTRA_KEY, "")

        // Bundle.getParcelable returns null when the key is missing, and that null is passed on to
        // analytics as it is.
        val sourceScreen = event.bundle.getParcelable<SourceScreen>(YIntent.ExtraKeys.SOURCE_SCREEN)

        // zipWith waits for both sources and emits one pair. If either source fails, the error
        // branch runs and no view state is posted.
        disposables += topCategoryInteractor.getTopCategories()
                .zipWith(topCategoryInteractor.getActiveSellerCategoryBannerText(),
                        BiFunction<List<Category>, Optional<String>, Pair<List<Category>, Optional<String>>>(::Pair))
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                        { (categories, bannerText) ->
                            var items = categoryListMapper
                                    .map(categories, Category.TitleType.CREATE)
                            bannerText.get()?.let {
                                // The banner goes only in front, and only when text is present.
                                // For example, five categories plus a banner give six items, with
                                // the banner at index 0.
                                items = listOf<AdapterItem>(ActiveSellerBannerItem(it)) + items
                            }
                            postViewState(ChooseCategoryViewState(
                                    items = items,
                                    showAutoLoadFeedButton = shouldShowAutoLoadFeed()
                            ))
                            // Analytics fires after the view state is posted and gets the raw
                            // categories, not the mapped items.
                            publishProductAnalytics.topCategoriesShow(categories, sourceScreen)
                        },
                        {
                            postEvent(Error(it))
                            // After a load failure, the error is posted and then a Back route, so
                            // the screen is not left empty.
                            postEvent(BaseRouteEvent.Back())
                        }
                )
    }

    private fun shouldShowAutoLoadFeed(): Boolean {
        // Read again on each successful load, so the button flag follows the config at that
        // moment.
        return abConfigProvider.provideAbTestConfigCached().tests.buttonsBuyTariffFromScenario.autoLoadFeed
    }

    data class ChooseCategoryViewState(
            val items: List<AdapterItem>,
            val showAutoLoadFeedButton: Boolean
    ) : ViewState

    /**
     * Sent by the view when the auto-load button is clicked, and handled by
     * handleAutoLoadFeedClick.
     */
    class AutoLoadFeedButtonClicked : UIEvent

    /**
     * Posted when the current user already has tariffs.
     */
    class ShowFeedNotAvailableDialog : ServiceEvent

}
