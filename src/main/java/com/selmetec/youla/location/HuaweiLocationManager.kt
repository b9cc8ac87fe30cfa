/*
 * Supplies the app's current location as Rx streams on Huawei devices, merging live fused-location
 * fixes with cached and user-chosen positions. A BehaviorSubject holds the latest location. init
 * seeds it from the cache, renewLocationUpdates feeds it HMS fixes, and onLocationChanged and
 * setCustomLocation feed it from resolveCurrentLocation only while no tracker stream is running.
 * Fixes are persisted under the my-location key and user-provider changes under the user key, and
 * restoreCustomLocation back-fills the custom key from them. getCurrentLocation is the usual entry
 * point: it restores the custom location, starts listening for user location changes, then either
 * reads the subject or, with location off, returns a one-shot fallback.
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
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import com.selmetec.youla.presentation.lifecycle.AppLifecycleObserver
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class HuaweiLocationManager @Inject constructor(
    private val ctx: Application,
    private val yExecutors: YExecutors,
    private val performanceManager: PerformanceManager,
    private val authStatusProvider: Provider<AuthStatusProvider>,
    private val userLocationProvider: Provider<UserLocationProvider>,
    private val cacheProvider: Provider<LocationCache>,
    appLifecycleDispatcher: AppLifecycleDispatcher
) : RxLocationManager {

    /**
     * Each provider is resolved on first use; the cache is in practice resolved during
     * construction, because init reads it.
     */
    private val authStatusLazy = lazy { authStatusProvider.get() }
    private val userLocationLazy = lazy { userLocationProvider.get() }
    private val locationCacheLazy = lazy { cacheProvider.get() }

    /**
     * Attributes for the r_geo performance trace that getCurrentLocation opens when location is
     * disabled.
     */
    private val requestParamsLazy = lazy { mapOf("timeout" to "2500") }
    private val requestParams: Map<String, String>
        get() = requestParamsLazy.value
    private val authStatus: AuthStatusProvider
        get() = authStatusLazy.value
    /**
     * Turns an HMS result into a Success only when it carries a last location, tagged ACTUAL,
     * marked as the device's own position and labelled HUAWEI_PROVIDER; otherwise it gives Empty.
     */
    private val huaweiResultMapper: Function<com.huawei.hms.location.LocationResult, LocationResult> =
        Function {
            it.lastLocation?.let {
                ExtendedLocation(it.latitude, it.longitude, GeoType.ACTUAL).apply { isMyLocation = true }.let {
                    LocationResult.Success(it, HUAWEI_PROVIDER)
                }
            } ?: LocationResult.Empty()
        }

    private val locationCache: LocationCache
        get() = locationCacheLazy.value

    /**
     * The single subscription to user location changes; once set, subscribeLocationChanges never
     * replaces it.
     */
    private var locationChangesSubscription: Disposable? = null
    private val userLocations: UserLocationProvider
        get() = userLocationLazy.value

    /**
     * readSystemLocation reads these in this order, so a GPS fix overrides a network fix when both
     * exist.
     */
    private val providerNames = arrayOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)

    /**
     * Back-fills the custom key only when the cache reports empty and no valid custom location is
     * stored, preferring the cached my-location over the user location.
     */
    private fun restoreCustomLocation() {
        // cache not empty or it contains valid custom location
        if (!locationCache.isEmpty() || locationCache.get("customlocationkey").isValid()) return
        //first try to restore my location to custom
        locationCache.get("mylocationkey").takeIf { it.isValid() }?.let {
            locationCache.save("customlocationkey", it)
            // Returning here keeps a valid my-location from being overwritten by the user
            // location.
            return
        }
        //then try to restore user location to custom
        locationCache.get("user_locationkey").takeIf { it.isValid() }?.let {
            locationCache.save("customlocationkey", it)
        }
    }

    /**
     * Replays the latest location to each new subscriber, which getCurrentLocation relies on for
     * take(1) and skip(1).
     */
    private val locationSubjectLazy = lazy { BehaviorSubject.create<ExtendedLocation>() }
    private val locationSubject: BehaviorSubject<ExtendedLocation>
        get() = locationSubjectLazy.value

    /**
     * Set while an HMS update stream is active and cleared when it terminates or location is
     * disabled; while it is non-null, onLocationChanged and setCustomLocation leave the subject
     * alone.
     */
    private var trackerLocationUpdates: Disposable? = null

    private val fusedLocationClientLazy = lazy { LocationServices.getFusedLocationProviderClient(ctx) }
    //region Huawei location services
    private val fusedLocationProviderClient: FusedLocationProviderClient
        get() = fusedLocationClientLazy.value

    fun getTrackerLocationUpdates() = trackerLocationUpdates

    /**
     * A non-null handle suppresses resolved-location pushes, and null lets renewLocationUpdates
     * start a new stream.
     */
    fun setTrackerLocationUpdates(trackerLocationUpdates: Disposable?) {
        this.trackerLocationUpdates = trackerLocationUpdates
    }
    //endregion

    init {
        //init location subject with cached my location or the default instance
        locationSubject.onNext(locationCache.get("mylocationkey") ?: ExtendedLocation.DEFAULT_INSTANCE)

        // All three location keys this class uses are marked for persistence.
        locationCache.setPersistenceKeys(setOf("mylocationkey", "customlocationkey", "user_locationkey"))

        // Returning to the foreground restarts HMS updates if they had stopped, or stops tracking
        // if location was turned off meanwhile.
        appLifecycleDispatcher.addObserver(object : AppLifecycleObserver() {
            override fun onAppForeground() {
                renewLocationUpdates()
            }
        })
    }

    private fun currentLocationObservable(): Observable<LocationResult> {
        // The fallback is computed when this method is called, not on subscription, and is emitted
        // as a single item.
        return Observable.just(fallbackLocationResult())
    }

    private fun fallbackLocationResult(): LocationResult {
        val location = resolveCurrentLocation()
        // A default location yields Empty rather than a Success.
        return if (location.isDefault) {
            LocationResult.Empty()
        } else {
            LocationResult.Success(location, FALL_BACK_PROVIDER)
        }
    }

    /**
     * Example: an unauthorised user with no cached my-location but a stored custom location gets
     * that custom location, marked as their own position.
     */
    private fun resolveCurrentLocation(): ExtendedLocation {
        // order by priority: user location (authorised) or my location -> custom location -> system location -> default
        val userLocation = when {
            authStatus.isAuthorised() -> {
                // The provider's object is switched to MANUAL before the cached user location is
                // tried as a fallback.
                userLocations.getLocation()?.apply { geoType = GeoType.MANUAL }
                ?: locationCache.get("user_locationkey")
            }
            else -> locationCache.get("mylocationkey")
        }
        val probableLocation = userLocation
                ?: locationCache.get("customlocationkey")
                ?: readSystemLocation()

        // Any location found is marked as the user's own; when nothing is found, the default
        // instance is returned unmarked.
        return probableLocation?.apply { isMyLocation = true } ?: ExtendedLocation.DEFAULT_INSTANCE
    }

    /**
     * Any exception, including a refused permission, is logged and yields null. An enabled provider
     * with no fix keeps the result of an earlier provider.
     */
    private fun readSystemLocation(): ExtendedLocation? {
        var location: ExtendedLocation? = null
        try {
            // The cast is nullable, so a missing service skips the lookup instead of throwing.
            val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (ctx.isAllowedLocation() && locationManager != null) {
                // the last enabled provider with a fix wins
                for (provider in providerNames) {
                    if (locationManager.isProviderEnabled(provider)) {
                        location = locationManager.getLastKnownLocation(provider)?.let {
                            ExtendedLocation(it.latitude, it.longitude)
                        } ?: location
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        return location
    }

    private fun subscribeLocationChanges() {
        // The lock lives in the companion object, so every instance of this class shares it.
        synchronized(locationChangesLock) {
            // Subscribes at most once; later calls do nothing while the subscription is stored.
            if (locationChangesSubscription == null) {
                // user location changes are treated as manual
                val disposable = userLocations.locationChanges()
                    .map { it.apply { geoType = GeoType.MANUAL } }
                    .subscribe { onLocationChanged(it) }
                locationChangesSubscription = disposable
            }
        }
    }

    private fun onLocationChanged(location: ExtendedLocation) {
        //first update persist user location in cache
        if (location.isValid()) {
            // Read before saving, so the check sees the custom location as it was before this
            // change.
            val customLocation = locationCache.get("customlocationkey")
            locationCache.save("user_locationkey", location)
            if (!customLocation.isValid()) //copy location to custom location if custom location invalid
                locationCache.save("customlocationkey", location)
        } else {
            //remove user location from cache
            locationCache.remove("user_locationkey")
        }

        //notify subscribers only while location updates are not running
        if (trackerLocationUpdates == null) {
            locationSubject.onNext(resolveCurrentLocation())
        }
    }

    /**
     * Locks this instance, so concurrent callers cannot interleave the restore with the emptiness
     * check.
     */
    @Synchronized
    override fun locationBeenInitialized(): Boolean {
        restoreCustomLocation()
        return !locationCache.isEmpty()
    }

    override fun getCurrentLocation(immediately: Boolean): Observable<LocationResult> {
        restoreCustomLocation()
        subscribeLocationChanges()

        // With location off, the r_geo trace is opened and closed at once with result denied, and
        // no live updates are started.
        if (!ctx.isLocationEnabled()) {
            performanceManager.startTrace("r_geo", requestParams)
            performanceManager.putAttributes("r_geo", mapOf("result" to "denied"))
            performanceManager.stopTrace("r_geo")

            // Only Success results are pushed into the subject; Empty is passed to the caller
            // unchanged.
            return currentLocationObservable().doOnNext { consumeResult(it) }
        }

        // Starts HMS tracking unless it is already running, so the subject can receive fresh
        // fixes.
        renewLocationUpdates()

        val currentLocation = locationSubject.map {
            // empty or default location gives an empty result
            if (it.isEmpty() || it.isDefault) LocationResult.Empty()
            else LocationResult.Success(it, HUAWEI_PROVIDER)
        }

        // immediately returns the replayed latest value; otherwise the replayed value is skipped
        // and the next emission is awaited for up to 5 seconds, and a timeout yields Empty.
        return if (immediately) {
            currentLocation.take(1)
        } else {
            //wait for first huawei location update with timeout
            currentLocation.skip(1L)
                .timeout(5L, TimeUnit.SECONDS)
                .onErrorReturn { LocationResult.Empty() }
                .take(1)
        }
    }

    /**
     * Starts, stops or keeps HMS tracking depending on whether location is enabled; the companion
     * lock makes the check-and-start atomic across instances.
     */
    fun renewLocationUpdates() {
        synchronized(renewLock) {
            if (!ctx.isLocationEnabled()) {
                Timber.d("location disabled")

                trackerLocationUpdates?.dispose()
                trackerLocationUpdates = null
            } else if (trackerLocationUpdates == null) {
                Timber.d("location started...")

                // The interval is in milliseconds, so fixes are requested about every five seconds
                // at high accuracy.
                val locationRequest = LocationRequest.create()
                    .setInterval(5000L)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

                // Updates start on the first looper yExecutors emits.
                trackerLocationUpdates = yExecutors.getLooperObservable()
                    .firstOrError()
                    .flatMapObservable {
                        fusedLocationProviderClient.startLocationUpdates(locationRequest, it)
                    }
                    .map(huaweiResultMapper)
                    .doOnError { Timber.e(it) }
                    .onErrorReturn { fallbackLocationResult() }
                    .doOnNext {
                        handleResult(it)
                    }
                    .doOnTerminate {
                        // Takes the same lock, so clearing cannot race a concurrent start.
                        synchronized(renewLock) { trackerLocationUpdates = null }
                    }
                    .subscribe()
            } else {
                Timber.d("location already enabled")
            }
        }
    }

    private fun consumeResult(result: LocationResult) {
        if (result is LocationResult.Success) {
            locationSubject.onNext(result.location)
        }
    }

    private fun handleResult(result: LocationResult) {
        // Only Success results update the subject and cache; Empty fixes are dropped.
        result.doOnSuccess { onLocationUpdated(it) }
    }

    private fun onLocationUpdated(it: LocationResult.Success) {
        //location updated callback. Update current location and save it
        Timber.d("location updated, provider: ${it.provider}, type: ${it.location.geoType.value}")
        locationSubject.onNext(it.location)

        // Persisted as my-location, so init and resolveCurrentLocation can use it later.
        locationCache.save("mylocationkey", it.location)
    }

    override fun setCustomLocation(extendedLocation: ExtendedLocation) {
        locationCache.save("customlocationkey", extendedLocation)

        // While tracking runs, the next fix drives the subject; otherwise the resolved location is
        // emitted, which may not be the custom one if a user or my-location outranks it.
        if (trackerLocationUpdates == null) {
            locationSubject.onNext(resolveCurrentLocation())
        }
    }

    override fun getCustomLocation(): ExtendedLocation? {
        return locationCache.get("customlocationkey")
    }

    /**
     * The same position as lastKnownLocation(), converted to the simpler Location model with its
     * geo type kept.
     */
    override val lastKnownLocation: com.selmetec.youla.location.common.data.model.Location? get() {
        return lastKnownLocation()?.let { com.selmetec.youla.location.common.data.model.Location(it.lat, it.lng, it.geoType) }
    }

    /**
     * Prefers the subject's latest non-default value and resolves from cache and system only when
     * it has none.
     */
    override fun lastKnownLocation(): ExtendedLocation? {
        return locationSubject.value?.takeIf { !it.isDefault }
        ?: resolveCurrentLocation()
    }

    override fun isSystemLocationEnabled(): Boolean {
        return ctx.isSystemLocationEnabled()
    }

    /**
     * Maps every subject emission, including the replayed one, to the Location model.
     */
    override val tracker: Observable<com.selmetec.youla.location.common.data.model.Location> get() {
        return locationTracker().map { com.selmetec.youla.location.common.data.model.Location(it.lat, it.lng, it.geoType) }
    }

    override fun locationTracker(): Observable<ExtendedLocation> {
        return locationSubject
    }

    companion object {

        private val renewLock = Any()

        private val locationChangesLock = Any()
    }
}
