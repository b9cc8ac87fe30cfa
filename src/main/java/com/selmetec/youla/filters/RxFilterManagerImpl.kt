/*
 * Keeps one search filter per string key, remembers which key is current, and publishes changed
 * filters as (key, filter) pairs through filterChangesProcessor. Reads of the plain filtersMap go
 * through safelyGetFilter and writes through safelyChangeFilter, which share one read-write lock.
 * A session location is shared by all filters and published on its own stream whenever it changes.
 * It is filled, in order of preference, from the stored value, the location manager's last known
 * or current position, the user's account, or an earlier filter. Created filters get their column
 * mode from modeProvider and, where withCustomRadius or setCustomRadius is applied, the last
 * radius the user changed.
 */
package com.selmetec.youla.filters

import android.annotation.SuppressLint

import androidx.core.util.Pair

import com.selmetec.youla.filters.data.provider.ColumnModeProvider
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.data.provider.SessionLocationProvider
import com.selmetec.youla.filters.domain.model.Baloon
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.FilterID
import com.selmetec.youla.filters.domain.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.domain.model.copyWithoutAnalytics
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.isValid
import com.selmetec.youla.location.YLocationResult
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.network.YAccountManager

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock

import timber.log.Timber

class RxFilterManagerImpl @SuppressLint("CheckResult")
constructor(
    private val locationManager: RxLocationManager,
    private val accountManager: YAccountManager,
    private val modeProvider: ColumnModeProvider
) : RxFilterManager, SessionLocationProvider {

    /**
     * Starts on the home key, so filter lookups before any switch read and write the home filter.
     */
    private val currentFilterKey = AtomicReference("HOME_FILTER_KEY")
    /**
     * A behavior processor replays the latest pair to each new subscriber, so a late subscriber
     * still sees the most recent filter for some key.
     */
    internal val filterChangesProcessor: BehaviorProcessor<Pair<String, Filter>>
            = BehaviorProcessor.create<Pair<String, Filter>>()
    /**
     * A plain HashMap, so access is expected to go through safelyGetFilter or safelyChangeFilter.
     */
    internal val filtersMap = HashMap<String, Filter>()
    /**
     * A true value marks a key whose reset is waiting for a location; it is set back to false once
     * the reset filter is stored.
     */
    internal val locksMap = ConcurrentHashMap<String, Boolean>()
    private val filterLock = ReentrantReadWriteLock()

    /**
     * The first value is set when the current-location request failed with no fallback, and the
     * second holds the user's account location once it arrives. Either source that comes later
     * uses the other's value.
     */
    internal var ensuringLocationPair: Pair<Boolean, ExtendedLocation?> = Pair.create(false, null)
    private val sessionLocation = AtomicReference<ExtendedLocation>()
    private val sessionLocationPublisher = PublishProcessor.create<ExtendedLocation>()

    /**
     * A value of -1 means no radius was chosen yet, and setCustomRadius then leaves filters as
     * they are.
     */
    private var customRadius: Int = -1

    /**
     * Returns the stored filter for the current key, or builds a fresh one with that key's column
     * mode without storing it.
     */
    override fun getOrInitFilter(): Filter {
        val filterKey = currentFilterKey.get()
        var filter: Filter? = safelyGetFilter { filtersMap[filterKey] }
        if (filter == null) {
            filter = Filter()
            filter = filter.ensureColumnMode(filterKey)
        }
        return filter!!
    }

    override fun getFilterChanges(): Flowable<Pair<String, Filter>> {
        return filterChangesProcessor
    }

    override fun getFilterChanges(key: String): Flowable<Filter> {
        return getFilterChanges()
            .filter { pair -> key == pair.first }
            .map<Filter> { p -> p.second }
    }

    override fun switchFilterByKey(key: String) {
        switchFilterByKey(key, true)
    }

    /**
     * Stores the filter for key with the custom radius and the session location, then makes key
     * current. A location change is announced only when notify is true and the filter already had
     * a location. For example, a stored Moscow filter switched while the session holds Kazan emits
     * a copy with isLocationChanged set, while a brand-new filter whose location was null emits
     * nothing.
     */
    override fun switchFilterByKey(key: String, notify: Boolean) {
        safelyChangeFilter {
            // The outgoing filter's location is the last fallback in ensureSessionLocation when
            // neither the session nor the location manager has a valid one.
            val oldKey = currentFilterKey.get()
            val oldFilter = filtersMap[oldKey]

            var filter = filtersMap[key]
            if (filter == null) {
                // The new filter is stored right away, so the stored entry exists even before the
                // location step below.
                filter = prepareNewFilter(key)
                filtersMap[key] = filter
            }

            val oldLocation = filter!!.location
            val newFilter = setCustomRadius(filter)
                .copy(location = ensureSessionLocation(oldFilter))
            filtersMap[key] = newFilter

            val newLocation = newFilter.location
            when {
                // With no usable location, refresh asynchronously looks one up and emits a copy
                // with it.
                newLocation == null || newLocation.isDefault() -> {
                    Timber.e(
                        IllegalStateException(
                            "Empty filter location on switch to $key"
                        )
                    )
                    refresh(key)
                }
                oldLocation != null && (newLocation != oldLocation && notify) -> {
                    // the stored filter is pushed as a copy flagged as a location change
                    filterChangesProcessor.onNext(Pair(key, newFilter.copy(isLocationChanged = true)))
                }
            }
            // The key becomes current only after the map is updated, still under the write lock.
            currentFilterKey.set(key)
        }
    }

    /**
     * Store keys start with radius 0 and the last known position. Other keys take their column
     * mode from modeProvider and the remembered custom radius, and get a location later from the
     * caller.
     */
    private fun prepareNewFilter(key: String): Filter {
        var newFilter =
            if (key == "STORE_FILTER_KEY" || key == "STORE_SEARCH_FILTER_KEY")
                Filter(
                    radius = 0,
                    location = locationManager.lastKnownLocation()
                ) else
                Filter().ensureColumnMode(key).withCustomRadius()
        return newFilter!!
    }

    /**
     * Falls back to a filter built from the session location when the current key has nothing
     * stored. That fallback is logged and not saved, so repeated calls rebuild it.
     */
    override fun getCurrentFilter(): Filter {
        val currentKey = currentFilterKey.get()
        var storedFilter = safelyGetFilter { filtersMap[currentKey] }
        if (storedFilter == null) {
            Timber.e(Exception("Error on getCurrentFilter execute! NO filter for key:  $currentKey"))
            val location = ensureSessionLocation(null)
            storedFilter = Filter(location = location)
                .ensureColumnMode(currentKey).withCustomRadius()
        }
        return storedFilter!!
    }

    override fun currentFilterKey(): String {
        return currentFilterKey.get()
    }

    override fun getFilterByKey(key: String): Filter? {
        return safelyGetFilter { filtersMap[key] }
    }

    override fun updateCurrentFilter(filter: Filter) {
        val currentKey = currentFilterKey.get()
        updateFilterByKey(currentKey, filter)
    }

    /**
     * A valid location in the incoming filter becomes the session location, and an invalid one is
     * replaced by the session location. The result is stored and emitted.
     */
    override fun updateFilterByKey(key: String, filter: Filter) {
        safelyChangeFilter {
            var resultLocation: ExtendedLocation? = filter.location
            if (!(resultLocation.isValid())) {
                resultLocation = ensureSessionLocation(null)
            } else if (resultLocation != null) {
                updateSessionLocation(resultLocation)
            }
            // Must run before the put below, because it compares the incoming radius with the one
            // still stored for key.
            calculateCustomRadius(key, filter)
            val newFilter = filter.copy(location = resultLocation)
            filtersMap.put(key, newFilter)
            filterChangesProcessor.onNext(Pair(key, newFilter))
        }
    }

    /**
     * Copies the column mode of filter to every key related to the current key. The current key
     * takes the passed filter itself, while the other keys take their stored filters. Related keys
     * with no stored filter still get the mode recorded in modeProvider, so filters created for
     * them later pick it up.
     */
    override fun updateRelatedFilters(filter: Filter) {
        val currentKey = currentFilterKey.get()
        val mode = filter.columnMode
        safelyChangeFilter {
            modeProvider.filterRelation
                .getRelatedKeys(currentKey)
                .forEach {
                    val targetFilter =
                        if (currentKey == it) filter else filtersMap[it]
                    targetFilter?.let { filter1 ->
                        val relatedFilter = filter1.copy(columnMode = mode)
                        filtersMap[it] = relatedFilter
                        filterChangesProcessor.onNext(Pair(it, relatedFilter))
                    }
                    modeProvider.set(it, mode)
                }
        }
    }

    /**
     * Synchronized together with locksMap, so a second reset of the same key is ignored until the
     * first one has received its location.
     */
    @Synchronized
    override fun resetCurrentFilter() {
        val filterKey = currentFilterKey.get()
        val locked = locksMap[filterKey]
        if (locked == null || !locked!!) {
            locksMap.put(filterKey, true)

            val current = safelyGetFilter { filtersMap[filterKey] } ?: Filter()
            // Only the search text survives the reset; every other field returns to the Filter
            // defaults.
            val search = current!!.search

            // Zipping waits for locationObservable, which may request the current position on the
            // io scheduler, so storing and emitting can happen later on another thread.
            Observable.just(filterKey)
                .zipWith(locationObservable(),
                    BiFunction<String, ExtendedLocation, Pair<String, Filter>> { key, location ->
                        val newFilter = Filter(
                            search = search,
                            location = location
                        )
                        Pair(key, newFilter.ensureColumnMode(key))
                    })
                .subscribe { pair ->
                    safelyChangeFilter {
                        filtersMap[pair.first] = pair.second!!
                    }
                    locksMap[pair.first] = false
                    filterChangesProcessor.onNext(pair)
                }
        }
    }

    override fun resetCurrentFilter(b: Baloon) {
        currentFilterKey.get()
        b.filterId
        throw NullPointerException()
    }

    /**
     * Resets only the field picked by filterID's constant id on the current filter, after
     * copyWithAnalyticsIds, then stores and emits the result.
     */
    override fun resetCurrentFastFilter(filterID: FilterID) {
        val key = currentFilterKey.get()
        val baloonId = filterID.constantId
        safelyChangeFilter {
            val current = filtersMap[key]
            if (current == null) {
                Timber.e(
                    Exception(
                        "Error on resetCurrentFilter() execute! NO filter for key: $key"
                    )
                )
                // Leaves only the lambda; safelyChangeFilter still releases the write lock in its
                // finally block.
                return@safelyChangeFilter
            }
            val resetFilter = current.copyWithAnalyticsIds()
                .withDefaultFields(baloonId, filterID.slug)
            filtersMap[key] = resetFilter
            filterChangesProcessor.onNext(Pair.create(key, resetFilter))
        }
    }

    /**
     * Removes the entry without emitting anything, so subscribers keep the last pair they received
     * for that key.
     */
    override fun removeFilterByKey(filterKey: String) {
        safelyChangeFilter {
            filtersMap.remove(filterKey)
        }
    }

    @SuppressLint("CheckResult")
    override fun refresh(key: String) {
        val currentFilter = safelyGetFilter { filtersMap[key] } ?: Filter()
        val result = Pair(key, currentFilter)
        val location = currentFilter.location
        if (location == null || location.isDefault() || (location.isMyLocation)) {
            Observable
                .just(Pair(key, currentFilter))
                .zipWith<ExtendedLocation, Pair<String, Filter>>(
                    locationObservable(),
                    BiFunction<Pair<String, Filter>, ExtendedLocation, Pair<String, Filter>> { filterPair, loc ->
                        val filter = filterPair.second!!.copy(location = loc)
                        Pair(filterPair.first, filter)
                    })
                .subscribe(
                    { pair -> filterChangesProcessor.onNext(pair) },
                    Timber::e)
        } else {
            filterChangesProcessor.onNext(result)
        }
    }

    /**
     * Rebuilds every stored filter with the session location and isLocationChanged set. The home
     * key starts over from a new Filter, while other keys keep their fields minus analytics.
     */
    override fun clear() {
        safelyChangeFilter {
            filtersMap.entries.forEach { entry ->
                val key = entry.key
                val oldValue = entry.value
                val newValue =
                    (if ("HOME_FILTER_KEY" == key) Filter() else oldValue.copyWithoutAnalytics())
                        .copy(location = ensureSessionLocation(null), isLocationChanged = true)
                        .ensureColumnMode(key)
                        .withCustomRadius()
                filtersMap[key] = newValue
                filterChangesProcessor.onNext(Pair(key, newValue))
            }
        }
    }

    /**
     * Does nothing when the home filter already has a valid location. Otherwise it starts two
     * independent lookups, the device's current location and the user's account location, that
     * coordinate through ensuringLocationPair.
     */
    override fun ensureLocation() {
        val homeFilter: Filter? = safelyGetFilter { filtersMap["HOME_FILTER_KEY"] }
        if (homeFilter?.location.isValid()) return

        locationManager.getCurrentLocation().subscribe { result ->
            safelyChangeFilter {
                result.doOnSuccess { result ->
                    val (location) = result
                    initFilterLocation(location!!)
                }
                result.doOnEmpty {
                    handleInitialLocationUpdateFail()
                    Timber.e(IllegalStateException("no location found"))
                }
                result.doOnTimeoutError {
                    handleInitialLocationUpdateFail()
                    Timber.e(IllegalStateException("location timeout on filter init"))
                }
            }
        }

        // Takes the first user emission, or a blank LocalUser if the stream completes without one,
        // and goes on only when that user's location is valid.
        accountManager.userChanges()
            .first(LocalUser())
            .filter { u -> u.location.isValid() }
            .map<ExtendedLocation> { it.location }
            .subscribe({ location ->
                safelyChangeFilter {
                    // True means the device lookup already failed with no fallback, so this
                    // account location initializes the home filter now.
                    if (ensuringLocationPair.first!!) {
                        initFilterLocation(location)
                    }
                    // Stored as the fallback for handleInitialLocationUpdateFail if the device
                    // lookup fails later.
                    ensuringLocationPair = Pair(false, location)
                }
            }, Timber::e)
    }

    /**
     * Replays the session location held at subscription time, when there is one, ahead of later
     * changes.
     */
    override fun sessionLocationChanges(): Flowable<ExtendedLocation> {
        val location = sessionLocation.get()
        return (if (location != null)
            sessionLocationPublisher.startWith(location)
        else
            sessionLocationPublisher)
    }

    /**
     * Called when the device lookup gives no location. It uses the account location if that
     * already arrived, or flags the failure so the account location is applied when it comes.
     */
    internal fun handleInitialLocationUpdateFail() {
        val fallbackLocation = ensuringLocationPair.second
        if (fallbackLocation != null) {
            initFilterLocation(fallbackLocation)
        } else {
            ensuringLocationPair = Pair.create(true, null)
        }
    }

    /**
     * Replaces the home filter with a new one carrying only location and column mode, and makes
     * location the session location.
     */
    internal fun initFilterLocation(location: ExtendedLocation) {
        updateSessionLocation(location)

        val homeFilter = Filter(location = location).ensureColumnMode("HOME_FILTER_KEY")
        filtersMap["HOME_FILTER_KEY"] = homeFilter
        filterChangesProcessor.onNext(Pair("HOME_FILTER_KEY", homeFilter))
    }

    /**
     * Uses the session location when it is valid. Otherwise it asks the location manager for the
     * current position on the io scheduler and maps any non-success result to the default
     * location.
     */
    private fun locationObservable(): Observable<ExtendedLocation> {
        val location = sessionLocation.get()

        return if (isSessionLocationInvalid(location)) {
            locationManager
                .getCurrentLocation()
                .subscribeOn(Schedulers.io())
                .map { result ->
                    if (result is YLocationResult.Success) {
                        // Called only to fill the session location from the last known position or
                        // leave it as is; the emitted value is still the freshly found location.
                        ensureSessionLocation(null)
                        result.location
                    } else ExtendedLocation.DEFAULT_INSTANCE
                }
        } else
            Observable.just(location)
    }

    /**
     * A thread holding read locks cannot take the write lock of a ReentrantReadWriteLock, so those
     * read locks are released first and taken back afterwards. For example, with two read holds
     * they are unlocked twice, write-locked, then relocked twice before the write lock is dropped,
     * which is an allowed downgrade. When the thread already holds the write lock, heldReadLocks
     * is 0 and the call simply reenters.
     */
    internal fun safelyChangeFilter(changeAction: () -> Unit) {
        val readLock = filterLock.readLock()
        val writeLock = filterLock.writeLock()
        val heldReadLocks =
            if (filterLock.writeHoldCount == 0) filterLock.readHoldCount else 0
        for (unlockedReadLocks in 0 until heldReadLocks) readLock.unlock()
        writeLock.lock()
        try {
            changeAction()
        } finally {
            for (relockedReadLocks in 0 until heldReadLocks) readLock.lock()
            writeLock.unlock()
        }
    }

    private fun safelyGetFilter(getFunction: () -> Filter?): Filter? {
        val readLock = filterLock.readLock()
        readLock.lock()
        try {
            return getFunction()
        } finally {
            readLock.unlock()
        }
    }

    /**
     * Keeps a valid session location. Otherwise it tries the last known position, then oldFilter's
     * location, and stores whichever non-null value it reached as the new session location, even
     * if that value is not valid.
     */
    private fun ensureSessionLocation(oldFilter: Filter?): ExtendedLocation? {
        var oldLocation: ExtendedLocation? = sessionLocation.get()
        if (isSessionLocationInvalid(oldLocation)) {
            oldLocation = locationManager.lastKnownLocation()
            if (!(oldLocation.isValid()) && oldFilter != null) {
                oldLocation = oldFilter!!.location
            }
            if (oldLocation != null) {
                updateSessionLocation(oldLocation)
            }
        }
        return oldLocation
    }

    /**
     * Publishes only when the location differs from the stored one, so repeated equal updates
     * cause no emissions.
     */
    private fun updateSessionLocation(location: ExtendedLocation?) {
        if (location != sessionLocation.get()) {
            sessionLocation.set(location)
            sessionLocationPublisher.onNext(location!!)
        }
    }

    private fun isSessionLocationInvalid(sessionLocation: ExtendedLocation?): Boolean {
        return sessionLocation == null || !(sessionLocation.isValid())
    }

    /**
     * A null filter becomes a default Filter. With customRadius 30 the result has radius 30, and
     * with -1 it is returned unchanged.
     */
    override fun setCustomRadius(filter: Filter?): Filter {
        return (filter ?: Filter())
            .run {
                if (customRadius >= 0)
                    copy(radius = customRadius)
                else
                    this
            }
    }

    /**
     * Remembers the incoming radius only when it differs from the stored filter for key. For
     * example, a stored 10 and an incoming 25 set customRadius to 25. When key has no stored
     * filter, nothing changes.
     */
    private fun calculateCustomRadius(key: String,
                                      newFilter: Filter) {
        val currentFilter = filtersMap[key]
        currentFilter?.let {
            if (it.radius != newFilter.radius) {
                customRadius = newFilter.radius
            }
        }
    }

    private fun Filter.withCustomRadius(): Filter =
        setCustomRadius(this)

    private fun Filter.ensureColumnMode(key: String): Filter {
        return modeProvider.ensureColumnMode(key, this)
    }

    /**
     * Resets the single field matching filterId to its default; unknown ids return the filter
     * unchanged.
     */
    private fun Filter.withDefaultFields(filterId: Int, slug: String?): Filter {
        return when (filterId) {
            9 -> copy(isUrgent = false)
            10 -> copy(hasPhoto = false)
            11 -> copy(isDelivery = false)
            12 -> copy(isSafeDeal = false)

            7 -> copy(page = 0)
            5 -> copy(category = Category.FAKE_INSTANCE)
            2 -> copy(radius = 50)
            3 -> copy(priceFrom = -1, priceTo = -1)
            4 -> copy(dateFrom = 0)
            // Removes the field whose slug matches, plus every field whose dependentSlug contains
            // it. For slug "a", a field whose dependentSlug contains "a" is dropped too. When
            // filterFields is null the filter is returned as is.
            6 -> {
                // drops the field with the given slug and the fields depending on it
                filterFields
                    ?.toMutableList()
                    ?.apply {
                        removeAll { it.slug == slug || (slug != null && it.dependentSlug?.contains(slug) ?: false) }
                    }
                    ?.let { copy(filterFields = it) } ?: this
            }
            else -> this
        }
    }
}
