/*
 * Shows search results driven by a SearchOptions object that is loaded in onCreate and replaced
 * whenever the filter screen or a fragment result returns new options. Each replacement is wired
 * to the shared options subject and to this fragment as listener, then may trigger a new results
 * request. The subscribe menu item is kept in step by asynchronous hasSubscription checks and by
 * the subscription service's stream of add and remove operations. A geo location held in instance
 * state is pushed into a shared subject, and each emission refreshes the results adapter.
 */
package ru.albenix.amru.ui.fragments.serp

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import ru.am.ScrollEventHandler
import ru.am.kutils.sugar.Action
import ru.am.models.GeoLocation
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.db.repositories.RepositoryFactory
import ru.albenix.amru.descriptors.FilterType
import ru.albenix.amru.model.Query
import ru.albenix.amru.model.SearchOptions
import ru.albenix.amru.model.SearchOptionsFilterTypeObjectMapper
import ru.albenix.amru.model.SearchOptionsSource
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.OpType
import ru.albenix.amru.service.SubscriptionService
import ru.albenix.amru.service.SubscriptionOp
import ru.albenix.amru.service.reactOnAction
import ru.albenix.amru.ui.adapter.serp.AlphaDealerHeaderItemWithTabs
import ru.albenix.amru.ui.adapter.serp.FixedView
import ru.albenix.amru.ui.fragments.CreateSubscriptionFragment
import ru.albenix.amru.utils.menu.unSubscribeAlertMenuAction

class SearchResultsFragment : BaseSearchResultsFragment(), SearchOptions.SearchOptionsListener {

    private val subscriptionService: SubscriptionService = Registry.registry().subscriptionService

    private val ioScheduler: Scheduler = Registry.registry().ioScheduler

    internal var subscribeMenuItem: MenuItem? = null

    /**
     * Null until onCreate runs; most methods dereference it with !!, so calling them earlier
     * throws NullPointerException.
     */
    internal var searchOptions: SearchOptions? = null

    private var scrollEventHandler: ScrollEventHandler? = null

    private val mapper = SearchOptionsFilterTypeObjectMapper()

    /**
     * Assigned in the init block from the registry; each value pushed here reaches the subscriber
     * set up in init, which refreshes the results adapter.
     */
    private val geoLocationSubject: BehaviorSubject<GeoLocation>

