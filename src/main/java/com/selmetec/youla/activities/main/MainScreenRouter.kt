/*
 * Routes navigation events for the main screen of a single-activity host. It swaps
 * MauntableFragment instances in one container view and keeps the unmounted ones in a
 * FragmentsContainer, so tabs and back navigation can bring them back. Route events arrive through
 * accept, are moved onto the main handler's looper and de-duplicated. handleRouteEvent then turns
 * each one into a tab switch, a fragment replacement, an intent to another screen or an action for
 * the app router. attachHost must be called first: it stores the activity, registers the router as
 * a lifecycle observer and restores or resets the fragment shown after recreation. Delayed work is
 * posted as handler messages tagged with the router, which onDestroy removes before releasing all
 * stored fragments.
 */
package com.selmetec.youla.activities.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.FavoriteAction
import com.selmetec.youla.actions.FilterProductsAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.activities.debug.FlagsSetListActivity
import com.selmetec.youla.activities.product.BundleDetailActivity
import com.selmetec.youla.activities.product.RealtyMapActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.AuthType
import com.selmetec.youla.analitycs.helper.AnalyticsHolder
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.app_alert.wrapper.AddProductPromoWrapper
import com.selmetec.youla.app_alert.wrapper.AlertWrapper
import com.selmetec.youla.filters.data.provider.ColumnModeProvider
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.fillFromBundle
import com.selmetec.youla.filters.api.data.model.Filter as StoredFilter
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.fragments.main.PreferencesContainerFragment
import com.selmetec.youla.fragments.main.createPreferencesContainerFragment
import com.selmetec.youla.fragments.main.mauntable.HomeTabBundlesProductFeedFragment
import com.selmetec.youla.fragments.main.mauntable.HomeTabProductFeedFragment
import com.selmetec.youla.fragments.main.mauntable.MauntableFragment
import com.selmetec.youla.fragments.main.mauntable.ProductFeedFragment
import com.selmetec.youla.fragments.main.mauntable.ProductListFragment
import com.selmetec.youla.fragments.main.mauntable.SearchQueryFragment
import com.selmetec.youla.fragments.main.mauntable.SearchTabCategoryFeedFragment
import com.selmetec.youla.fragments.main.mauntable.SearchTabCategoryFragment
import com.selmetec.youla.fragments.main.mauntable.SearchTabCategorySearchFeedFragment
import com.selmetec.youla.features.chats.ChatsFragment
import com.selmetec.youla.intent.CreateProductIntent
import com.selmetec.youla.intent.FilterIntent
import com.selmetec.youla.intent.GroupUnarchiveIntent
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.StoriesSourceType
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YError
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.recognition.RecognitionOnboardingIntent
import com.selmetec.youla.recognition.ui.RecognitionIntent
import com.selmetec.youla.stories.create.CreateStoryIntent
import com.selmetec.youla.stories.payment.PayStoriesIntent
import com.selmetec.youla.stories.watch.grouppager.StoriesIntent
import com.selmetec.youla.utils.ktx.hasFocus
import com.selmetec.youla.utils.rx.SchedulersTransformer

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import timber.log.Timber

/**
 * Consumes route events as an RxJava Consumer and reacts to the host's resume and destroy
 * callbacks as a lifecycle observer.
 */
