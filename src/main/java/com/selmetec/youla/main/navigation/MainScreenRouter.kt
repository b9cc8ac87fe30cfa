/*
 * Turns RouteEvents into navigation: stack switches, screen pushes, activity launches and app
 * actions, all run on the main looper. attachHost must come first, since routeEvent drops every
 * event while no host activity is held, and clear undoes it. accept posts off-thread events to
 * mainHandler and then calls routeEvent. routeEvent drops an event equal to the one seen in the
 * last 600 ms and tests it against each YRouteEvent kind in turn. Tab switches dispatch
 * MainSelectStack actions to the shared navigator and post tab events to the current child
 * fragment. Login and VK-linking checks run first, each given the action to resume with.
 */
package com.selmetec.youla.main.navigation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.UiThread
import com.selmetec.youla.analitycs.api.model.AnalyticsAuthType
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.appactions.ChatsAction
import com.selmetec.youla.appactions.FavoriteAction
import com.selmetec.youla.appactions.ShowCategoryAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.presentation.CategoriesScreenData
import com.selmetec.youla.categories.api.presentation.SearchTabCategoryFragmentContract
import com.selmetec.youla.categories.impl.internal.presentation.search.CategoriesScreen
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchScreen
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity
import com.selmetec.youla.features.feed.presentation.ProductListScreenData
import com.selmetec.youla.features.product.add_product.presentation.CreateProductIntent
import com.selmetec.youla.features.realty.show.data.RealtyShowMapInit
import com.selmetec.youla.features.realty.show.domain.RealtyShowMapIntent
import com.selmetec.youla.features.suspectAction.SuspectActionDialog
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.fillFromBundle
import com.selmetec.youla.filters.api.domain.action.SearchFeedAction
import com.selmetec.youla.filters.api.presentation.FilterInitData
import com.selmetec.youla.filters.api.presentation.FilterIntentProvider
import com.selmetec.youla.main.CurrentTabChildrenFragmentProvider
import com.selmetec.youla.main.MainPageAnalytics
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.main.start.ProxyActivityManager
import com.selmetec.youla.navigation.Back
import com.selmetec.youla.navigation.BackToLocalRoot
import com.selmetec.youla.navigation.EmptyAction
import com.selmetec.youla.navigation.ExternalForward
import com.selmetec.youla.navigation.Forward
import com.selmetec.youla.navigation.ForwardClearTop
import com.selmetec.youla.navigation.ForwardSingleTop
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.applyState
import com.selmetec.youla.navigation.back
import com.selmetec.youla.navigation.compositeAction
import com.selmetec.youla.navigation.externalForward
import com.selmetec.youla.navigation.fm.FragmentNavigationRenderer
import com.selmetec.youla.navigation.fm.modifier.AnimationModifier
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner
import com.selmetec.youla.navigation.state.StackNavStateBuilder
import com.selmetec.youla.navigation.state.stackState
import com.selmetec.youla.preferences.api.PreferencesTab
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.events.OnTabSelected
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ScrollToTopImmediately
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingScreen
import com.selmetec.youla.utils.YError
import com.selmetec.youla.webview.WebViewIntent
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import timber.log.Timber



/**
 * Implements Consumer<RouteEvent>, so it can be passed straight to an Rx subscribe call as the
 * event sink.
 */