    private var geoLocation: GeoLocation? by instanceState()

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Deltas are forwarded only while a handler is set; onDestroyView clears it
                // together with removing this listener.
                if (scrollEventHandler != null) scrollEventHandler!!.handleScrollEvent(dx, dy)
            }
        }

    init {
        this.geoLocationSubject = Registry.registry().geoLocationSubject
    }

    /**
     * Adds two toolbar actions on top of the base navigation: toggling the subscription and
     * opening the filter screen from the menu.
     */
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        return super.buildNavigation(lf).menuRes(
            0,
            R.menu.menu_search_result,
            MenuActions.MenuActionItem.item(
                R.id.subscribeMenuItem,
                object : MenuAction {
                    override fun execute() {
                        subscribeMenuItemClick()
                    }
                }
            ),
            MenuActions.MenuActionItem.item(
                R.id.filterMenuItem,
                object : MenuAction {
                    override fun execute() {
                        openFilter(true)
                    }
                }
            )
        )
    }

    override fun prepareToolbar(toolbar: Toolbar) {
        super.prepareToolbar(toolbar)
        // The item is cached for later title and icon changes; updateSubscribeMenuItem sets its
        // state asynchronously once the subscription check completes.
        subscribeMenuItem = toolbar.menu.findItem(R.id.subscribeMenuItem)
        updateSubscribeMenuItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Options are loaded first because the listener, the subject and later query() calls all
        // read them.
        searchOptions = SearchOptionsSource.load()
        searchOptions!!.setSearchOptionsListener(
            callbackHolder, this
        )
        searchOptions!!.setSubject(Registry.registry().searchOptionsSubject)
        subscribeToSubscriptionNotifications()
    }

    override fun onFragmentResult(args: Bundle) {
        super.onFragmentResult(args)
        // A result from subscription creation only shows the hint and leaves the current options
        // untouched.
        if (args.containsKey("SUBSCRIPTION_CREATED_ACTION")) {
            showSubscriptionCreatedAlert()
        } else {
            searchOptions = SearchOptionsSource.fromBundle(args)
            searchOptions!!.setSubject(Registry.registry().searchOptionsSubject)
            searchOptions!!.setSearchOptionsListener(
                callbackHolder, this@SearchResultsFragment
            )
            // Skips the request when no seller is set and the new options produce the same query
            // as before, e.g. returning with unchanged filters; when a seller is present the
            // results are always requested again.
            if (TextUtils.isEmpty(querySeller()) && searchOptions!!.toQuery() == query) {
                return
            }
            requestSerp()
        }
    }

    override fun requestFirst(fromSwipe: Boolean) {
        super.requestFirst(fromSwipe)
        // The query may have changed, so the menu item state is checked again after each
        // first-page request.
        updateSubscribeMenuItem()
    }

    override fun init() {
        super.init()
        val headerItem = headerItem as AlphaDealerHeaderItemWithTabs?
        if (headerItem != null) {
            headerItem.setCleanFilterListener(object : Runnable {
                override fun run() {
                    searchOptions!!.clean()
                }
            })
            headerItem.setCloseAmruListener(object : Runnable {
                override fun run() {
                    back()
                }
            })
            headerItem.setCloseFilterItemListener(object :
                Action<AlphaDealerHeaderItemWithTabs.FilterItem> {
                override fun apply(item: AlphaDealerHeaderItemWithTabs.FilterItem) {
                    // Closing a filter chip resets boolean filters to false and every other filter
                    // type to null.
                    when (mapper.getFilterType(item.fieldKey)) {
                        FilterType.BOOLEAN -> {
                            mapper.setValue(searchOptions, item.fieldKey, false)
                        }
                        else -> mapper.setValue(searchOptions, item.fieldKey, null)
                    }
                }
            })
        }
        updateHeader()
        hold(
            geoLocationSubject.observeOn(uiScheduler)
                .subscribe(Consumer {
                    notifySerpAdapterAboutChanges()
                })
        )
        // Re-emits a restored location so the adapter refresh also runs after the view is
        // recreated.
        if (geoLocation != null) {
            geoLocationSubject.onNext(geoLocation!!)
        }
        // Scroll events are forwarded only when the hosting activity implements
        // ScrollEventHandler.
        if (activity is ScrollEventHandler) {
            scrollEventHandler = activity as ScrollEventHandler
            binding!!.listView.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Maps service operations to UI changes: ADD switches the item to subscribed and shows the
     * saved hint, REMOVE switches it back to unsubscribed.
     */
    private fun subscribeToSubscriptionNotifications() {
        hold(
            subscriptionService.observe()
                .observeOn(uiScheduler)
                .subscribe(Consumer { op: SubscriptionOp ->
                    reactOnAction(
                        op, binding!!.srlRefresh,
                        mapOf(
                            Pair(
                                OpType.ADD,
                                { _: Subscription ->
                                    toSubscribedMenuItem()
                                    showSubscriptionCreatedAlert()
                                }),
                            Pair(
                                OpType.REMOVE,
                                { _: Subscription -> toUnsubscribedMenuItem() })
                        )
                    )
                })
        )
    }

    /**
     * Builder-style setter that stores the query and location and returns this for chaining.
     */
    fun open(
        query: Query,
        lat: Double,
        lng: Double
    ): SearchResultsFragment {
        updateParams(query, lat, lng)
        return this
    }

    fun setLocation(
        geoLocation: GeoLocation
    ): SearchResultsFragment {
        this.geoLocation = geoLocation
        return this
    }

    /**
     * openFilter is posted through uiExecutor, so it runs after this call returns, while the
     * location is stored immediately.
     */
    fun autoOpenFilter(
        geoLocation: GeoLocation
    ): SearchResultsFragment {
        uiExecutor.execute {
            openFilter(false)
        }
        return setLocation(geoLocation)
    }

    override fun onDestroyView() {
        subscribeMenuItem = null
        // The listener is removed before the base class tears down the view, while binding is
        // still set.
        binding!!.listView.removeOnScrollListener(scrollListener)
        scrollEventHandler = null
        super.onDestroyView()
    }

    private fun openFilter(openFromMenu: Boolean) {
        analytics!!.searchResult.editSearch()
        // The current options and fixed category values travel as extras, and the result comes
        // back to onActivityResult under REQUEST_CODE_FILTER.
        val intent = Intent("com.selmetec.youla.FILTER")
        intent.putExtra("search_options", searchOptions)
        intent.putExtra("category", "am")
        intent.putExtra(
            "sub_category",
            SearchOptions.getSubcategoryBySearchType(searchOptions!!.currentSearchType)
        )
        startActivityForResult(intent, REQUEST_CODE_FILTER)
    }

    private fun updateParams(
        query: Query,
        lat: Double,
        lng: Double
    ) {

        this.query = query
        this.geoLocation = GeoLocation(lat, lng)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_FILTER -> {
                onFilterResult(data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null Intent is ignored and nothing changes. The order matters: the new options replace the
     * old ones, the comparison with query runs before updateParams overwrites it, and only then
     * are the query and location stored.
     */
    private fun onFilterResult(data: Intent?) {
        if (data != null) {
            rebuildAdapters()
            val extras = data.extras
            searchOptions = SearchOptionsSource.fromBundle(extras!!)
            if (searchOptions != null) {
                searchOptions!!.setSubject(Registry.registry().searchOptionsSubject)
                searchOptions!!.setSearchOptionsListener(
                    callbackHolder,
                    this
                )
                if (!TextUtils.isEmpty(querySeller())) {
                    requestSerp()
                } else if (searchOptions!!.toQuery() != query) {
                    requestSerp()
                }
                updateHeader()
                // Missing coordinates default to 0, so a result without lat and lng yields
                // GeoLocation(0.0, 0.0), which is still emitted below.
                val lat = extras.getFloat("lat", 0f)
                val lon = extras.getFloat("lng", 0f)
                updateParams(
                    query(),
                    lat.toDouble(),
                    lon.toDouble()
                )
                if (geoLocation != null) {
                    geoLocationSubject.onNext(geoLocation!!)
                }
            }
        }
    }

    /**
     * Returns null when the seller list is null or empty.
     */
    private fun querySeller(): String? {
        return query.sellers?.firstOrNull()
    }

    /**
     * Uses the stored query field; a true result opens the unsubscribe confirmation, false opens
     * the create page.
     */
    private fun subscribeMenuItemClick() {
        hasSubscription(query, Consumer<Boolean> { hasSubscription: Boolean? ->
            if (hasSubscription!!) {
                performUnsubscription()
            } else {
                openAddSubscriptionPage()
            }
        })
    }

    private fun openAddSubscriptionPage() {
        analytics!!.subscription.start()
        val fragment = CreateSubscriptionFragment()
        // The create page reports back through the target fragment, which arrives in
        // onFragmentResult.
        fragment.subscriptionTitle = subscriptionTitle
        fragment.searchQuery = searchOptions!!.toQuery()
        fragment.setTargetFragment(this, 0)
        addFragment(fragment)
    }

    /**
     * Looks up the stored subscription for the current query and removes it only after the alert
     * is confirmed; the resulting REMOVE operation then updates the menu item.
     */
    private fun performUnsubscription() {
        val subscription: Subscription? =
            Registry.registry().repositoryFactory.subscriptionRepository
                .fromQuery(query)
        unSubscribeAlertMenuAction(
            activity!!,
            object : MenuAction {
                override fun execute() {
                    subscriptionService.remove(subscription!!)
                }
            },
            subscriptionTitle
        ).execute()
    }

    /**
     * init and updateHeader cast the header to this type, so both depend on this factory.
     */
    override fun headerItem(): FixedView {
        return AlphaDealerHeaderItemWithTabs()
    }

    /**
     * Built from the current options, so replacing searchOptions changes the next request.
     */
    override fun alphaDealerRequestParams(): ServerApi.AlphaDealerRequestParams {
        return searchOptions!!.toAlphaDealerRequestParams()
    }

    override fun query(): Query {
        return searchOptions!!.toQuery()
    }

    /**
     * Persists the changed options before updating the header and requesting new results.
     */
    override fun onSearchOptionsChanged(searchOptions: SearchOptions) {
        SearchOptionsSource.save(searchOptions)
        updateHeader()
        requestSerp()
    }

    override fun onSearchOptionsCleared() {}

    private fun updateHeader() {
        val header = headerItem as AlphaDealerHeaderItemWithTabs
        header.setFilter(context!!, searchOptions, mapper)
        notifyHeaderChanged()
    }

    /**
     * Checks the query built from searchOptions, whereas subscribeMenuItemClick checks the stored
     * query field.
     */
    private fun updateSubscribeMenuItem() {
        hasSubscription(
            query(),
            Consumer<Boolean> { hasSubscription: Boolean? ->
                if (hasSubscription!!) {
                    toSubscribedMenuItem()
                } else {
                    toUnsubscribedMenuItem()
                }
            }
        )
    }

    /**
     * Null-guarded because the item exists only after prepareToolbar and is cleared in
     * onDestroyView.
     */
    fun toSubscribedMenuItem() {
        if (subscribeMenuItem != null) {
            subscribeMenuItem!!.setTitle(R.string.menu_item_unsubscribe)
            subscribeMenuItem!!.setIcon(R.drawable.ic_subscribed)
        }
    }

    fun toUnsubscribedMenuItem() {
        if (subscribeMenuItem != null) {
            subscribeMenuItem!!.setTitle(R.string.menu_item_subscribe)
            subscribeMenuItem!!.setIcon(R.drawable.ic_not_subscribed)
        }
    }

    /**
     * Posted through uiExecutor so the hint is shown on the UI executor even when called from a
     * fragment result.
     */
    fun showSubscriptionCreatedAlert() {
        uiExecutor.execute {
            binding!!.hvHint.showHint(
                R.drawable.ic_heart_happy,
                R.string.subscription_saved
            )
        }
    }

    /**
     * The check runs on ioScheduler and delivers its result on uiScheduler; the disposable is
     * handed to hold.
     */
    private fun hasSubscription(
        query: Query,
        onSuccess: Consumer<Boolean>
    ) {
        hold(
            subscriptionService.hasSubscription(query)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(onSuccess)
        )
    }

    override fun screenAnalytics() {
        analytics!!.searchResult.view()
    }

    companion object {
        /**
         * Matched in onActivityResult to route filter results to onFilterResult.
         */
        private const val REQUEST_CODE_FILTER = 1
    }
}
