/*
 * Keeps a single current-location value in a BehaviorSubject. While location is enabled, fused
 * location updates feed it; otherwise a chain of cached, user-profile, custom and system
 * last-known locations does. renewLocationUpdates runs at most one fused-update stream at a time
 * and pushes each fix into both the subject and the cache. getCurrentLocation, lastKnownLocation
 * and the tracker all read from that subject. Profile-location changes are mirrored into the cache
 * and republished only while no fused stream is running. The stream field and the change
 * subscription are guarded by companion-level locks.
 */
package com.selmetec.youla.location

import android.app.Application
import android.content.Context
import android.location.LocationManager
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.utils.ktx.isAllowedLocation
import com.selmetec.youla.base.utils.ktx.isLocationEnabled
import com.selmetec.youla.base.utils.ktx.isSystemLocationEnabled
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.GeoType
import com.selmetec.youla.location.common.data.model.isValid
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import com.selmetec.youla.presentation.lifecycle.AppLifecycleObserver
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationResult as GoogleLocationResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class RxLocationManagerImpl @Inject constructor(
        private val ctx: Application,
        private val yExecutors: YExecutors,
        private val performanceManager: PerformanceManager,
        private val authStatusProvider: Provider<AuthStatusProvider>,
        private val userLocationProvider: Provider<UserLocationProvider>,
        private val cacheProvider: Provider<LocationCache>,
        appLifecycleDispatcher: AppLifecycleDispatcher
) : RxLocationManager {

    /**
     * Providers are resolved on first access. init already touches the cache and subject, so only
     * the auth status, user-location source and fused client are really deferred past
     * construction.
     */
    private val authStatusLazy: Lazy<AuthStatusProvider> = lazy { authStatusProvider.get() }
    private val userLocationLazy: Lazy<UserLocationProvider> = lazy { userLocationProvider.get() }
    private val cacheLazy: Lazy<LocationCache> = lazy { cacheProvider.get() }
    /**
     * Sent with every "r_geo" trace start; the value is the timeout constant written as text.
     */
    private val traceAttributesLazy: Lazy<Map<String, String>> = lazy { mapOf("timeout" to LOCATION_REQUEST_TIMEOUT_IN_MS.toString()) }
    private val subjectLazy: Lazy<BehaviorSubject<ExtendedLocation>> = lazy { BehaviorSubject.create() }
    private val fusedClientLazy = lazy { LocationServices.getFusedLocationProviderClient(ctx) }

    private val authStatus get() = authStatusLazy.value
    private val locationCache get() = cacheLazy.value
    private val fusedClient get() = fusedClientLazy.value

    private val locationProviders = arrayOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
    /**
     * Single-item stream; fallbackResult is evaluated when this property is read.
     */
    private val fallbackObservable get() = Observable.just(fallbackResult)
    /**
     * Recomputed on every read. It is a Success tagged "fall_back" holding resolveCurrentLocation,
     * or Empty when that chain ended at DEFAULT_INSTANCE.
     */
    private val fallbackResult: LocationResult
        get() =
        resolveCurrentLocation.takeIf { !it.isDefault }
            ?.let { LocationResult.Success(it, "fall_back") }
            ?: LocationResult.Empty()

    private val traceAttributes get() = traceAttributesLazy.value

    private val systemLastKnownLocation: ExtendedLocation?
        get() {
            var location: ExtendedLocation? = null
            try {
                val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

                if (ctx.isAllowedLocation() && locationManager != null) {
                    // Результат берётся у последнего включённого провайдера, у которого есть фикс
                    for (provider in locationProviders) {
                        if (locationManager.isProviderEnabled(provider)) {
                            locationManager.getLastKnownLocation(provider)
                                    ?.let { location = ExtendedLocation(it.latitude, it.longitude) }
                        }
                    }
                    return location
                }
                return null
            } catch (error: Exception) {
                Timber.e(error)
                // A failure partway through keeps any fix already read, e.g. the network fix when
                // the GPS query throws.
                return location
            }
        }

    private val locationSubject: BehaviorSubject<ExtendedLocation>
        get() = subjectLazy.value

    /**
     * A fused result becomes a Success marked ACTUAL and isMyLocation, or Empty when it carries no
     * lastLocation.
     */
    private val resultMapper = Function<GoogleLocationResult, LocationResult> { result ->
        result.lastLocation?.let {
            ExtendedLocation(it.latitude, it.longitude, GeoType.ACTUAL)
                    .apply { isMyLocation = true }
                    .let { location -> LocationResult.Success(location, "google") }
        } ?: LocationResult.Empty()
    }

    private val userLocationSource: UserLocationProvider
        get() = userLocationLazy.value

    /**
     * Priority order: authorised users get the profile location (re-tagged MANUAL) or else the
     * cached USER entry, while guests get the CACHED entry; next comes the CUSTOM entry, then the
     * system last-known fix. Any hit is flagged isMyLocation. If all are null, DEFAULT_INSTANCE is
     * returned unflagged. Example: a guest with no CACHED entry but a CUSTOM one gets the custom
     * location.
     */
    private val resolveCurrentLocation: ExtendedLocation
        get() = (if (authStatus.isAuthorised()) {
                    userLocationSource.getLocation()?.apply { geoType = GeoType.MANUAL }
                            ?: locationCache[USER_LOCATION_KEY]
                } else {
                    locationCache[CACHED_LOCATION_KEY]
                }
                ?: locationCache[CUSTOM_LOCATION_KEY]
                ?: systemLastKnownLocation)
                ?.apply { isMyLocation = true }
                ?: ExtendedLocation.DEFAULT_INSTANCE

    /**
     * Empty or default locations become Empty; anything else becomes a Success tagged "google",
     * whatever its source.
     */
    private val ExtendedLocation.toLocationResult: LocationResult
        get() = if (!isEmpty() && !isDefault) {
            LocationResult.Success(this, "google")
        } else {
            LocationResult.Empty()
        }

    /**
     * Non-null while a fused update stream is running. The change subscriber and setCustomLocation
     * skip republishing while it is set.
     */
    var trackerLocationUpdates: Disposable? = null
    private var locationChangesSubscription: Disposable? = null

    private fun startGeoTrace() = performanceManager.startTrace("r_geo", traceAttributes)
    private fun stopGeoTrace() = performanceManager.stopTrace("r_geo")
    private fun recordGeoResult(value: String) =
            performanceManager.putAttributes("r_geo", mapOf("result" to value))

    init {
        // Seeding the subject lets an immediate getCurrentLocation and lastKnownLocation answer
        // before any fix arrives; a DEFAULT seed maps to Empty there.
        locationSubject.onNext(locationCache[CACHED_LOCATION_KEY] ?: ExtendedLocation.DEFAULT_INSTANCE)

        locationCache.setPersistenceKeys(
                setOf(
                        CACHED_LOCATION_KEY,
                        CUSTOM_LOCATION_KEY,
                        USER_LOCATION_KEY))

        // Each return to the foreground re-runs renewLocationUpdates, which starts the stream if
        // location is enabled or stops it if disabled.
        appLifecycleDispatcher.addObserver(object : AppLifecycleObserver() {
            override fun onAppForeground() {
                renewLocationUpdates()
            }
        })
    }

    /**
     * Acts only when locationCache.isEmpty() is true and no valid CUSTOM entry exists. It then
     * copies the CACHED location into CUSTOM, or failing that the USER location, and does nothing
     * if neither is valid.
     */
    private fun migrateCustomLocation() {
        if (locationCache.isEmpty() && !locationCache[CUSTOM_LOCATION_KEY].isValid()) {
            val mylocation = locationCache[CACHED_LOCATION_KEY]
            if (mylocation.isValid()) {
                locationCache.save(CUSTOM_LOCATION_KEY, mylocation!!)
            } else {
                locationCache[USER_LOCATION_KEY].apply {
                    if (isValid()) {
                        locationCache.save(CUSTOM_LOCATION_KEY, this!!)
                    }
                }
            }
        }
    }

    /**
     * The shared lock plus the null check keep repeated getCurrentLocation calls from stacking
     * more than one change subscriber.
     */
    private fun subscribeLocationChanges() = synchronized(subscribeLock) {
        if (locationChangesSubscription == null) {
            locationChangesSubscription = userLocationSource.locationChanges()
                    .map { it.apply { it.geoType = GeoType.MANUAL } }
                    .subscribe {
                        // A valid profile location replaces USER and fills CUSTOM only if CUSTOM
                        // is not already valid. An invalid one clears USER, so
                        // resolveCurrentLocation falls through to the next source.
                        if (it.isValid()) {
                            val userCustomLocation = locationCache.get(CUSTOM_LOCATION_KEY)
                            locationCache.save(USER_LOCATION_KEY, it)
                            if (!userCustomLocation.isValid()) {
                                locationCache.save(CUSTOM_LOCATION_KEY, it)
                            }
                        } else {
                            locationCache.remove(USER_LOCATION_KEY)
                        }
                        // Skipped while a fused stream is running.
                        if (trackerLocationUpdates == null) {
                            locationSubject.onNext(resolveCurrentLocation)
                        }
                    }
        }
    }

    override fun getCurrentLocation(immediately: Boolean): Observable<LocationResult> {
        // Migration and the change subscription are set up on every call; both return early once
        // done.
        migrateCustomLocation()
        subscribeLocationChanges()
        return if (ctx.isLocationEnabled()) {
            renewLocationUpdates()

            // Immediate mode emits the subject's current value once, which is Empty if it is still
            // DEFAULT. Otherwise the current value is skipped and the next one is awaited for up
            // to 5 s, with the TimeoutException turned into Empty. Example: a fix after 3 s yields
            // Success; none within 5 s yields Empty.
            if (immediately) {
                locationSubject
                        .map { it.toLocationResult }
                        .take(1)
            } else {
                locationSubject
                        .map { it.toLocationResult }
                        .skip(1)
                        .timeout(5, TimeUnit.SECONDS)
                        .onErrorReturn { LocationResult.Empty() }
                        .take(1)
            }
        } else {
            // With location disabled, the trace records only "denied". The fallback result is
            // returned and, if it is a Success, also pushed into the subject.
            startGeoTrace()
            recordGeoResult("denied")
            stopGeoTrace()
            return fallbackObservable.doOnNext(::publishSuccess)
        }
    }

    override fun getCustomLocation(): ExtendedLocation? {
        return locationCache[CUSTOM_LOCATION_KEY]
    }

    /**
     * Copies lat, lng and geoType of lastKnownLocation() into a Location.
     */
    override val lastKnownLocation: Location? get() {
        val lastKnownLocation = lastKnownLocation()

        return lastKnownLocation?.let { Location(it.lat, it.lng, it.geoType) }
    }

    /**
     * Locks on this instance rather than on the companion locks. Migration runs first, so the
     * answer reflects any CUSTOM entry it creates.
     */
    @Synchronized
    override fun locationBeenInitialized(): Boolean {
        migrateCustomLocation()
        return !locationCache.isEmpty()
    }

    /**
     * Prefers the subject's value unless it is missing or default, then falls back to the resolve
     * chain. The result is never null, though it may be DEFAULT_INSTANCE.
     */
    override fun lastKnownLocation(): ExtendedLocation? = locationSubject.value.takeIf { it?.isDefault == false } ?: resolveCurrentLocation

    /**
     * Same stream as locationTracker, including the BehaviorSubject's replayed current value,
     * converted to Location.
     */
    override val tracker: Observable<Location> get() = locationTracker()
            .map { Location(it.lat, it.lng, it.geoType) }

    override fun locationTracker(): Observable<ExtendedLocation> = locationSubject

    override fun isSystemLocationEnabled(): Boolean = ctx.isSystemLocationEnabled()

    fun renewLocationUpdates() {
        // The companion renewLock stops two callers from both starting a stream.
        synchronized(renewLock) {
            if (ctx.isLocationEnabled()) {
                if (trackerLocationUpdates != null) {
                    Timber.d("location already enabled")
                } else {
                    Timber.d("location started...")
                    // High accuracy, aiming for one update every 10 s and accepting them as often
                    // as every 5 s.
                    val locationRequest =
                        LocationRequest.Builder(
                            LocationRequest.PRIORITY_HIGH_ACCURACY,
                            LOCATION_REQUEST_MAX_INTERVAL_IN_MS
                        ).setMinUpdateIntervalMillis(LOCATION_REQUEST_MIN_INTERVAL_IN_MS).build()

                    // The fused updates run on the first looper yExecutors emits.
                    trackerLocationUpdates = yExecutors.looperObservable
                        .firstOrError()
                        .flatMapObservable {
                            fusedClient.startLocationUpdates(locationRequest,
                                it)
                        }
                        .map(resultMapper)
                        .doOnError {
                            Timber.e(it)
                        }
                        .onErrorReturn {
                            fallbackResult
                        }
                        .doOnNext { result ->
                            result.doOnSuccess {
                                Timber.d("location updated, provider: ${it.provider}, type: ${it.location.geoType.value}")

                                locationSubject.onNext(it.location)
                                locationCache.save(CACHED_LOCATION_KEY, it.location)
                            }
                    }.doOnTerminate {
                        synchronized(renewLock) {
                            trackerLocationUpdates = null
                        }
                    }.subscribe()
                }
            } else {
                Timber.d("location disabled")
                // Disposing does not trigger doOnTerminate, so the field is cleared here directly.
                trackerLocationUpdates?.dispose()
                trackerLocationUpdates = null
            }
        }
    }

    /**
     * CUSTOM ranks below the profile, USER and CACHED entries in resolveCurrentLocation, so the
     * republished value is the custom one only when those are absent; e.g. a guest with a CACHED
     * fix keeps seeing that fix.
     */
    override fun setCustomLocation(extendedLocation: ExtendedLocation) {
        locationCache.save(CUSTOM_LOCATION_KEY, extendedLocation)
        if (trackerLocationUpdates == null) {
            locationSubject.onNext(resolveCurrentLocation)
        }
    }

    /**
     * Empty results leave the subject unchanged.
     */
    private fun publishSuccess(result: LocationResult) {
        if (result is LocationResult.Success) {
            locationSubject.onNext(result.location)
        }
    }

    /**
     * Companion-level locks, so every instance of this class shares them.
     */
    companion object {
        private val renewLock = Object()
        private val subscribeLock = Object()
    }
}
