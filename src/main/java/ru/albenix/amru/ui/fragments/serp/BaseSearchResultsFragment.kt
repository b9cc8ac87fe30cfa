/*
 * Shows a paged list of search-result adverts in a RecyclerView inside a swipe-to-refresh layout,
 * with subclasses supplying the query and a fixed header view. init builds an AdvertAdapter over
 * advertItems, wraps it in a HeaderViewListAdapter with a no-connection footer, and installs a
 * layout manager chosen from the saved display settings. requestSerp and requestFirst restart at
 * page 0, and requestMore loads one page through the serp provider. A successful page flows into
 * setData, which replaces the adverts on page 0 and appends them otherwise. An error either swaps
 * the list for a full-screen no-connection view or shows the footer, and scrolling to the last
 * cell loads the next page unless that is blocked.
 */
package ru.albenix.amru.ui.fragments.serp

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import clearnet.error.ClearNetworkException
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentSearchResultBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertListResponse
import ru.albenix.amru.model.AlphaDealer
import ru.albenix.amru.model.Certificate
import ru.albenix.amru.model.Dictionaries
import ru.albenix.amru.model.Query
import ru.albenix.amru.model.SearchOptions
import ru.albenix.amru.model.Statistic
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.service.advert.CallbackHolderSerpProvider
import ru.albenix.amru.ui.activities.AdvertDetailActivity
import ru.albenix.amru.ui.adapter.serp.AdvertAdapter
import ru.albenix.amru.ui.adapter.serp.DisplaySearchType
import ru.albenix.amru.ui.adapter.serp.FavoritesActionListener
import ru.albenix.amru.ui.adapter.serp.FixedView
import ru.albenix.amru.ui.adapter.serp.HeaderViewListAdapter
import ru.albenix.amru.ui.adapter.serp.NoConnectionFooterItem
import ru.albenix.amru.ui.adapter.serp.SerpAdapter
import ru.albenix.amru.ui.fragments.BaseAdvertListFragment
import ru.albenix.amru.ui.fragments.comparison.ComparisonFragment
import ru.albenix.amru.ui.listener.DictionariesHolder
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.ui.widgets.hint.ComparisonSnackbarHintHandler
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.LastCellVisibleListener
import ru.albenix.amru.utils.addLastVisibleCellListener
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.decorations.LinearSpacingDecoration
import ru.albenix.amru.utils.decorations.SerpGridSpacingDecoration