class MainScreenRouter constructor(
    private val containerId: Int,
    private val accManager: YAccountManager,
    private val appRouter: YAppRouter,
    private val actionBuilder: YActionBuilder,
    private val mainHandler: Handler,
    private val rxFilterManager: RxFilterManager,
    private val columnModeProvider: ColumnModeProvider,
    private val analyticsHolder: AnalyticsHolder,
    private val appAlertManager: AppAlertManager
) : Consumer<YRouteEvent>, DefaultLifecycleObserver {
    /**
     * Holds fragments that are not on screen, grouped so that the home, search and other stacks
     * can be polled, found by container index or reset; it is exposed as a plain Java field.
     */
    @JvmField
    val container: FragmentsContainer = FragmentsContainer()
    /**
     * Key under which the auth-status subscription is registered with the host's disposables.
     */
    private val AUTH_CHANGES_KEY = "auth_changes"
    /**
     * Set by attachHost; because the property is lateinit, any method that reaches the activity
     * before that throws.
     */
    private lateinit var hostActivity: CasaActivity
    /**
     * A behavior subject, so a new subscriber at once receives the fragment mounted most recently,
     * if any.
     */
    private val fragmentChanges: BehaviorSubject<YFragment> = BehaviorSubject.create()
    /**
     * Last route event handled; an equal event that arrives before the 600 ms reset is ignored.
     */
    private val lastEvent: AtomicReference<YRouteEvent> = AtomicReference()
    /**
     * True for 2000 ms after the first back press on the home feed; a second press inside that
     * window closes the app.
     */
    private var backButtonPressed = false
    /**
     * Alert waiting to be shown; a newer postAlert call overwrites an alert that has not been
     * shown yet.
     */
    private val waitingAlert: AtomicReference<AlertWrapper> = AtomicReference()
    /**
     * Set when the account reports status -404 and consumed by onResume, which resets navigation
     * to the main tab.
     */
    private val waitingLogout = AtomicBoolean(false)

    /**
     * Binds the router to a host and restores navigation after recreation. The newest
     * MauntableFragment left in the fragment manager is initialised with the host. If it can still
     * be used, it is mounted and announced; otherwise the main tab is opened and all stored
     * fragments are dropped.
     */
    fun attachHost(host: CasaActivity) {
        hostActivity = host
        host.lifecycle.addObserver(this)

        val fm = host.supportFragmentManager

        // asReversed makes the most recently added matching fragment win when several survive
        // recreation.
        var lastFragment = fm.fragments.asReversed()
            .firstOrNull { it is MauntableFragment }

        if (lastFragment != null) {
            (lastFragment as? MauntableFragment)?.init(host)
        }

        // abortRestore returns true for a null or non-mauntable fragment, so the cast below only
        // runs on a MauntableFragment.
        val abort = abortRestore(lastFragment)
        if (abort) {
            switchToMain()
            container.clear()
        } else {
            lastFragment = lastFragment as MauntableFragment
            fragmentChanges.onNext(lastFragment as YFragment)
            lastFragment.mount()
        }

        // The first emission of authStatusChanges is skipped, and only a change to -404 flags a
        // pending logout. That logout is acted on at the next onResume rather than immediately.
        hostActivity.addDisposable(
            AUTH_CHANGES_KEY,
            accManager.authStatusChanges.skip(1)
                .filter { it == -404 }
                .distinctUntilChanged()
                .subscribe { waitingLogout.set(true) }
        )
    }

    /**
     * Read-only view of the stream of mounted fragments.
     */
    fun fragmentChanges(): Observable<YFragment> = fragmentChanges as Observable<YFragment>

    /**
     * Events from other threads are posted to the main handler, so all fragment transactions and
     * router state changes happen on its looper; events already on that looper are handled
     * synchronously.
     */
    override fun accept(event: YRouteEvent) {
        if (Looper.myLooper() != mainHandler.looper)
            postToHandler({ handleRouteEvent(event) })
        else
            handleRouteEvent(event)
    }

    /**
     * Shows an alert once the host has window focus and the fragment with container index 1000 is
     * mounted. After 200 ms the pending alert is taken; if the conditions fail, it is put back and
     * keeps waiting, and switchToMain retries it through postAlert. A null argument leaves any
     * waiting alert untouched.
     */
    fun postAlert(alert: AlertWrapper?) {
        if (alert == null) return
        waitingAlert.set(alert)

        postToHandler({
            // getAndSet empties the slot, so the alert is shown at most once even if several
            // checks were queued.
            val changedAlert = waitingAlert.getAndSet(null)

            if (changedAlert != null && hostActivity.hasFocus() && isMounted(1000)) {
                changedAlert.showWithContext(hostActivity)

                // For the add-product promo, the shown flag is recorded and the promo's route
                // events are fed back into this router. Analytics are reported, and the
                // subscription is tied to the host's disposables.
                if (changedAlert is AddProductPromoWrapper) {
                    appAlertManager.setShowAddProductPromoShown()
                    changedAlert.routeEvents?.subscribe(this)?.let { hostActivity.addDisposable(it) }
                    analyticsHolder.mainPage().addProductPromoShow()
                }
            } else
                waitingAlert.set(changedAlert)
        }, 200)
    }

    /**
     * Applies a logout that was seen while the screen was away: stored fragments are dropped and
     * the main tab is shown.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (waitingLogout.getAndSet(false)) {
            container.clear()
            switchToMain()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops the delayed tasks posted by postToHandler, such as the alert retry and the
        // back-press and event resets, so none of them runs after the host is gone.
        mainHandler.removeCallbacksAndMessages(this)
        container.releaseAll()
    }

    /**
     * Decides whether a fragment restored after recreation must be discarded. Null and
     * non-mauntable fragments are discarded. A product feed is discarded when the navigation proxy
     * rejects the filter stored under its supported key, and a product list when no filter is
     * stored under its key. Any other mauntable fragment is kept.
     */
    private fun abortRestore(lastItem: Fragment?): Boolean {
        if (lastItem is MauntableFragment) {
            if (lastItem is ProductFeedFragment) {
                val vm = (lastItem as ProductFeedFragment).vm
                val config = vm.config
                val initialFilter =
                    rxFilterManager.getFilterByKey(config.supportedFilterKey)
                // the navigation proxy calls the first callback when the restored filter can't be used
                var error = false
                // The result read right after this call relies on apply invoking the callback
                // before it returns.
                config.filterNavigationProxy.apply(initialFilter, {
                    error = true
                }, {})
                return error
            } else if (lastItem is ProductListFragment) {
                val f = rxFilterManager.getFilterByKey(lastItem.supportedFilterKey)
                return f == null
            }
            return false
        } else return true
    }

    /**
     * Opens the category result screen with container index 3000 unless it is already mounted. The
     * stored instance is reused when the container has one, and only a newly created fragment is
     * initialised.
     */
    private fun openCategoryResult(event: RouteEvent.CategoryResult) {
        if (!isMounted(3000)) {
            val res = container.find(3000)
            val hasIt = res != null
            val f: MauntableFragment = res ?: SearchTabCategoryFeedFragment()
            pushAndReplace(f, !hasIt)
        }
    }

    /**
     * When the last stored search item index is not 3001, a fresh search feed is pushed. When it
     * is 3001, that stored fragment is taken back from the container and shown without being
     * initialised again.
     */
    private fun openFindOrSearchOnCategoryTab() {
        val searchResult = container.findLastSearchItemIdx()
        if (searchResult != 3001) {
            pushAndReplace(SearchTabCategorySearchFeedFragment(), true)
        } else {
            val res = container.findAndReset(searchResult)
            if (res != null) {
                pushAndReplace(res, false)
            }
        }
    }

    /**
     * Back from the home feed clears the stored fragments and goes to the double-press exit logic.
     * Otherwise the current fragment is unmounted and released, not pushed, and the previous one
     * comes from the matching stack; if that stack is empty, a new home feed is created and
     * initialised.
     */
    private fun onBackPressed() {
        val fm = hostActivity.supportFragmentManager
        val previous = getPreviousFragment(fm)
        if (previous.isHome()) {
            container.clear()
            tryCloseApp()
        } else {
            previous?.unmount()
            previous?.release()
            val prev = getPrevFragment(previous)
            if (prev == null) {
                val homeFragment: ProductFeedFragment = HomeTabProductFeedFragment().apply {
                    init(hostActivity)
                }
                // The loop check is skipped so the new home feed is shown even if the released
                // fragment had the same container index.
                replace(homeFragment, checkNavigationLoop = false)
            } else
                replace(prev)
        }
    }

    /**
     * Stores the filter, with column mode applied, under the home bundles key, then shows the
     * fragment with container index 1002, reusing the stored one if present.
     */
    private fun switchToBundleList(filter: Filter) {
        var f: Filter = filter
        f = columnModeProvider.ensureColumnMode("HOME_BUNDLES_FILTER_KEY", f)
        // the manager stores the api model; the action's filter is converted the way YActionHandler does
        rxFilterManager.updateFilterByKey("HOME_BUNDLES_FILTER_KEY", Gson().run { fromJson(toJson(f), StoredFilter::class.java) })

        safeReplace(container.find(1002)) {
            HomeTabBundlesProductFeedFragment()
        }
    }

    /**
     * With nothing mounted, the main tab goes to index 1000. Otherwise defineNavigationBranch
     * either reselects the home feed or pushes the current fragment and goes to a home-stack
     * index. goTo polls the home fragment for that index from the container or creates a new home
     * feed.
     */
    private fun switchToMain() {
        defineNavigationBranch(10) { branch ->
            branch.reselect { reselectFragment ->
                reselectFragment.f?.onReselect()
            }
            branch.goTo { goToIndx ->
                safeReplace(container.pollHomeByIndex(goToIndx.navIndex)) {
                    HomeTabProductFeedFragment()
                }
            }
        }
        // Gives a waiting alert another chance now that the home feed may be mounted.
        postAlert(waitingAlert.get())
    }

    /**
     * Works like switchToMain but with branch 11, falling back to a new category fragment when the
     * search stack has nothing for the chosen index.
     */
    private fun switchToSearchTab() {
        defineNavigationBranch(11) { branch ->

            branch.reselect { reselectFragment ->
                reselectFragment.f?.onReselect()
            }
            branch.goTo { goToIndx ->
                safeReplace(container.pollSearchByIndex(goToIndx.navIndex)) {
                    SearchTabCategoryFragment()
                }
            }
        }
    }

    /**
     * alreadyInStack is read before replaceOrReselect changes the mounted fragment, so the source
     * screen is sent only when the favorites container is newly shown; a null source becomes an
     * empty string.
     */
    private fun switchToFavorite(tabId: Int, sourceScreen: String?) {
        var alreadyInStack = isMounted(5001)
        var f = replaceOrReselect(5001) {
            createPreferencesContainerFragment(tabId)
        } as PreferencesContainerFragment

        if (!alreadyInStack) {
            f.sendSourceScreen(sourceScreen.orEmpty())
        }
    }

    private fun switchToChatList() {
        replaceOrReselect(4000) { ChatsFragment() }
    }

    /**
     * If a fragment with this container index is on screen, it is reselected and returned;
     * otherwise the stored instance for the index, or a new one from createFun, is pushed in.
     * Example: id 4000 while the chats list is mounted only calls onReselect on it.
     */
    private fun replaceOrReselect(id: Int, createFun: () -> MauntableFragment): MauntableFragment? {
        if (isMounted(id)) {
            val prev = getPreviousFragment(hostActivity.supportFragmentManager)
            prev?.onReselect()
            return prev
        } else {
            return safePushAndReplace(container.getByNavIdx(id), createFun)
        }
    }

    /**
     * Picks the fragment to return to on back: the main stack for a home-stack fragment, the
     * fragment at the last pushed index for a search query, and the general stack otherwise.
     */
    private fun getPrevFragment(itemChanges: MauntableFragment?): MauntableFragment? {
        return when {
            itemChanges.isHomeStack() -> container.pollMain()
            itemChanges.isSearchQuery() -> container.findAndReset(container.lastPushedIDX)
            else -> container.poll()
        }
    }

    /**
     * The current fragment is stored in the container and unmounted before the new one replaces
     * it. Initialisation with the host runs only when firstMount marks a fragment that was never
     * mounted.
     */
    private fun pushAndReplace(fragment: MauntableFragment, firstMount: Boolean = false) {
        val previous = getPreviousFragment(hostActivity.supportFragmentManager)
        if (previous != null) {
            container.push(previous)
            previous.unmount()
        }

        if (firstMount) fragment.init(hostActivity)
        replace(fragment, checkNavigationLoop = false)
    }

    /**
     * With checkNavigationLoop set, the call does nothing when the mounted fragment already has
     * the same container index, so repeated taps do not stack duplicates.
     */
    private fun replace(fragment: MauntableFragment, checkNavigationLoop: Boolean = true) {
        val fm = hostActivity.supportFragmentManager
        if (checkNavigationLoop) {
            val previous = getPreviousFragment(fm)
            if (previous != null)
                if (previous.containerIndex() == fragment.containerIndex()) return
        }
        val transaction = fm.beginTransaction()
        transaction.replace(containerId, fragment as Fragment, fragment.javaClass.simpleName)
        // commitNow makes the new fragment visible to findFragmentById at once, which
        // getPreviousFragment and isMounted rely on later in the same event. State loss is allowed
        // so navigation also works after onSaveInstanceState.
        transaction.commitNowAllowingStateLoss()

        // Mounted after the commit, then published, so subscribers see the fragment that is now in
        // the container.
        fragment.mount()
        fragmentChanges.onNext(fragment as YFragment)
    }

    /**
     * The first press shows a hint and opens a 2000 ms window. A second press inside it clears
     * stored filters and finishes the activity, popping the back stack only when the fragment
     * manager has not saved state, since popping after that throws.
     */
    private fun tryCloseApp() {
        if (backButtonPressed) {
            rxFilterManager.clear()
            val fm = hostActivity.supportFragmentManager
            if (!fm.isStateSaved) {
                fm.popBackStackImmediate()
            }
            hostActivity.finishAfterTransition()
        } else {
            backButtonPressed = true
            hostActivity.showToast(R.string.tap_one_more_time_to_exit)
            postToHandler({ backButtonPressed = false }, 2000)
        }
    }

    /**
     * Each category opens a new, initialised category fragment with the category in its arguments,
     * after the current fragment is pushed.
     */
    private fun switchToCategory(cat: Category) {
        var fragment = SearchTabCategoryFragment()
        val bundle = Bundle()
        bundle.putParcelable("category_extra_25", cat)
        fragment.arguments = bundle
        pushAndReplace(fragment, true)
    }

    /**
     * Home-screen carousels use container index 1003 and others use 1004. If that list is already
     * mounted, nothing happens. Otherwise the stored list for the index is reused, or a new
     * ProductListFragment is built whose arguments carry the index, title and carousel data.
     */
    private fun switchToCarouselList(item: CarouselMeta) {
        val idx: Int
        if (item.isHomeScreenCarousel)
            idx = 1003
        else
            idx = 1004
        if (isMounted(idx)) return
        safePushAndReplace(container.getByNavIdx(idx)) {
            val f = ProductListFragment()
            val data = Bundle()
            data.putInt(YIntent.ExtraKeys.CONTAINER_ID, idx)
            data.putInt(YIntent.ExtraKeys.INTERACTOR_ID, -1100)
            data.putString(YIntent.ExtraKeys.TITLE, item.carouselTitle)
            data.putParcelable(YIntent.ExtraKeys.KEY_BASE_DATA, item)
            f.arguments = data
            f
        }
    }

    /**
     * Authorised users get the user loaded behind a full-screen loader. Only the first emission
     * counts, and the create-product screen opens with request code 343 only when the user has a
     * non-empty id. Unauthorised users are sent to login with a create-product action to run after
     * it.
     */
    private fun startAddProduct(sourceScreen: SourceScreen) {
        if (accManager.isAuthorised()) {
            hostActivity.addDisposable("usr_load", accManager.getUserObservable({ hostActivity.showFullScreenLoading() })
                .compose(SchedulersTransformer.flowable())
                .take(1)
                .subscribe({
                    // The keyed disposable is cleared on both the success and the error path.
                    hostActivity.clearDisposable("usr_load")
                    hostActivity.hideFullScreenLoading()
                    if (!TextUtils.isEmpty(it.id)) {
                        val intent = CreateProductIntent()
                        intent.withSourceScreen(sourceScreen)
                        intent.executeForResult(hostActivity, 343)
                    }
                }, {
                    hostActivity.clearDisposable("usr_load")
                    hostActivity.displayLoadingError(YError.fromThrowable(it, null))
                })
            )
        } else {
            val intent = LoginIntent()
            // actionBuilder is shared, so the action is configured and built right before it is
            // attached to the intent.
            actionBuilder.createProductAction(AuthType.AFTER_LOGIN)
            intent.withAction(actionBuilder.build())
            intent.withSourceScreen(sourceScreen)
            intent.execute(hostActivity)
        }
    }

    /**
     * Authorised users go to the chat list; others are sent to login with a chats action.
     */
    private fun startChat(sourceScreen: SourceScreen) {
        if (accManager.isAuthorised()) {
            switchToChatList()
        } else {
            val intent = LoginIntent()
            actionBuilder.chatsAction()
            intent.withAction(actionBuilder.build())
            intent.withSourceScreen(sourceScreen)
            intent.execute(hostActivity)
        }
    }

    /**
     * The fragment currently in the container view, or null when the view is empty or holds a
     * fragment that is not mauntable.
     */
    private fun getPreviousFragment(fm: FragmentManager): MauntableFragment? {
        return fm.findFragmentById(containerId) as? MauntableFragment
    }

    /**
     * True only when a mauntable fragment is in the container and its container index equals idx.
     */
    private fun isMounted(idx: Int): Boolean {
        val fm = hostActivity.supportFragmentManager
        val previous = getPreviousFragment(fm)
        if (previous != null) {
            return previous.containerIndex() == idx
        }
        return false
    }

    /**
     * Computes where a tab press leads from the current fragment and hands either a Reselect or a
     * GoTo branch to navFunction. Any fragment that leaves the screen is unmounted first. With an
     * empty container, every branch goes to index 1000, and branch values other than 10 and 11 do
     * nothing.
     */
    private fun defineNavigationBranch(branchIdx: Int, navFunction: (branch: NavigationBranch) -> Unit) {
        val fm = hostActivity.supportFragmentManager
        val previous = getPreviousFragment(fm)
        if (previous == null) {
            navFunction(NavigationBranch.GoTo(1000))
            return
        }

        when (branchIdx) {
            // A category fragment is reselected when the search stack is empty. From outside the
            // search stack, the current fragment is pushed and the route goes to the last search
            // index. Inside it with an empty stack, the fragment is removed and the route goes to
            // -1. Otherwise the fragment is pushed and the route goes to the first search index.
            11 -> {
                val branch = if (previous.isCategory() && container.searchStackIsEmpty()) {
                    NavigationBranch.Reselect(previous)
                } else if (!previous.isSearchStack()) {
                    unmountAndPush(previous)
                    NavigationBranch.GoTo(container.findLastSearchItemIdx())
                } else if (container.searchStackIsEmpty()) {
                    previous.unmount()
                    previous.release()
                    // Released and removed rather than pushed, so it cannot be taken back from the
                    // container.
                    fm.beginTransaction().remove(previous as Fragment).commitNowAllowingStateLoss()
                    NavigationBranch.GoTo(-1)
                } else {
                    unmountAndPush(previous)
                    NavigationBranch.GoTo(container.findFirstSearchItemIdx())
                }
                navFunction(branch)
            }
            // From another stack, the current fragment is pushed and the last home index is used.
            // On the home feed itself the tab reselects. Deeper in the home stack, the current
            // fragment is pushed and index 1000 is used.
            10 -> {
                val branch = if (!previous.isHomeStack()) {
                    unmountAndPush(previous)
                    NavigationBranch.GoTo(container.findLastHomeItemIdx())
                } else if (previous.isHome()) {
                    NavigationBranch.Reselect(previous)
                } else {
                    unmountAndPush(previous)
                    NavigationBranch.GoTo(1000)
                }
                navFunction(branch)
            }
        }
    }

    private fun unmountAndPush(f: MauntableFragment) {
        f.unmount()
        container.push(f)
    }

    /**
     * A stored fragment is shown by a direct replace, without pushing the current one or
     * initialising it again. A new fragment goes through pushAndReplace with initialisation.
     */
    internal fun safeReplace(existed: MauntableFragment?, createFun: () -> MauntableFragment) {
        if (existed != null) {
            replace(existed, checkNavigationLoop = false)
        } else {
            pushAndReplace(createFun(), true)
        }
    }

    /**
     * Unlike safeReplace, the current fragment is pushed in both cases; the fragment that ends up
     * shown is returned.
     */
    private fun safePushAndReplace(
        existed: MauntableFragment?,
        createFun: () -> MauntableFragment
    ): MauntableFragment {
        if (existed != null) {
            pushAndReplace(existed)
            return existed
        } else {
            val f = createFun()
            pushAndReplace(f, true)
            return f
        }
    }

    /**
     * Bundles and carousel actions both carry action JSON for the app router to parse. The second
     * argument is 10 for bundles, 30 for a carousel whose source is BUTTON and 27 otherwise, and
     * the parsed action comes back to handleBundleAction.
     */
    private fun handleBundleEvent(event: YRouteEvent) {
        if (event is RouteEvent.BundlesScreen) {
            val json = event.bundle.actionJson
            appRouter.handleRouteJson(json, 10) { action ->
                handleBundleAction(event, action)
            }
        } else if (event is RouteEvent.CarouselAction) {
            val json = event.actionJson
            val screen = if (event.sourceScreen == SourceScreen.BUTTON)
                30 else 27
            appRouter.handleRouteJson(json, screen) { action ->
                handleBundleAction(event, action)
            }
        }
    }

    /**
     * Action id 31 is a product filter. For a bundle, the filter meta is filled from the bundle
     * name and JSON, then the bundle list is opened; a null filter is ignored. Other actions go to
     * the app router.
     */
    private fun handleBundleAction(event: RouteEvent, action: YAction) {
        if (action.id == 31) {
            val f = (action as FilterProductsAction).filter
            if (f != null) {
                if (event is RouteEvent.BundlesScreen) {
                    f.meta.fillFromBundle(
                        (event as RouteEvent.BundlesScreen).bundle.name,
                        (event as RouteEvent.BundlesScreen).bundle.actionJson
                    )
                }
                switchToBundleList(f)
            }
        } else {
            appRouter.handleAction(action)
        }
    }

    /**
     * Dispatches one event; an event equal to the previous one is dropped until the 600 ms reset
     * runs. The event is cast to RouteEvent and offered in turn to each of the checks below. Any
     * exception, including a failed cast, is logged instead of thrown.
     */
    private fun handleRouteEvent(e: YRouteEvent) {
        try {
            if (e == lastEvent.get()) return
            lastEvent.set(e)
            // The reset goes through postToHandler, so onDestroy drops it along with the other
            // delayed tasks.
            postToHandler({ lastEvent.set(null) }, 600)
            val event = e as RouteEvent

            // A search opens a new, initialised query fragment with the search text, pushing the
            // current fragment.
            event.isSearch { search ->
                pushAndReplace(
                    SearchQueryFragment().apply {
                        arguments = Bundle().apply {
                            putString(YIntent.ExtraKeys.SEARCH_DATA, search.search)
                        }
                    },
                    firstMount = true
                )
                analyticsHolder.search().pressSearch()
            }

            event.isInfoBlockEvent {
                val intent = WebViewIntent()
                intent.withURL(it.url)
                intent.withTitle(it.title)
                intent.withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2201))
                intent.execute(hostActivity)
            }

            event.isFilterEvent {
                val intent = FilterIntent()
                intent.withFocusFieldId(it.focusFieldId)
                intent.execute(hostActivity)
            }

            event.isProductEvent {
                it.intent.execute(hostActivity)
            }

            event.isDebugUiTestEvent {
                hostActivity.startActivity(Intent(hostActivity, FlagsSetListActivity::class.java))
            }

            // The current filter's category is passed under the same extra key used for category
            // fragment arguments.
            event.isRealtyMap {
                val intent = Intent(hostActivity, RealtyMapActivity::class.java).apply {
                    putExtra("category_extra_25", rxFilterManager.currentFilter.category)
                }
                hostActivity.startActivity(intent)
            }

            // Deep-link bundles are routed by their action JSON; other bundles open the detail
            // screen with the tapped view.
            event.isBundleEvent { bundleEvent ->
                if (bundleEvent.bundle.isDeepLinkBundle) {
                    handleBundleEvent(bundleEvent)
                } else {
                    BundleDetailActivity.open(
                        hostActivity,
                        bundleEvent.view,
                        bundleEvent.bundle
                    )
                }
            }

            // Skipped when index 3001 is mounted; otherwise the last pushed index picks the path.
            // For 3000 or 2000 to 2999, a new search feed is pushed. For 1000, 4000, -1 or 5001,
            // openFindOrSearchOnCategoryTab decides. For any other index, the stored fragment at
            // it is restored. Example: a last pushed index of 2500 pushes a fresh
            // SearchTabCategorySearchFeedFragment.
            event.isSearchResult {
                if (!isMounted(3001)) {
                    val idx = container.lastPushedIDX
                    if (idx == 3000 || idx in 2000..2999)
                        pushAndReplace(
                            SearchTabCategorySearchFeedFragment(),
                            firstMount = true
                        )
                    else if (idx == 1000) {
                        openFindOrSearchOnCategoryTab()
                    } else if (idx == 4000 || idx == -1 || idx == 5001) {
                        openFindOrSearchOnCategoryTab()
                    } else {
                        val res = container.findAndReset(idx)
                        if (res != null) {
                            pushAndReplace(res, firstMount = false)
                        }
                    }
                }
            }

            event.isCategoryResult { cat ->
                openCategoryResult(cat)
            }

            event.isCarouselProducts {
                switchToCarouselList(it.item)
            }

            event.isCarouselAction {
                handleBundleEvent(it) // the same logic for bundle click
            }

            // The tab click is reported to analytics before dispatch. Both add-product tab ids
            // start product creation, with SourceScreen.ADD for the plain tab and PROMO_CREATE for
            // the promo tab.
            event.isTabEvent { tabEvent ->
                analyticsHolder.mainPage().tabClick(tabEvent.tab)
                when (tabEvent.tab.id) {
                    YUIEvent.ADD_PRODUCT_TAB_EVENT_ID,
                    YUIEvent.ADD_PRODUCT_TAB_PROMO_EVENT_ID -> {
                        AnalyticsManager.PressCreate.mainButton(accManager.isAuthorised())
                        startAddProduct(
                            if (tabEvent.tab.id == YUIEvent.ADD_PRODUCT_TAB_EVENT_ID)
                                SourceScreen.ADD else SourceScreen.PROMO_CREATE
                        )
                    }

                    YUIEvent.MAIN_TAB_EVENT_ID -> switchToMain()

                    YUIEvent.SEARCH_TAB_EVENT_ID -> switchToSearchTab()

                    YUIEvent.CHAT_TAB_EVENT_ID -> startChat(SourceScreen.PRESS_CHAT)

                    YUIEvent.FAV_TAB_EVENT_ID -> {
                        switchToFavorite(-1, "menu")
                    }
                }
            }

            // A null category is ignored.
            event.isCategoryList {
                it.category?.let { category -> switchToCategory(category) }
            }

            // A fresh builder is used here, leaving the shared actionBuilder untouched.
            event.isProfile {
                val builder = YActionBuilder()
                builder.myProfileAction(true)
                val action = builder.build()
                appRouter.handleAction(action)
            }

            event.isBack {
                onBackPressed()
            }

            // Action id 10 is a FavoriteAction carrying the tab and source screen, and id 1 opens
            // chats; other ids are ignored.
            event.isActionEvent {
                val action = it.action
                when (action.id) {
                    10 -> {
                        val a = action as FavoriteAction
                        switchToFavorite(a.tabId, a.sourceScreen)
                    }
                    1 -> switchToChatList()
                }
            }

            event.isShowUserProfile {
                val builder = YActionBuilder()
                builder.userAction(
                    it.owner.id, -1,
                    it.sourceView
                )
                appRouter.handleAction(builder.build())
            }

            event.isLogin {
                val intent = LoginIntent()
                intent.withAction(it.action)
                intent.execute(hostActivity)
            }

            event.isGroupUnarchiveScreen {
                GroupUnarchiveIntent().execute(hostActivity)
            }

            event.isCreateStory { createStory ->
                CreateStoryIntent(createStory.contentSource)
                    .execute(hostActivity)
            }

            event.isWatchStory {
                StoriesIntent(
                    groupId = it.groupId,
                    sourceType = StoriesSourceType.FEED,
                    view = it.view,
                    previewsIdentityHashCode = it.previewsIdentityHash,
                    searchId = it.searchId,
                    groupPosition = it.position
                ).execute(hostActivity)
            }

            event.isPayForStories {
                PayStoriesIntent(it.searchId)
                    .execute(hostActivity)
            }

            event.isOpenFeedAndScrollImmediately {
                openFeedAndScrollImmediately()
            }

            // Shows the home feed scrolled to the top first, then posts the start event to it when
            // it is a product feed.
            event.isStartRecognition {
                (openFeedAndScrollImmediately() as? ProductFeedFragment)?.postEvent(
                    YServiceEvent.Base(
                        YServiceEvent.START_RECOGNITION
                    )
                )
            }
            event.isRecognitionOnboarding {
                RecognitionOnboardingIntent().execute(hostActivity)
            }
            event.isRecognition { photoSourceEvent ->
                RecognitionIntent(contentSource = photoSourceEvent.contentSource)
                    .execute(hostActivity)
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * When the current fragment is not the home feed, switchToMain runs and the fragment is read
     * again. Because replace commits synchronously, that second read sees the new fragment.
     * Returns the fragment now in the container.
     */
    private fun openFeedAndScrollImmediately(): MauntableFragment? {
        var prev = getPreviousFragment(hostActivity.supportFragmentManager)

        if (!prev.isHome()) {
            switchToMain()
            prev = getPreviousFragment(hostActivity.supportFragmentManager)
        }

        (prev as? ProductFeedFragment)?.postEvent(YServiceEvent.Base(YServiceEvent.SCROLL_TO_TOP_IMMEDIATELY))
        return prev
    }

    // messages are tagged with this router so that onDestroy can remove them all
    private fun postToHandler(r: Runnable, delay: Long = 0) {
        // Even with a delay of 0, the runnable is queued and runs on a later pass of the looper,
        // not inside this call.
        val msg = Message.obtain(mainHandler, r)
        msg.obj = this
        mainHandler.sendMessageDelayed(msg, delay)
    }
}
