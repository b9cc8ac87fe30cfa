package com.selmetec.youla.fragments.main.mauntable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.analitycs.BundleAnalyticsModel
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.factory.MainViewModelContainer
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.filters.data.provider.ColumnModeProvider
import com.selmetec.youla.filters.fastfilters.location.FeedLocationViewModel
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.nativead.models.ListPositionData
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.presentation.events.OnTabSelected
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.StoriesRepository
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel
import com.selmetec.youla.utils.rx.SchedulersFactory
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

/**
 * Base of the feed tabs that MainScreenRouter mounts (home bundles, category and category search).
 * The tab's HomeVM lives in MainViewModelContainer, keyed by the concrete fragment's class name, so
 * a remounted or restored fragment gets its view model back; the container also routes the view
 * model's route events to the main router.
 */
abstract class ProductFeedFragment : MauntableFragment(), FeedListProxy {

    @Inject lateinit var favoritesService: FavoritesService
    @Inject lateinit var settingsProvider: SettingsProvider
    @Inject lateinit var columnModeProvider: ColumnModeProvider
    @Inject lateinit var vmContainer: MainViewModelContainer
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var bundleAnalytics: BundleAnalyticsModel
    @Inject lateinit var storiesRepository: StoriesRepository
    @Inject lateinit var accountManager: YAccountManager
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<StoryPreviewsViewModel>
    @Inject lateinit var storiesAnalytics: StoriesAnalyticsImpl
    @Inject lateinit var feedLocationViewModelFactory: ViewModelFactory<FeedLocationViewModel>

    /** Injected by each concrete tab, which knows its own graph. */
    abstract var hVmFactory: ViewModelFactory<HomeVM>
    abstract var feedListProxy: FeedListProxy

    /** The tab's HomeVM; set by init, before the first mount. */
    lateinit var vm: HomeVM
        private set

    private var list: RecyclerView? = null
    private val pendingEvents = ConcurrentLinkedQueue<ServiceEvent>()
    private val serviceEventsKey = "${javaClass.simpleName}_service_events"

    /**
     * Filter key of the searches started from this feed.
     */
    abstract fun getSearchFilterKey(): String

    override fun init(a: CasaActivity) {
        super.init(a)
        // The router inits a new fragment before it is attached and injected; onCreate then looks
        // the view model up.
        if (::vmContainer.isInitialized) ensureVm(a)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also covers the restored fragments below the topmost one, which the router does not init.
        if (!::vm.isInitialized) ensureVm(requireActivity() as CasaActivity)
        // The tab graph's proxy reports this list's positions while the fragment lives.
        feedListProxy.attach(this)
        lifecycle.addObserver(feedListProxy)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recycler = RecyclerView(inflater.context)
        recycler.layoutManager = LinearLayoutManager(inflater.context)
        list = recycler
        return recycler
    }

    override fun mount() {
        // unmount locked the shared config's data updates; the container unlocks them again
        (activity as? CasaActivity)?.let { vmContainer.ensureVmCreation(it, this, hVmFactory) }
        vm.subscribeToFeed(getPositionData())
        addDisposable(serviceEventsKey, vm.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe { if (it is OnTabSelected) onTabSelected(it.isReselected) })
        drainPendingEvents()
    }

    override fun unmount() {
        clearDisposable(serviceEventsKey)
        vmContainer.safelyUnsubscribe(this)
    }

    /**
     * A feed scrolls to the top when its tab is selected again.
     */
    override fun onReselect(): Boolean {
        onTabSelected(true)
        return true
    }

    /**
     * Events that the main router sends to the feed; they wait until the feed is mounted with a
     * view.
     */
    fun postEvent(event: ServiceEvent) {
        pendingEvents.add(event)
        if (list != null && !isReleased) drainPendingEvents()
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    override fun getPositionData(): ListPositionData {
        val lm = list?.layoutManager as? LinearLayoutManager ?: return ListPositionData(0, 0)
        return ListPositionData(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition())
    }

    override fun attach(proxy: FeedListProxy) = Unit

    protected open fun onTabSelected(isReselected: Boolean) {
        if (isReselected) list?.smoothScrollToPosition(0)
    }

    /**
     * Handles the router's events; the ones this base does not know are left to subclasses.
     */
    protected open fun handleServiceEvent(event: ServiceEvent) {
        if (event is YServiceEvent.Base && event.id == YServiceEvent.SCROLL_TO_TOP_IMMEDIATELY) {
            list?.scrollToPosition(0)
        }
    }

    private fun ensureVm(a: CasaActivity) {
        vmContainer.ensureVmCreation(a, this, hVmFactory)
        vm = vmContainer.getVm(this)
    }

    private fun drainPendingEvents() {
        while (true) {
            val event = pendingEvents.poll() ?: break
            handleServiceEvent(event)
        }
    }
}