class MainScreenRouter(
    private val authStatusProvider: AuthStatusProvider,
    private val appRouter: YAppRouter,
    private val actionBuilder: YActionBuilder,
    private val mainHandler: Handler,
    private val rxFilterManager: RxFilterManager,
    private val schedulersFactory: SchedulersFactory,
    private val loginIntentFactory: LoginIntentFactory,
    private val userSuspectCheckInteractor: UserSuspectCheckInteractor,
    private val suspectActionsAnalytics: SuspectActionsAnalytics,
    private val mainPageAnalyticsProvider: Provider<MainPageAnalytics>,
    private val proxyActivityManager: ProxyActivityManager,
    private val navigator: NavigationContainer<*>,
    private val mainNavigationReducer: MainNavigationReducer,
    private val filterIntentProvider: FilterIntentProvider,
    val navigatorOwner: NavigationContainerOwner
) : Consumer<RouteEvent> {
    /**
     * Set by attachHost and cleared by clear. While it is null, routeEvent ignores every event.
     */
    private var hostActivity: CasaActivity? = null
    /**
     * At most one dialog is kept. A new suspect result dismisses the old one first, and clear
     * dismisses it too.
     */
    private var suspectActionDialog: SuspectActionDialog? = null
    /**
     * Holds the last routed event for 600 ms so that an equal repeat is dropped. It is cleared by
     * compareAndSet, so only that same instance can clear it.
     */
    private val pendingRouteEvent = AtomicReference<RouteEvent?>()
    private val pageAnalyticsLazy = lazyNone { mainPageAnalyticsProvider.get() }

    /**
     * When this is null, tab selection still switches stacks but posts no events to any fragment.
     */
    var currentFragmentProvider: CurrentTabChildrenFragmentProvider? = null

    @UiThread
    fun attachHost(hostActivity: CasaActivity, containerId: Int, bundle: Bundle?) {
        this.hostActivity = hostActivity
        // The reducer gets the host activity before the navigator is initialised and loses it
        // again in clear.
        mainNavigationReducer.ownerActivity = hostActivity
        // Starts the navigator with a renderer that draws into containerId. The root stack holds a
        // single default MainScreen, and the saved bundle, if there is one, is passed along with
        // it.
        navigatorOwner.initialize(
            hostActivity,
            FragmentNavigationRenderer(
                hostActivity,
                containerId,
                AnimationModifier()
            ),
            stackState { initDefaultScreen() },
            bundle
        )
        // The launch intent is checked only after the navigator is ready, so any navigation it
        // triggers has a container to act on.
        proxyActivityManager.checkIntent(hostActivity.intent)
    }

    /**
     * Undoes attachHost. After it runs, routeEvent returns early until a new host is attached.
     */
    fun clear() {
        mainNavigationReducer.ownerActivity = null
        suspectActionDialog?.dismiss()
        suspectActionDialog = null
        this.hostActivity = null
        mainHandler.removeCallbacksAndMessages(this)
    }

    /**
     * Callers may be on any thread. Off the main looper, the event is posted, so routeEvent always
     * runs on mainHandler's looper in posting order.
     */
    override fun accept(event: RouteEvent) {
        if (Looper.myLooper() != mainHandler.looper) {
            mainHandler.post { routeEvent(event) }
        } else {
            routeEvent(event)
        }
    }

    private fun StackNavStateBuilder.initDefaultScreen() {
        screen(MainScreen.Default())
    }

    @UiThread
    private fun routeEvent(event: RouteEvent) {
        try {
            // The comparison uses equals, so two separate event objects with equal contents count
            // as a repeat.
            val prevEvent = pendingRouteEvent.get()
            val hostActivity = hostActivity
            if (hostActivity == null || event == prevEvent) {
                return
            }

            // The same event repeated within 600 ms is ignored.
            pendingRouteEvent.set(event)
            // Example: event A arrives at 0 ms and event B at 100 ms. A's timer fires at 600 ms,
            // finds B stored and leaves it, and B is cleared at 700 ms.
            mainHandler.postDelayed({ pendingRouteEvent.compareAndSet(event, null) }, 600)
            // The repeat record is set before this type check, so non-YRouteEvent events are also
            // held for 600 ms even though they route nowhere.
            if (event !is YRouteEvent) {
                return
            }

            // The checks below are called one after another with no return between them, and each
            // block handles only its own event kind.
            event.isSearch {
                forwardSearch(it.search)
            }
            event.isFilterEvent {
                hostActivity.startActivity(
                    filterIntentProvider.provide(
                        hostActivity,
                        FilterInitData(
                            false,
                            it.source,
                            "",
                            it.focusFieldId,
                            null,
                            it.suggestedCategories
                        )
                    )
                )
            }
            event.isProductEvent {
                it.intent.execute(hostActivity)
            }
            event.isDebugUiTestEvent {
                hostActivity.startActivity(Intent(hostActivity, FlagsSetListActivity::class.java))
            }
            event.isRealtyMap {
                RealtyShowMapIntent(RealtyShowMapInit(rxFilterManager.getCurrentFilter().category))
                    .execute(hostActivity)
            }
            event.isBundleEvent {
                // Only deep-link bundles reach handleRouteJson. Other bundle events are dropped
                // here.
                if (it.bundle.isDeepLinkBundle) {
                    handleRouteJson(it)
                }
            }
            event.isCategorySearchResult { openSearchFeedResult(it.fromAction) }
            event.isCategoryResult { openCategoryResult(it.fromAction) }
            event.isCarouselProducts { openCarousel(it.item) }
            event.isCarouselAction { handleRouteJson(it) }
            event.isTabEvent {
                // The tab click is logged before the switch, so ids 3 and unmatched ids are logged
                // as well.
                val mainPageAnalytics = getMainPageAnalytics()
                mainPageAnalytics.tabClick(it.id)
                when (it.id) {
                    // Tab 1 selects stack 1 through dispatchServiceEvents. Tab 3 opens product
                    // creation instead of selecting a stack.
                    1 -> dispatchServiceEvents()
                    2 -> selectCategoriesTab()
                    3 -> openCreateProduct(SourceScreen.ADD)
                    4 -> selectChatsTab(SourceScreen.CHATS_TABBAR)
                    5 -> selectFavoritesTab(null, "menu")
                }
            }
            event.isStartCategoryList {
                openCategoriesScreen(CategoriesScreenData(true, it.category), true)
            }
            event.isCategoryList {
                openCategoriesScreen()
            }
            event.isProfile {
                YActionBuilder().myProfileAction(true).build().let { myProfileAction ->
                    if (!ensureVkLinking(VkLinkingScreen.Profile, myProfileAction)) {
                        appRouter.handleAction(myProfileAction)
                    }
                }
            }
            event.isBack {
                navigateBack()
            }
            event.isActionEvent {
                val action = it.action
                // Each numbered branch casts to a fixed action type. If the cast fails, the
                // exception goes to the catch below and the event is only logged.
                when (action.id) {
                    1 -> {
                        action as ChatsAction
                        selectChatsTab(SourceScreen.DEFAULT)
                    }
                    10 -> {
                        val favoriteAction = action as FavoriteAction
                        selectFavoritesTab(favoriteAction.tab, favoriteAction.sourceScreen)
                    }
                    // OpenTab reselects the categories tab. OpenCategory pushes a categories
                    // screen with the action's data and clear flag.
                    78 -> when (val categoryAction = action as ShowCategoryAction) {
                        is ShowCategoryAction.OpenTab -> selectCategoriesTab()
                        is ShowCategoryAction.OpenCategory -> openCategoriesScreen(categoryAction.screenData, categoryAction.clearStack)
                    }
                    else -> appRouter.handleAction(action)
                }
            }
            event.isShowUserProfile {
                // The -1 is passed through unchanged as the second argument of userAction.
                val action = YActionBuilder().userAction(it.owner.id, -1, it.sourceView, it.sourceScreen).build()
                appRouter.handleAction(action)
            }
            event.isLogin {
                loginIntentFactory.createLoginIntent(it.action, it.sourceScreen).execute(hostActivity)
            }
            event.isLogout {
                dispatchServiceEvents()
                // The whole navigator state is replaced with a single fresh MainScreen, which
                // drops every stack's history. The home filter is then refreshed.
                navigator.applyState(stackState { resetToDefaultScreen() })
                rxFilterManager.refresh("HOME_FILTER_KEY")
            }
            event.isOpenFeed {
                // Without scrollImmediately the list is empty, so dispatchServiceEvents posts only
                // OnTabSelected.
                val events = listOfNotNull<ServiceEvent>(
                    if (it.scrollImmediately) ScrollToTopImmediately() else null
                )
                dispatchServiceEvents(*events.toTypedArray())
            }
            (event as? YRouteEvent.WebViewScreen)?.run {
                WebViewIntent().withURL(url).withTitle(title).execute(hostActivity)
            }
            event.isSearchQueryFromMain {
                // Order matters: stack 2 is selected and cut back to its local root, and only then
                // is stack 1 selected and a SearchScreen with an empty query pushed on top.
                navigator.compositeAction(
                    MainSelectStack.SelectStack(2, false),
                    BackToLocalRoot,
                    MainSelectStack.SelectStack(1, false),
                    ExternalForward(SearchScreen(""))
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    private fun forwardSearch(search: String?) {
        navigator.externalForward(SearchScreen(search))
    }

    private fun navigateBack() {
        navigator.back()
    }

    /**
     * Returns true when a login flow was started with nextAction to go on with afterwards. Callers
     * stop on true.
     */
    private fun requireAuthorisation(sourceScreen: SourceScreen, nextAction: Action): Boolean {
        if (!authStatusProvider.isAuthorised()) {
            loginIntentFactory.createLoginIntent(nextAction, sourceScreen).execute(hostActivity)
            return true
        }
        return false
    }

    /**
     * Delegates to the action handler with the host activity. With no host it logs a
     * NullPointerException and returns false, so the caller goes on navigating.
     */
    private fun ensureVkLinking(screen: VkLinkingScreen, nextAction: Action): Boolean =
        hostActivity?.let { appRouter.actionHandler.ensureVkLinking(it, screen, nextAction) }
            ?: run {
                Timber.e(NullPointerException("hostActivity"))
                false
            }

    private fun getMainPageAnalytics(): MainPageAnalytics =
        pageAnalyticsLazy.value

    /**
     * A SearchFeedAction opens the bundles feed with its filter. For a bundles event, the filter
     * meta is first filled from the bundle's name and action JSON. Every other action goes to
     * appRouter.
     */
    private fun handleRouteAction(event: YRouteEvent, action: Action) {
        when (action) {
            is SearchFeedAction -> {
                if (event is YRouteEvent.BundlesScreen) {
                    action.filter.meta.fillFromBundle(event.bundle.name, event.bundle.actionJson)
                }
                openBundlesWithFilter(action.filter)
            }
            else -> {
                appRouter.handleAction(action)
            }
        }
    }

    private fun openBundlesWithFilter(filter: Filter) {
        // The filter is stored under its key before navigation, then stack 1 is selected and
        // cleared to its local root, and the list screen is pushed single-top.
        rxFilterManager.updateFilterByKey("HOME_BUNDLES_FILTER_KEY", filter)
        navigator.compositeAction(
            MainSelectStack.SelectStack(1, true),
            ForwardSingleTop(BundlesProductListScreen())
        )
    }

    private fun openCarousel(item: CarouselMeta) {
        // A home-screen carousel opens in stack 1 and any other carousel opens in stack 2. Neither
        // stack is cleared first.
        val tab = if (item.isHomeScreenCarousel) {
            1
        } else {
            2
        }
        val screen = ProductListScreen(ProductListScreenData.createForCarousel(item))
        navigator.compositeAction(
            MainSelectStack.SelectStack(tab, false),
            ForwardSingleTop(screen)
        )
    }

    private fun openCategoryResult(fromAction: Boolean) {
        // When the top screen is a SearchScreen, a Back step removes it before the result screen
        // is shown. Otherwise EmptyAction fills that slot.
        val currentScreen = navigator.state.chain.last()
        val screen = CategoryFeedResultScreen()
        navigator.compositeAction(
            if (currentScreen is SearchScreen) Back else EmptyAction,
            if (fromAction) MainSelectStack.SelectStackFromPrev(
                2,
                screen.id
            ) else MainSelectStack.SelectStack(2, false),
            ForwardClearTop(screen)
        )
    }

    private fun openSearchFeedResult(fromAction: Boolean) {
        // Same steps as openCategoryResult, but with a SearchFeedResultScreen pushed clear-top.
        val currentScreen = navigator.state.chain.last()
        val screen = SearchFeedResultScreen()
        navigator.compositeAction(
            if (currentScreen is SearchScreen) Back else EmptyAction,
            if (fromAction) MainSelectStack.SelectStackFromPrev(
                2,
                screen.id
            ) else MainSelectStack.SelectStack(2, false),
            ForwardClearTop(screen)
        )
    }

    private fun openCategoriesScreen(
        screenData: CategoriesScreenData? = null,
        clearStack: Boolean = false
    ) {
        // The action passed to the VK check carries the same data and clear flag, so the same
        // screen can be opened again later. With clearStack, stack 2 is cut back to its local root
        // before the push. A null screenData becomes CategoriesScreenData.default.
        if (!ensureVkLinking(VkLinkingScreen.Categories, ShowCategoryAction.OpenCategory(screenData, clearStack))) {
            navigator.compositeAction(
                MainSelectStack.SelectStack(2, false),
                if (clearStack) BackToLocalRoot else EmptyAction,
                Forward(CategoriesScreen(screenData ?: CategoriesScreenData.default))
            )
        }
    }

    /**
     * Only bundles and carousel events are handled. Any other event type does nothing here.
     */
    private fun handleRouteJson(event: RouteEvent) {
        if (event is YRouteEvent.BundlesScreen) {
            appRouter.handleRouteJson(event.bundle.actionJson, Source(Source.Screen.BUNDLE)) {
                this.handleRouteAction(event, it)
            }
        } else if (event is YRouteEvent.CarouselAction) {
            // Saved-search carousels are given to appRouter with no callback. Other carousels
            // route their decoded action back through handleRouteAction.
            if (event.carouselType == "saved_search") {
                appRouter.handleRouteJson(event.actionJson, event.source)
            } else {
                appRouter.handleRouteJson(event.actionJson, event.source) {
                    handleRouteAction(event, it)
                }
            }
        }
    }

    private fun selectCategoriesTab() {
        if (ensureVkLinking(VkLinkingScreen.Categories, ShowCategoryAction.OpenTab())) {
            return
        }
        // With no MainScreen in the chain there is no stack to select, so nothing happens.
        val mainScreen = navigator.state.chain.findLast { it is MainScreen } as MainScreen?
            ?: return
        // The previous stack is read before the switch. OnTabSelected(true) then means the tab was
        // already selected. For example, selectedStack 2 gives true, and selectedStack 1 gives
        // false.
        val prevTab = mainScreen.selectedStack
        navigator.dispatch(MainSelectStack.SelectStack(2, true))
        val currentFragment = currentFragmentProvider?.getCurrentFragmentByTabId(2)
        (currentFragment as? MainFragmentChildren)?.let {
            it.postPendingEvent(OnTabSelected(prevTab == 2))
            (it as? BaseFragment)?.takeIf { it is SearchTabCategoryFragmentContract }
                ?.let {
                    (it as SearchTabCategoryFragmentContract).newRoot = false
                }
        }
    }

    private fun selectFavoritesTab(tab: PreferencesTab?, sourceScreen: String) {
        val nextAction = actionBuilder.favoriteAction(tab, sourceScreen).build()
        // The login check runs before the VK-linking check. Either one stops the switch and keeps
        // the favorites action to go on with.
        if (requireAuthorisation(SourceScreen.FAVORITE_TAB, nextAction)) { return }
        if (ensureVkLinking(VkLinkingScreen.Favorites, nextAction)) { return }
        val favoritesEvents = listOf(PreferencesContainerFragment.Companion.OnTabSelected(tab, sourceScreen))
        val mainScreen = navigator.state.chain.findLast { it is MainScreen } as MainScreen?
            ?: return
        val prevTab = mainScreen.selectedStack
        navigator.dispatch(MainSelectStack.SelectStack(5, true))
        val currentFragment = currentFragmentProvider?.getCurrentFragmentByTabId(5)
        (currentFragment as? MainFragmentChildren)?.let {
            it.postPendingEvent(OnTabSelected(prevTab == 5))
            // OnTabSelected is posted first, then the preferences tab event with the requested tab
            // and source.
            favoritesEvents.forEach(it::postPendingEvent)
        }
    }

    private fun selectChatsTab(sourceScreen: SourceScreen) {
        val nextAction = actionBuilder.chatsAction().build()
        // Same order as favorites: login first, then VK linking, then a switch to stack 4 with the
        // tab event posted.
        if (requireAuthorisation(sourceScreen, nextAction)) { return }
        if (ensureVkLinking(VkLinkingScreen.Messenger, nextAction)) { return }
        val mainScreen = navigator.state.chain.findLast { it is MainScreen } as MainScreen?
            ?: return
        val prevTab = mainScreen.selectedStack
        navigator.dispatch(MainSelectStack.SelectStack(4, true))
        val currentFragment = currentFragmentProvider?.getCurrentFragmentByTabId(4)
        (currentFragment as? MainFragmentChildren)?.let {
            it.postPendingEvent(OnTabSelected(prevTab == 4))
        }
    }

    private fun openCreateProduct(sourceScreen: SourceScreen) {
        val activity = hostActivity ?: return
        // When the user is not signed in, login starts with a create-product action, and the
        // suspect check is skipped.
        if (!authStatusProvider.isAuthorised()) {
            loginIntentFactory.createLoginIntent(
                actionBuilder.createProductAction(AnalyticsAuthType.AFTER_LOGIN).build(),
                sourceScreen
            ).execute(activity)
            return
        }
        // The check runs on the work scheduler and its result is handled on main. Loading is shown
        // on subscribe and hidden in doFinally, which also releases the disposable.
        userSuspectCheckInteractor.isUserSuspect(activity, null, SuspectAction.CREATE_PRODUCT)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doFinally {
                activity.clearDisposable("usr_check")
                activity.hideFullScreenLoading()
            }
            .doOnSubscribe {
                activity.showFullScreenLoading()
            }
            .subscribe({
                when (it) {
                    // Only NONE opens product creation, with a result requested under
                    // REQUEST_CODE. Any other verify type shows the suspect dialog for that type.
                    RequiredVerifyType.NONE -> CreateProductIntent()
                        .withSourceScreen(sourceScreen)
                        .executeForResult(activity, REQUEST_CODE)
                    else -> {
                        suspectActionDialog?.dismiss()
                        suspectActionDialog = SuspectActionDialog(activity, null, suspectActionsAnalytics)
                        suspectActionDialog!!.show(SuspectAction.CREATE_PRODUCT, it, Source(Source.Screen.CREATE))
                    }
                }
            }, {
                handleUserCheckError(activity, it)
            }).let {
                // Registered under the same key that doFinally and handleUserCheckError clear.
                activity.addDisposable("usr_check", it)
            }
    }

    /**
     * Logs the failure, releases the check's disposable, then shows the error converted by
     * YError.fromThrowable.
     */
    private fun handleUserCheckError(activity: CasaActivity, throwable: Throwable) {
        Timber.e(throwable)
        activity.clearDisposable("usr_check")
        val error = YError.fromThrowable(throwable, null)
        activity.displayLoadingError(error)
    }

    /**
     * Selects stack 1 cleared to its local root. It then posts OnTabSelected and the given events,
     * in the order passed, to the current fragment of tab 1.
     */
    private fun dispatchServiceEvents(vararg events: ServiceEvent) {
        val mainScreen = navigator.state.chain.findLast { it is MainScreen }
                as? MainScreen ?: return

        val prevTab = mainScreen.selectedStack
        navigator.dispatch(
            MainSelectStack.SelectStack(
                1,
                true
            )
        )
        val currentFragment = currentFragmentProvider?.getCurrentFragmentByTabId(
            1
        )
        (currentFragment as? MainFragmentChildren)?.let { mainFragment ->
            mainFragment.postPendingEvent(OnTabSelected(prevTab == 1))
            events.forEach(mainFragment::postPendingEvent)
        }
    }

    /**
     * Same body as initDefaultScreen. The logout reset builds the same start state as attachHost.
     */
    private fun StackNavStateBuilder.resetToDefaultScreen() {
        screen(MainScreen.Default())
    }

    companion object {
        private const val REQUEST_CODE = 343
    }
}