abstract class BaseSearchResultsFragment : BaseAdvertListFragment<FragmentSearchResultBinding>(), LastCellVisibleListener, DictionariesHolder, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both decorations are created once per fragment, so updateLayoutManager can remove these
     * exact instances before adding one back. Spacing therefore does not stack when adapters are
     * rebuilt.
     */
    private val serpGridSpacingDecoration = SerpGridSpacingDecoration(AndroidUtils.dp(8f).toInt())
    private val serpCardSpacingDecoration = LinearSpacingDecoration(AndroidUtils.dp(8f).toInt(), AndroidUtils.dp(8f).toInt())

    /**
     * Created by headerItem() in init and passed to both the advert adapter and the header
     * wrapper; it is set to null in onDestroyView.
     */
    protected var headerItem: FixedView? = null
    /**
     * Fetched in onViewCreated only while still null; the asynchronous result is stored through
     * putDictionaries.
     */
    protected var dictionaries: Dictionaries? = null
    /**
     * Snapshot of query() taken in requestFirst. requestMore and the advert-detail navigation use
     * this stored value, so later pages keep the query that started the search.
     */
    var query: Query by lateinitInstanceState<Query>()
    protected var subscriptionTitle by instanceState("")

    // SERP
    private var layoutManager: LinearLayoutManager? = null
    private var serpAdapter: SerpAdapter? = null

    private var noConnectionFooter: NoConnectionFooterItem? = null
    private var headerAdapter: HeaderViewListAdapter? = null
    /**
     * True when init itself started the first request, so the next onStart skips forcing the
     * spinner; onStart then resets it to false.
     */
    internal var isRequestedInViewCreation: Boolean = false
    /**
     * Set to true in onCreate whenever a saved state bundle is present.
     */
    internal var isRestoreState: Boolean = false
    /**
     * Backing list handed to AdvertAdapter. init requests a first page only when this list is
     * empty and nothing is loading, so adverts still held when the view is recreated are not
     * fetched again.
     */
    internal var advertItems = arrayListOf<Advert>()

    private val comparator = Registry.registry().advertComparator
    private val ioScheduler = Registry.registry().ioScheduler
    private val comparisonHintHandler = ComparisonSnackbarHintHandler(comparator)
    private val favoriteProvider = Registry.registry().favoritesProvider
    /**
     * Loads pages through the registry's serp provider, combined with this fragment's
     * callbackHolder.
     */
    private val serpProvider = CallbackHolderSerpProvider(Registry.registry().serpProvider, callbackHolder)
    private val advertAnalyticsTracker = AdvertAnalyticsTracker(
            Registry.registry().konevAnalytics,
            Registry.registry().analyticsLog,
            Registry.registry().analyticsExecutor,
            Registry.registry().analyticsTracker)
    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    /**
     * Kept in instance state. After a failed page it stops onLastCellVisible from retrying
     * automatically; requestFirst and the footer's retry clear it.
     */
    private var hasSerpRequestError: Boolean by instanceState(false)

    /**
     * Sets the layout id before building navigation. The menu icon's click only reports a
     * CHANGE_CATEGORY_CALLED event with category "am" and a subcategory taken from a fresh query()
     * call, not from the stored query.
     */
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_search_result
        return navigation(lf)
                .custom()
                .toolbarNavigationIconRes(R.drawable.ic_menu)
                .setNavigationClickListener(View.OnClickListener {
                    val map = HashMap<String, String>()
                    map["category"] = "am"
                    val subcategoryByQuery = SearchOptions.getSubcategoryByQuery(query())
                    map["sub_category"] = subcategoryByQuery
                    val eventsListener = Registry.registry().eventsListener
                    eventsListener.onNewEvent(EventsListener.EventType.CHANGE_CATEGORY_CALLED, map)
                })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isRestoreState = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request runs only while no dictionaries are held, so it is skipped when the view is
        // recreated after they have arrived.
        if (dictionaries == null) {
            serverApi.getDictionaries(ExtendedRequestCallback.callback(Action{ dictionaries: Dictionaries ->
                putDictionaries(dictionaries)
            }))
        }
        init()
    }

    override fun onStart() {
        super.onStart()
        // If a load is running that init did not just start, the spinner is turned back on for
        // this view; when init started it, requestMore has already done so.
        if (!isRequestedInViewCreation && isLoading) {
            binding.srlRefresh!!.isRefreshing = true
        }
        if (isRequestedInViewCreation) {
            isRequestedInViewCreation = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on resume, so changes made while the fragment was paused are shown.
        notifySerpAdapterAboutChanges()
    }

    override fun putDictionaries(dictionaries: Dictionaries) {
        this.dictionaries = dictionaries
    }

    protected open fun init() {
        with(binding) {
            srlRefresh!!.setColorSchemeResources(R.color.blue, R.color.t_primary, R.color.t_primary)
            srlRefresh!!.setProgressViewOffset(false, 0,
                    resources.getDimensionPixelSize(R.dimen.refresh_double_height))

            srlRefresh!!.setOnRefreshListener(this@BaseSearchResultsFragment)

            comparisonHintHandler.attachView(view!!);
            ViewCompat.setElevation(appBarLayout!!, resources.getDimension(R.dimen.shadow_height_small))
            // The header must exist before rebuildAdapters, which hands it to both adapters.
            headerItem = headerItem()

            // The footer's retry clears the error flag first; otherwise onLastCellVisible would
            // refuse to load.
            noConnectionFooter = NoConnectionFooterItem(object : LastCellVisibleListener {
                override fun onLastCellVisible() {
                    hasSerpRequestError = false
                    this@BaseSearchResultsFragment.onLastCellVisible()
                }
            })
            rebuildAdapters()

            // A fetch starts only when no load is running and no adverts are held.
            if (!isLoading && advertItems.isEmpty()) {
                requestSerp()
                isRequestedInViewCreation = true
            }

            // Closing the comparison counter view triggers a full redraw of the advert rows.
            ccvComparisonCount!!.closeAction = Runnable {
                serpAdapter!!.notifyDataSetChanged()
            }

            ccvComparisonCount!!.setOnClickListener(View.OnClickListener { addFragment(ComparisonFragment()) })

            listView!!.addLastVisibleCellListener(this@BaseSearchResultsFragment)
            (listView!!.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            listView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling down (dy > 0) hides the comparison counter. Any other scroll,
                    // including dy = 0, slides it back in.
                    if (dy > 0) {
                        ccvComparisonCount!!.slideOut()
                    } else {
                        ccvComparisonCount!!.scrollSlideIn()
                    }
                }
            })

            // Retry from the full-screen no-connection view restarts the search at page 0 through
            // requestSerp.
            binding.amvNoConnection!!.actionClickListener(View.OnClickListener {
                requestSerp()
            })
        }
    }

    /**
     * Pull-to-refresh passes fromSwipe = true, so a failure clears the list and shows the
     * full-screen error even when adverts were on screen.
     */
    override fun onRefresh() {
        requestSerp(true)
    }

    protected fun notifyHeaderChanged(): Unit? {
        return headerAdapter?.updateHeader()
    }

    /**
     * Reads the three display settings and builds a new AdvertAdapter over advertItems. It wraps
     * that adapter with the header and footer, reinstalls the layout manager and loads
     * certificates into the adapter asynchronously. The returned wrapper is the same object stored
     * in headerAdapter.
     */
    protected fun rebuildAdapters(): HeaderViewListAdapter? {
        val displaySearchResultType = Registry.registry().appSettings
            .displaySearchResultType
        val searchResultListLayoutType = Registry.registry().appSettings
            .searchResultListLayoutType
        val searchResultCardLayoutType = Registry.registry().appSettings
            .searchResultCardLayoutType

        serpAdapter = AdvertAdapter(advertItems, object : FavoritesActionListener(favoriteProvider, callbackHolder, ioScheduler, uiScheduler, advertAnalyticsTracker, analytics) {
            override fun onAdvertClick(advert: Advert, position: Int) {
                // Opens the detail screen with the stored query, the current page and the clicked
                // position.
                startActivity(AdvertDetailActivity.intent(context!!, query, currentPage, position))
            }
        }, null, headerItem, displaySearchResultType, searchResultListLayoutType, searchResultCardLayoutType)

        headerAdapter = HeaderViewListAdapter(serpAdapter!!).also { it.headerItem = headerItem }
        headerAdapter?.footerItem = noConnectionFooter
        // Must run after headerAdapter is assigned, because it installs headerAdapter on the list
        // and the grid span lookup reads its view types.
        updateLayoutManager()

        serverApi.getCertificates(ExtendedRequestCallback.callback(
                Action<List<Certificate>> { certificates -> serpAdapter?.setCertificates(certificates) }
        ))

        return headerAdapter
    }

    override fun finishLoading() {
        super.finishLoading()
        binding.srlRefresh!!.isRefreshing = false
    }

    /**
     * The layout manager comes from the saved display type through SerpAdapter. In GRID mode it is
     * cast to GridLayoutManager, so the saved type must produce a grid manager in that case.
     */
    private fun updateLayoutManager() = with(binding) {
        layoutManager = layoutManagerFromSavedDisplayType()
        listView!!.removeItemDecoration(serpCardSpacingDecoration)
        listView!!.removeItemDecoration(serpGridSpacingDecoration)
        val displayType = Registry.registry().appSettings.displaySearchResultType
        if (displayType == DisplaySearchType.GRID) {
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // header and footer items span the whole row
                override fun getSpanSize(position: Int): Int =
                    when (headerAdapter?.getItemViewType(position)) {
                        // View types 1 and 2 get span size 2 and every other type gets 1; for
                        // example, the header at position 0 takes 2 spans and each advert takes 1.
                        1, 2 -> 2
                        else -> 1
                    }
            }
            listView!!.addItemDecoration(serpGridSpacingDecoration)
        } else if (displayType == DisplaySearchType.CARD) {
            listView!!.addItemDecoration(serpCardSpacingDecoration)
        }
        listView!!.layoutManager = layoutManager
        listView!!.adapter = headerAdapter
    }

    private fun layoutManagerFromSavedDisplayType(): LinearLayoutManager {
        return SerpAdapter.layoutManagerFromSavedDisplayType(context)
    }

    /**
     * Public entry point for a fresh search; it also hides the empty-results view until the new
     * response decides again.
     */
    fun requestSerp(fromSwipe: Boolean = false) {
        requestFirst(fromSwipe)
        binding.vNoItems!!.setVisible(false)
    }

    private fun sendAnalytics(alphaDealer: AlphaDealer) {
        val stats = getInfoStatsShowDealerBlock(alphaDealer)
        if (stats != null) {
            Registry.registry().statisticSender.send(stats)
        }
    }

    /**
     * Returns the first statistic whose event type is "show" and whose target is "impr_alpha". It
     * returns null when the dealer is null, has null or empty stats, or has no match.
     */
    fun getInfoStatsShowDealerBlock(alphaDealer: AlphaDealer?): Statistic? {
        if (alphaDealer == null) {
            return null
        }
        val stats = alphaDealer.stats
        if (stats != null && !stats.isEmpty()) {
            for (statistic in stats) {
                if ("show" == statistic.eventType && "impr_alpha" == statistic.eventTarget) {
                    return statistic
                }
            }
        }
        return null
    }

    protected abstract fun query(): Query

    /**
     * Clears the error flag, resets the page to 0 and snapshots query() into query before loading,
     * so every later requestMore uses that same query.
     */
    open fun requestFirst(fromSwipe: Boolean = false) {
        hasSerpRequestError = false
        currentPage = 0
        query = query()
        requestMore(fromSwipe)
    }

    /**
     * Copies currentPage into page before the asynchronous call, so the success handler passes on
     * the page that was actually requested.
     */
    private fun requestMore(fromSwipe: Boolean = false) {
        binding.srlRefresh!!.isRefreshing = true
        binding.amvNoConnection!!.hide()
        isLoading = true
        val page = currentPage
        serpProvider.load(query, page, ExtendedRequestCallback.callback(
                Action<AdvertListResponse> {
                    subscriptionTitle = it.meta.subscribeTitle
                    noConnectionFooter?.hide()
                    showNewPortionData(page, it)
                },
                Action { error: ClearNetworkException ->
                    hasSerpRequestError = true
                    // With no adverts shown, or on pull-to-refresh, the list is emptied and the
                    // full-screen error replaces it. Otherwise the adverts stay, the footer
                    // appears and the list scrolls to the wrapper's last position, where the
                    // footer sits.
                    if (serpAdapter?.itemCount!! == 0 || fromSwipe) {
                        serpAdapter?.clear()
                        serpAdapter?.notifyDataSetChanged()
                        noConnectionFooter?.hide()
                        binding.amvNoConnection!!.show()
                    } else {
                        noConnectionFooter?.show()
                        binding.listView!!.smoothScrollToPosition(headerAdapter?.itemCount!! - 1)
                    }
                },
                Runnable { finishLoading() }
        ))
    }

    protected abstract fun headerItem(): FixedView

    protected abstract fun alphaDealerRequestParams(): ServerApi.AlphaDealerRequestParams

    fun notifySerpAdapterAboutChanges() {
        serpAdapter!!.notifyDataSetChanged()
    }

    /**
     * Page 0 clears the adapter before the new adverts are added, while later pages append. The
     * empty view is then shown only if advertItems is empty.
     */
    override fun setData(page: Int, response: AdvertListResponse) {
        super.setData(page, response)
        if (page == 0) {
            serpAdapter!!.clear()
        }
        serpAdapter!!.addAdverts(response.data.search)
        updateEmptyViewVisibility()
    }

    override fun onNotesUpdated() {
    }

    private fun updateEmptyViewVisibility() {
        binding.vNoItems!!.setVisible(advertItems.isEmpty())
    }

    /**
     * Loads the next page only when nothing is loading, hasMorePage() is true and the last request
     * did not fail. After a failure, the footer retry or a new search must clear the flag first.
     */
    override fun onLastCellVisible() {
        if (!isLoading && hasMorePage() && !hasSerpRequestError) {
            requestMore()
        }
    }

    /**
     * Releases the view-bound objects before calling super. dictionaries, advertItems and query
     * stay on the fragment, so a recreated view reuses them.
     */
    override fun onDestroyView() {
        comparisonHintHandler.detachView()
        layoutManager = null
        serpAdapter = null
        headerItem = null
        noConnectionFooter = null
        super.onDestroyView()
    }
}
