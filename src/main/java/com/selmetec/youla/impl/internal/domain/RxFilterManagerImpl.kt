/*
 * Keeps one filter for each screen key and publishes every change to it on reactive streams, along
 * with the session location those filters share. Callers read and write the map under a read-write
 * lock through runInReadLock and runInWriteLock, and a key moves through the map by switching,
 * updating, resetting, clearing or removing it. Resets that depend on location first fetch or
 * reuse the session location asynchronously, then store the filter and emit it. ensureLocation
 * seeds the home filter from the device or, as a fallback, the account's location, and
 * resolveLocation and setSessionLocation keep sessionLocation and the location stream in step.
 */
package com.selmetec.youla.impl.internal.domain

import android.annotation.SuppressLint
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.LocationItemType
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.domain.model.Baloon
import com.selmetec.youla.domain.provider.BackgroundUpdateManager
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.SessionLocationProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.filters.api.data.model.FilterID
import com.selmetec.youla.filters.api.data.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.api.data.model.copyWithoutAnalytics
import com.selmetec.youla.filters.api.domain.ColumnModeProvider
import com.selmetec.youla.location.LocationResult
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.isValid
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import timber.log.Timber

@Singleton
internal class RxFilterManagerImpl @Inject constructor(

    private val locationManager: RxLocationManager,
    private val accountCache: AccountCache,
    private val schedulersFactory: SchedulersFactory,
    private val columnModeProvider: Provider<ColumnModeProvider>,
    private val backgroundUpdateManagerProvider: Provider<BackgroundUpdateManager>
) : RxFilterManager, SessionLocationProvider {

    /**
     * The Provider-backed dependencies are resolved lazily on first use, not at construction.
     */
    private val backgroundUpdateManager: BackgroundUpdateManager by lazy { backgroundUpdateManagerProvider.get() }
    private val columnModeProviderInstance: ColumnModeProvider by lazy { columnModeProvider.get() }
    private val customRadiusHolder: CustomRadiusHolder by lazy { CustomRadiusHolder() }
    /**
     * A BehaviorProcessor replays its latest pair to each new subscriber, so a late subscriber at
     * once gets the most recent change for whatever key was emitted last.
     */
    private val filterChangesProcessor: BehaviorProcessor<Pair<String, Filter>> by lazy {
        BehaviorProcessor.create<Pair<String, Filter>>()
    }
    private val locationChangesProcessorInstance: BehaviorProcessor<Pair<ExtendedLocation, LocationItemType>> by lazy {
        BehaviorProcessor.create<Pair<ExtendedLocation, LocationItemType>>()
    }

    /**
     * Starts at "HOME_FILTER_KEY", so reads before any switch act on the home filter.
     */
    private val currentKey: AtomicReference<String>
    /**
     * A plain HashMap, so access goes through runInReadLock or runInWriteLock.
     */
    private val filters: HashMap<String, Filter>
    /**
     * Per-key flag that drops repeated asynchronous resets for a key while one is still waiting
     * for a location.
     */
    private val resetInProgress: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
    private val lock = ReentrantReadWriteLock()
    /**
     * first is true when the home filter still waits for an account location; second holds the
     * last valid account location, used as a fallback by fallbackToHomeLocation.
     */
    private var homeLocationPending: Pair<Boolean, ExtendedLocation?>

    private val sessionLocation: AtomicReference<ExtendedLocation>
    private val locationsByKey: HashMap<String, ExtendedLocation>

    init {
        currentKey = AtomicReference("HOME_FILTER_KEY")
        filters = HashMap()
        homeLocationPending = false to null
        sessionLocation = AtomicReference()
        locationsByKey = HashMap()
    }

    override fun currentFilterKey(): String = currentKey.get()

    override fun updateFilterByKey(key: String, filter: Filter) {
        runInWriteLock {
            val newFilter = prepareUpdatedFilter(key, filter)

            // A user change of column mode only spreads the mode to related keys through
            // notifyColumnModeChange, which re-enters the write lock (allowed because the lock is
            // reentrant); the filter is stored there, not in the other branch.
            if (filter.isUserChangedColumnMode) {
                columnModeProviderInstance.saveWithRelated(key, newFilter.columnMode)
                notifyColumnModeChange(key, newFilter)
            } else {
                filters[key] = newFilter
                // The radius is remembered per key so applyRadius can restore it when the key is
                // switched to later.
                customRadiusHolder[key] = filter.radius
                filterChangesProcessor.onNext(key to newFilter)
            }
        }
    }

    override fun getFilterByKey(key: String): Filter? {
        return runInReadLock { filters[key] }
    }

    override fun getFilterChanges(key: String): Flowable<Filter> {
        // Items for other keys are dropped, so the replayed latest value reaches a new subscriber
        // only if it belongs to this key.
        return filterChangesProcessor
            .filter { pair -> key == pair.first }
            .map { p -> p.second }
    }

    override fun getFilterChanges(): Flowable<Pair<String, Filter?>> = filterChangesProcessor.map { it }

    @Synchronized
    @SuppressLint("CheckResult")
    override fun resetCurrentFilter(b: Baloon) {
        val key = currentKey.get()
        val filterId = b.filterId

        // Only filterId 1 takes the asynchronous path; every other id is applied at once under the
        // write lock.
        if (1 == filterId) {
            // for Location based filter we need to get current location before we reset it
            val inProgress = resetInProgress.getOrPut(key) { false }

            // ignore request if there is already request in progress
            if (!inProgress) {
                resetInProgress[key] = true
                // zipWith emits a single pair once the session location arrives, and the key
                // captured here is used even if currentKey changes in the meantime.
                Observable.just(key)
                    .zipWith(
                        fetchSessionLocation(),
                        BiFunction<String, ExtendedLocation, Pair<String, ExtendedLocation>> { k, location ->
                            Pair(k, location)
                        }
                    )
                    .subscribe { pair ->
                        runInWriteLock {
                            val filterKey = pair.first
                            val filter = filters[filterKey]

                            // The flag is cleared on this branch too, otherwise later resets for
                            // the key would be ignored for good.
                            if (filter == null) {
                                Timber.e(Exception("Error on getCurrentFilter execute! NO filter for key:  $key"))
                                resetInProgress[filterKey] = false
                                return@runInWriteLock
                            }

                            // Only the location is replaced, so the other criteria of the stored
                            // filter survive the reset.
                            val newFilter = filter.copyWithAnalyticsIds().copy(location = pair.second)
                            filters[filterKey] = newFilter
                            resetInProgress[filterKey] = false
                            filterChangesProcessor.onNext(filterKey to newFilter)
                        }
                    }
            }
        } else {
            runInWriteLock {
                val filter = filters[key]

                if (filter == null) {
                    Timber.e(Exception("Error on resetCurrentFilter() execute! NO filter for key: $key"))
                    return@runInWriteLock
                }

                // For id 2 the remembered custom radius is dropped, so the radius of 50 set by
                // applyFilterId is not overridden by applyRadius on a later switch.
                if (filterId == 2) {
                    customRadiusHolder.remove(key)
                }

                val copy = filter.copyWithAnalyticsIds()
                val newFilter = applyFilterId(copy, filterId, b.slug)
                filters[key] = newFilter
                filterChangesProcessor.onNext(key to newFilter)
            }
        }
    }

    override fun switchFilterByKey(key: String) = switchFilterByKey(key, true)

    /**
     * Runs under the write lock, so the refresh call below takes its read lock while this thread
     * holds the write lock, which the lock permits.
     */
    override fun switchFilterByKey(key: String, notify: Boolean) = runInWriteLock {
        val oldKey = currentKey.get()
        val oldFilter = filters[oldKey]
        // getOrPut stores a default filter for an unseen key, so a switch always leaves the key in
        // the map.
        var newFilter = filters.getOrPut(key) {
            createDefaultFilter(key)
        }

        // Kept so the check below can tell whether the location was filled in here rather than
        // already present.
        val oldLocation = newFilter.location
        newFilter = when {
            newFilter.location.isValid() -> {
                newFilter.applyRadius(key)
            }
            else -> {
                // An invalid location is replaced from the session, last known or previous
                // filter's location, in that order, through resolveLocation.
                newFilter.copy(location = resolveLocation(oldFilter, key)).applyRadius(key)
            }
        }

        filters[key] = newFilter

        val location = newFilter.location

        // Filter has location and it is NOT "current location"
        // pass current saved filter
        if (location != null && !location.isDefault) {
            // A stored valid location passes through applyRadius unchanged and compares equal, so
            // an emit happens only when the location was resolved here and notify is true.
            if (location != oldLocation && notify) {
                // The flagged copy is only emitted; the map keeps the unflagged filter.
                val step2filter = newFilter.copy(isLocationChanged = true)
                filterChangesProcessor.onNext(key to step2filter)
            }
        } else {
            Timber.e(IllegalStateException("Empty filter location on switch to $key"))
            // With no usable location the filter is re-emitted through refresh, which fills in a
            // session location.
            refresh(key)
        }

        // The current key changes last, after the new filter has been stored.
        currentKey.set(key)
    }

    override fun getLocationByKey(key: String): ExtendedLocation? = locationsByKey[key]

    @Synchronized
    @SuppressLint("CheckResult")
    override fun resetCurrentFilter() {
        // Unlike the overload above, this reset rebuilds the default filter and keeps only the
        // search text, with the session location applied.
        val key = currentKey.get()
        val inProgress = resetInProgress[key]
        if (inProgress == null || !inProgress) {
            resetInProgress[key] = true
            // An absent filter falls back to an empty Filter(), so search takes whatever Filter()
            // holds.
            val filter = runInReadLock { filters[key] } ?: Filter()
            val search = filter.search
            Observable.just(key)
                .zipWith(
                    fetchSessionLocation(),
                    BiFunction<String, ExtendedLocation, Pair<String, Filter>> { k, location ->
                        val newFilter = createDefaultFilter(k).copy(search = search, location = location)
                        Pair(k, newFilter)
                    }
                )
                .subscribe { pair ->
                    runInWriteLock {
                        // Dropping the custom radius keeps applyRadius from reapplying it after
                        // the reset.
                        customRadiusHolder.remove(key)
                        filters[pair.first] = pair.second
                    }
                    // The flag is cleared and the pair emitted outside the write lock.
                    resetInProgress[pair.first] = false
                    filterChangesProcessor.onNext(pair)
                }
        }
    }

    /**
     * Same as the synchronous branch of resetCurrentFilter(Baloon), with the id and slug taken
     * from filterID.
     */
    override fun resetCurrentFastFilter(filterID: FilterID) {
        val key = currentKey.get()
        val filterId = filterID.constantId
        runInWriteLock {
            val filter = filters[key]
            if (filter == null) {
                Timber.e(Exception("Error on resetCurrentFilter() execute! NO filter for key: $key"))
                return@runInWriteLock
            }

            if (filterId == 2) {
                customRadiusHolder.remove(key)
            }
            val newFilter = applyFilterId(filter.copyWithAnalyticsIds(), filterId, filterID.slug)
            filters[key] = newFilter
            filterChangesProcessor.onNext(key to newFilter)
        }
    }

    override fun removeFilterByKey(key: String) = runInWriteLock {
        // Only these store keys lose their remembered radius; any other key keeps it after
        // removal, so a later default filter for it gets the old radius again.
        if (key.oneOf(
                "HOME_BUNDLES_FILTER_KEY",
                "STORE_FILTER_KEY",
                "STORE_SEARCH_FILTER_KEY",
                "STORE_PRODUCTS_FILTER_KEY"
            )
        ) {
            customRadiusHolder.remove(key)
        }
        filters.remove(key)
    }

    override fun getCurrentFilter(): Filter {
        val key = currentKey.get()
        val filter = runInReadLock { filters[key] }
        // A missing filter is built with a resolved location but not stored, so later calls
        // rebuild it until something writes the key.
        return if (filter == null) {
            val location = resolveLocation(null, key)
            createDefaultFilter(key).copy(location = location)
        } else {
            filter
        }
    }

    @SuppressLint("CheckResult")
    override fun ensureLocation() {
        val filter = runInReadLock { filters["HOME_FILTER_KEY"] }
        // Returns early when the home filter already has a valid location, and then neither source
        // below is subscribed.
        if (filter?.location.isValid()) return
        locationManager.getCurrentLocation()
            .subscribe { result ->
                runInWriteLock {
                    // Each handler fires only for its matching result kind, so just one of the
                    // three paths runs per result.
                    result.doOnSuccess { (location) -> initHomeFilter(location) }
                    result.doOnEmpty {
                        fallbackToHomeLocation()
                        Timber.e(IllegalStateException("no location found"))
                    }
                    result.doOnTimeoutError {
                        fallbackToHomeLocation()
                        Timber.e(IllegalStateException("location timeout on filter init"))
                    }
                }
            }
        // The account stream is the second source. If fallbackToHomeLocation ran first with
        // nothing to use, the pending flag is set and the next valid account location initializes
        // the home filter; in all cases the location is kept as the future fallback.
        accountCache.userFlowable
            .filter { u -> u.settings?.extendedLocation.isValid() }
            .map { obj -> obj.settings?.extendedLocation!! }
            .subscribe({ location ->
                runInWriteLock {
                    if (homeLocationPending.first) {
                        initHomeFilter(location)
                    }
                    homeLocationPending = false to location
                }
            }, { e -> Timber.e(e) })
    }

    override fun updateLocationAll(location: ExtendedLocation?) {
        // Only keys already present are overwritten, and a null location leaves every entry
        // unchanged.
        for (it in locationsByKey.keys) {
            if (location != null) {
                locationsByKey[it] = location
            }
        }
    }

    /**
     * For the current key the filter's location is recorded first; a null location ends the call
     * there, before anything is published.
     */
    override fun updateLocationByKey(key: String) = runInWriteLock {
        val filter = filters[key] ?: return@runInWriteLock
        if (key == currentFilterKey()) {
            locationsByKey[key] = filter.location ?: return@runInWriteLock
        }
        // Unlike setSessionLocation, this emits on the location stream even when the session
        // location is already equal.
        locationsByKey[key]?.let {
            sessionLocation.set(it)
            locationChangesProcessorInstance.onNext(it to key.toLocationItemType())
        }
    }

    @SuppressLint("CheckResult")
    override fun refresh(key: String) {
        var filter = runInReadLock { filters[key] }

        if (filter == null) {
            filter = Filter()
        }
        val filterPair = Pair(key, filter)
        val location = filter.location

        when {
            // Filter has location and it is NOT "current location"
            // pass current saved filter
            location != null && !location.isDefault && !location.isMyLocation -> {
                filterChangesProcessor.onNext(filterPair)
            }
            // "current location" filter
            else -> {
                // Otherwise a copy carrying the fetched session location is emitted; the map
                // itself is not updated.
                Observable.just(Pair(key, filter))
                    .zipWith(
                        fetchSessionLocation(),
                        BiFunction<Pair<String, Filter>, ExtendedLocation, Pair<String, Filter>> { pair, sessionLocation ->
                            Pair(pair.first, pair.second.copy(location = sessionLocation))
                        }
                    )
                    .subscribe({ pair -> filterChangesProcessor.onNext(pair) }) { e -> Timber.e(e) }
            }
        }
    }

    override fun clear() {
        runInWriteLock {
            for ((key, filter) in filters.entries) {
                // The home filter restarts from an empty Filter(), while other keys keep their
                // criteria minus analytics data.
                val analyticsFilter = if ("HOME_FILTER_KEY" == key) Filter() else filter.copyWithoutAnalytics()

                customRadiusHolder.remove(key)

                // Every cleared filter is emitted with isLocationChanged set to true.
                val analyticsWithLocation = analyticsFilter.copy(
                    location = resolveLocation(null, key),
                    isLocationChanged = true
                )

                val newFilter = analyticsWithLocation.applyColumnMode(key)
                // Assigning to an existing key only replaces a value, which HashMap does not count
                // as a structural change, so the loop over entries continues.
                filters[key] = newFilter
                filterChangesProcessor.onNext(key to newFilter)
            }
        }
    }

    override fun updateCurrentFilter(filter: Filter) {
        val key = currentKey.get()

        updateFilterByKey(key, filter)
    }

    /**
     * Stores the prepared filter and radius like updateFilterByKey but emits nothing and has no
     * column-mode branch.
     */
    override fun updateCurrentFilterSilently(filter: Filter) {
        runInWriteLock {
            val key = currentKey.get()
            val newFilter = prepareUpdatedFilter(key, filter)
            filters[key] = newFilter
            customRadiusHolder[key] = filter.radius
        }
    }

    override fun getOrInitFilter(): Filter {
        val key = currentKey.get()
        val filter = runInReadLock { filters[key] }

        // The default filter is returned without being stored and without a location being
        // resolved, unlike getCurrentFilter.
        return if (filter == null) {
            createDefaultFilter(key)
        } else {
            filter
        }
    }

    override fun getOrInitFilterByKey(key: String): Filter {
        val filter = runInReadLock { filters[key] }
        return filter ?: createDefaultFilter(key)
    }

    override fun sessionLocationChanges(): Flowable<Pair<ExtendedLocation, LocationItemType>> {
        val sessionLocation = sessionLocation.get()
        return if (sessionLocation != null) {
            // The prepended pair is followed by the processor's replayed latest pair, so a
            // subscriber can get two items at once.
            locationChangesProcessorInstance.startWith(sessionLocation to currentKey.get().toLocationItemType())
        } else {
            locationChangesProcessorInstance
        }
    }

    /**
     * Callers invoke this under the write lock, since it writes the shared map.
     */
    private fun initHomeFilter(location: ExtendedLocation) {
        setSessionLocation(location, "HOME_FILTER_KEY")
        val homeFilter = Filter(location = location).applyColumnMode("HOME_FILTER_KEY")
        filters["HOME_FILTER_KEY"] = homeFilter
        filterChangesProcessor.onNext(Pair("HOME_FILTER_KEY", homeFilter))
    }

    private fun fallbackToHomeLocation() {
        // A stored account location is used at once; otherwise the pending flag makes the account
        // subscription in ensureLocation finish the job.
        val location = homeLocationPending.second
        if (location != null) {
            initHomeFilter(location)
        } else {
            homeLocationPending = true to null
        }
    }

    private fun isSessionLocationSlim(sessionLocation: ExtendedLocation?) =
        sessionLocation == null || !sessionLocation.isValid()

    /**
     * An invalid location is swapped for the resolved one (possibly null); a valid one becomes the
     * session location, which emits on the location stream if it changed.
     */
    fun prepareUpdatedFilter(key: String, filter: Filter): Filter {
        var location = filter.location
        if (!location.isValid()) {
            location = resolveLocation(null, key)
        } else if (location != null) {
            setSessionLocation(location, key)
        }
        return filter.copy(location = location)
    }

    private fun fetchSessionLocation(): Observable<ExtendedLocation> {
        val location = sessionLocation.get()
        // A missing or invalid session location is fetched from the device on the work scheduler;
        // any result other than Success becomes DEFAULT_INSTANCE.
        return if (isSessionLocationSlim(location)) {
            locationManager.getCurrentLocation()
                .subscribeOn(schedulersFactory.work)
                .map { result ->
                    when (result) {
                        is LocationResult.Success -> {
                            val key = currentKey.get()
                            resolveLocation(null, key)
                            result.location
                        }
                        else -> {
                            ExtendedLocation.DEFAULT_INSTANCE
                        }
                    }
                }
        } else {
            // A valid session location is used as is, with no device request.
            Observable.just(location)
        }
    }

    /**
     * Search order: a valid session location, then the last known device location, then the old
     * filter's location when the device one is invalid. Whatever non-null value is found becomes
     * the session location, and the result can still be null.
     */
    private fun resolveLocation(oldFilter: Filter?, key: String): ExtendedLocation? {
        var sessionLocation = sessionLocation.get()
        val invalid = isSessionLocationSlim(sessionLocation)

        if (invalid) {
            sessionLocation = locationManager.lastKnownLocation()
            if (!sessionLocation.isValid() && oldFilter != null) {
                sessionLocation = oldFilter.location
            }

            if (sessionLocation != null) {
                setSessionLocation(sessionLocation, key)
            }
        }

        return sessionLocation
    }

    private fun applyFilterId(it: Filter, filterId: Int, slug: String?): Filter {
        return when (filterId) {
            2 -> it.copy(radius = 50)
            3 -> it.copy(bottomPrice = -1L, topPrice = -1L)
            4 -> it.copy(date = 0L)
            5 -> it.copy(category = Category.FAKE_INSTANCE)
            6 -> {
                // With no filter fields the filter is returned unchanged.
                val filterFields = it.filterFields ?: return it
                val fields = ArrayList(filterFields)
                // With slug "price", a field whose slug is "price" and a field whose dependentSlug
                // contains "price" are both removed; with a null slug only fields with a null slug
                // match.
                fields.removeAll { field: FilterField ->
                    field.slug == slug ||
                            field.dependentSlug != null &&
                            slug != null &&
                            field.dependentSlug?.contains(slug) == true
                }
                it.copy(filterFields = fields)
            }
            7 -> it.copy(sortMode = 0)
            9 -> it.copy(isOnlySafePayment = false)
            10 -> it.copy(isOnlyDelivery = false)
            11 -> it.copy(isOnlyDiscount = false)
            15 -> it.copy(storeMode = false)
            else -> it
        }
    }

    private fun setSessionLocation(location: ExtendedLocation, key: String) {
        // Repeating the same location emits nothing.
        if (location != sessionLocation.get()) {
            sessionLocation.set(location)
            locationChangesProcessorInstance.onNext(location to key.toLocationItemType())
        }
    }

    private fun String.toLocationItemType(): LocationItemType = LocationItemType.valueOf(this)

    private fun Filter.applyRadius(filterKey: String): Filter {
        // Only a radius stored under this key replaces the filter's own radius.
        val radius = customRadiusHolder[filterKey]
        return if (radius != null) {
            copy(radius = radius.toInt())
        } else {
            this
        }
    }

    /**
     * Read locks may be taken while the same thread holds the write lock, as happens when refresh
     * runs inside switchFilterByKey.
     */
    private fun runInReadLock(action: () -> Filter?): Filter? {
        val readLock = lock.readLock()
        readLock.lock()
        try {
            return action.invoke()
        } finally {
            readLock.unlock()
        }
    }

    private fun runInWriteLock(action: () -> Unit) {
        val readLock = lock.readLock()
        val writeLock = lock.writeLock()

        // read locks held by this thread are released before taking the write lock and restored afterwards
        val readHoldCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        for (i in 0 until readHoldCount) {
            readLock.unlock()
        }
        writeLock.lock()
        try {
            action.invoke()
        } finally {
            // Read locks are re-acquired before the write lock is released, which the lock allows
            // as a downgrade, so the caller's read holds are restored unbroken.
            for (i in 0 until readHoldCount) {
                readLock.lock()
            }
            writeLock.unlock()
        }
    }

    private fun createDefaultFilter(key: String): Filter {
        // Store keys get radius 0 and the last known device location; other keys start from
        // Filter() with any remembered radius. Column mode from the provider is applied to all.
        return when (key) {
            "STORE_FILTER_KEY" -> Filter(
                location = locationManager.lastKnownLocation()?.copy(details = null),
                radius = 0
            )
            "STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY" -> Filter(
                sortMode = 5,
                location = locationManager.lastKnownLocation(),
                radius = 0
            )
            "STORE_PRODUCTS_FILTER_KEY", "STORE_SEARCH_FILTER_KEY" -> Filter(
                location = locationManager.lastKnownLocation(),
                radius = 0
            )
            else -> Filter().applyRadius(key)
        }.applyColumnMode(key)
    }

    private fun Filter.applyColumnMode(key: String) = copy(columnMode = columnModeProviderInstance[key])

    private fun notifyColumnModeChange(key: String, filter: Filter) {
        // The background-update call runs before the write lock is taken.
        val relatedKeys = columnModeProviderInstance.filterRelation.getRelatedKeys(key)
        backgroundUpdateManager.notifyBackgroundUpdateAllow(*relatedKeys.toTypedArray())
        val mode = filter.columnMode
        runInWriteLock {
            for (k in columnModeProviderInstance.filterRelation.getRelatedKeys(key)) {
                // The changed key uses the incoming filter; related keys use their stored filters
                // and are skipped if absent, but the provider still saves the mode for every
                // related key.
                val newFilter = if (key == k) filter else filters[k]
                if (newFilter != null) {
                    val updated = newFilter.copy(columnMode = mode)
                    filters[k] = updated
                    customRadiusHolder[k] = updated.radius

                    filterChangesProcessor.onNext(k to updated)
                }

                columnModeProviderInstance[k] = mode
            }
        }
    }
}
