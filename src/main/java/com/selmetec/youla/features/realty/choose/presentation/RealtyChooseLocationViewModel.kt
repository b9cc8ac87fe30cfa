/*
 * Drives a map screen where the user picks a location. Map, search and edit events arrive through
 * accept and change the current ExtendedLocation held in a BehaviorSubject, and that subject feeds
 * every address view state. Camera moves are reverse-geocoded, edited house numbers are geocoded
 * forward, and results from the search and subway screens come back through onActivityResult.
 * initData must be read in onInit or onRestoreState before anything touches the subject, since the
 * subject is seeded from it. Confirming the location stores it in the repository and loads
 * subways, then either opens subway selection or finishes with the form items.
 */
package com.selmetec.youla.features.realty.choose.presentation

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.R
import com.selmetec.youla.base.map.MapView.Camera
import com.selmetec.youla.base.map.MapView.PartialState
import com.selmetec.youla.base.map.MapView.Zoom
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.dynamic.data.FieldSchemaRxLoader
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem
import com.selmetec.youla.features.location.search.LocationSearchActivity
import com.selmetec.youla.features.location.subway.presentation.SubwayActivity
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationInit
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationRouteEvent
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationViewState
import com.selmetec.youla.location.ProductLocationRepository
import com.selmetec.youla.location.common.data.model.AddressDetails
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toExtendedLocation
import com.selmetec.youla.location.geo.api.domain.AddressMapper
import com.selmetec.youla.location.geo.api.domain.AddressParts
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AbsDynamicItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.getAddressString
import com.selmetec.youla.utils.ktx.toLocation
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class RealtyChooseLocationViewModel @Inject constructor(
        private val geoCoderInteractor: GeoCoderInteractor,
        private val locationRepository: ProductLocationRepository,
        private val fieldSchemaLoader: FieldSchemaRxLoader,
        private val addressMapper: AddressMapper,
        private val schedulersFactory: SchedulersFactory,
        private val resourceProvider: ResourceProvider
) : BaseVm<RealtyChooseLocationViewState>() {

    /**
     * Keys for disposables, one per request kind, so a repeated request of the same kind is stored
     * in the same slot.
     */
    companion object {
        private const val KEY_REQUEST_LOCATION_BY_ADDRESS = "KEY_REQUEST_LOCATION_BY_ADDRESS"
        private const val KEY_REQUEST_LOCATION_BY_CAMERA = "KEY_REQUEST_LOCATION_BY_CAMERA"
        private const val KEY_REQUEST_SUBWAYS = "KEY_REQUEST_SUBWAYS"
    }

    /**
     * Set from the Init or RestoreState bundle; any handler that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initData: RealtyChooseLocationInit
    /**
     * Set by a My Location tap; a user-driven camera move or any location passing through
     * updateAddressItems clears it, and onCameraLocationResolved copies it into isMyLocation.
     */
    private var myLocationRequested: Boolean = false

    /**
     * Created on first access and seeded with the start location marked as my location, so
     * initData must already be set; because of the default value the subject always holds a
     * location, which currentLocation relies on.
     */
    private val locationSubject: Lazy<BehaviorSubject<ExtendedLocation>> = lazy {
        createLocationSubject()
    }

    /**
     * Dispatches by event type; camera Idle and MovePaused both trigger reverse geocoding, and any
     * event type not listed is ignored.
     */
    override fun accept(event: UIEvent) {
        when {
            event is BaseUiEvent.Init -> onInit(event)
            event is BaseUiEvent.Back -> onBack(event)
            event is BaseUiEvent.ActivityResult -> onActivityResult(event)
            event is BaseUiEvent.SaveState -> onSaveState(event)
            event is BaseUiEvent.RestoreState -> onRestoreState(event)
            event is MapUiEvent.Init -> onMapInit(event)
            event is MapUiEvent.Camera.Idle -> requestLocationByCamera(event.position)
            event is MapUiEvent.Camera.MovePaused -> requestLocationByCamera(event.position)
            event is MapUiEvent.Camera.MoveStarted -> onCameraMoveStarted(event)
            event is MapUiEvent.MapClick -> onMapClick(event)
            event is MapUiEvent.MyLocationClick -> onMyLocationClick(event)
            event is MapUiEvent.MyLocationAccessUpdated -> onMyLocationAccessUpdated(event)
            event is RealtyChooseLocationUiEvent.AddressClick -> onAddressClick(event)
            event is RealtyChooseLocationUiEvent.MenuItemClick -> onMenuItemClick(event)
            event is RealtyChooseLocationUiEvent.LocationEditSendClick -> onLocationEditSendClick(event)
        }
    }

    private fun requestLocationByAddress(locationEditInfo: RealtyChooseLocationUiEvent.LocationEditSendClick) {
        val addressParts = AddressParts(
                locationEditInfo.house,
                locationEditInfo.block,
                "",
                locationEditInfo.building
        )
        // If the mapper cannot build a full address from the current location and the parts,
        // nothing is requested and no error is shown.
        val address = addressMapper.fullAddress(currentLocation, addressParts) ?: return

        // Runs on the work scheduler and delivers on main; a failure is logged and shown as the
        // generic error toast, leaving the current location unchanged.
        disposables[KEY_REQUEST_LOCATION_BY_ADDRESS] = geoCoderInteractor
                .locationByAddress(address)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::onLocationResolved) { error ->
                    Timber.e(error)
                    postEvent(Toast(resourceProvider.getString(R.string.default_error)))
                }
    }

    /**
     * The geocoded result takes cityId and isMyLocation from the current location before replacing
     * it, so those two fields survive a forward lookup.
     */
    private fun onLocationResolved(location: ExtendedLocation) {
        location.cityId = currentLocation.cityId
        location.isMyLocation = currentLocation.isMyLocation

        locationSubject.value.onNext(location)

        val latLng = location.toLocation()
        // A default location gets WORLD zoom, any other STREET zoom.
        val zoom = (if (location.isDefault) Zoom.WORLD else Zoom.STREET).value
        val cameraState = Camera.Position(CameraPosition(latLng, zoom, false)).let { PartialState.Camera(it) }

        postEvent(MapServiceEvent.UpdateState(cameraState))
    }

    /**
     * The !! holds because the subject is always created with a default value.
     */
    private val currentLocation: ExtendedLocation
        get() = locationSubject.value.value!!

    /**
     * Only user-driven moves cancel a pending My Location request and hide the keyboard;
     * programmatic camera moves keep the flag.
     */
    private fun onCameraMoveStarted(event: MapUiEvent.Camera.MoveStarted) {
        if (event.isUserTriggered) {
            myLocationRequested = false
            postEvent(HideSoftKeyboard())
        }
    }

    /**
     * Targets the current location either way; on restore no zoom is passed, on first init STREET
     * zoom.
     */
    private fun onMapInit(event: MapUiEvent.Init) {
        Camera.Position(CameraPosition(
                currentLocation.toLocation(),
                if (event.isRestore) null else Zoom.STREET.value,
                false
        )).let { PartialState.Camera(it) }.run {
            postEvent(MapServiceEvent.UpdateState(this))
        }
    }

    /**
     * Clears isMyLocation and only moves the camera; the address of the tapped point is looked up
     * later from the camera Idle or MovePaused event.
     */
    private fun onMapClick(event: MapUiEvent.MapClick) {
        locationSubject.value.onNext(currentLocation.copy(isMyLocation = false))

        Camera.Position(CameraPosition(event.location)).let { PartialState.Camera(it) }.run {
            postEvent(MapServiceEvent.UpdateState(this))
        }
    }

    private fun onMyLocationAccessUpdated(event: MapUiEvent.MyLocationAccessUpdated) {
        postEvent(HideSoftKeyboard())
    }

    /**
     * The flag is set before asking the map to jump to my location, so the reverse-geocoded result
     * of that move is marked isMyLocation.
     */
    private fun onMyLocationClick(event: MapUiEvent.MyLocationClick) {
        myLocationRequested = true

        postEvent(HideSoftKeyboard())
        postEvent(MapServiceEvent.UpdateState(PartialState.Camera(Camera.MyLocation())))
    }

    private val locationSubjectObservable: Observable<ExtendedLocation>
        get() = locationSubject.value

    /**
     * Opens search with both the current location and the start location from initData.
     */
    private fun onAddressClick(event: RealtyChooseLocationUiEvent.AddressClick) {
        postEvent(RealtyChooseLocationRouteEvent.ShowLocationSearch(
                currentLocation = currentLocation,
                startLocation = initData.startLocation
        ))
    }

    /**
     * Emits the current location with the typed house number first, so the view shows it at once,
     * then geocodes the full address; when details is null a new AddressDetails is built from the
     * house alone.
     */
    private fun onLocationEditSendClick(locationEditInfo: RealtyChooseLocationUiEvent.LocationEditSendClick) {
        postEvent(HideSoftKeyboard())

        (currentLocation.details
                ?.let {
                    currentLocation.copy(details = it.copy(streetNumber = locationEditInfo.house))
                }
                ?: currentLocation.copy(AddressDetails(locationEditInfo.house, null)))
                .also(locationSubject.value::onNext)

        requestLocationByAddress(locationEditInfo)
    }

    /**
     * Only the action_to_fix item is handled. Without a connection the same save-and-load steps
     * wait behind the snack bar's accept action, which does not check the connection again.
     */
    private fun onMenuItemClick(event: RealtyChooseLocationUiEvent.MenuItemClick) {
        if (event.itemId == R.id.action_to_fix) {
            if (event.isNetworkConnectionSuccess) {
                locationRepository.setProductLocation(currentLocation)
                requestSubways()
            } else {
                postEvent(
                        RealtyChooseLocationRouteEvent.ShowSnackBar(
                                message = resourceProvider.getString(com.selmetec.youla.core.R.string.no_connection_error),
                                onAccept = {
                                    locationRepository.setProductLocation(currentLocation)
                                    requestSubways()
                                }
                        )
                )
            }
        }
    }

    /**
     * Anything but RESULT_OK or an unknown request code is ignored; a missing extra in the
     * returned data also leads to no action.
     */
    private fun onActivityResult(event: BaseUiEvent.ActivityResult) {
        if (event.resultCode == Activity.RESULT_OK) {
            when (event.requestCode) {
                // subway selection screen
                SubwayActivity.REQUEST_CODE -> {
                    // The subway screen's item list is passed on unchanged as the final result,
                    // together with the category data from initData.
                    event.data
                            ?.getParcelableArrayListExtra<AbsDynamicItem>(SubwayActivity.EXTRA_ITEMS)
                            ?.let {
                                postEvent(
                                        RealtyChooseLocationRouteEvent.FinishWithResult(
                                                extraHomeButtonRes = R.drawable.ic_close_accent_24dp,
                                                isRoot = true,
                                                categoryTitle = initData.categoryTitle,
                                                categorySlug = initData.categorySlug,
                                                subCategorySlug = initData.subCategorySlug,
                                                items = it
                                        )
                                )
                            }
                }

                // address search screen
                LocationSearchActivity.REQUEST_CODE -> {
                    // The chosen location is pushed into the subject first, which makes the
                    // observer rebuild the view state; this branch also posts its own state with
                    // the street text and moves the camera with the same zoom rule as
                    // onLocationResolved.
                    event.data
                            ?.getParcelableExtra<ExtendedLocation?>(LocationSearchActivity.EXTRA_LOCATION)
                            ?.also(locationSubject.value::onNext)
                            ?.let { location ->
                                val viewState = buildViewState(location = location)
                                        .copy(street = location.getAddressString(false)?.toString().orEmpty())
                                val latLon = location.toLocation()
                                val zoom = (if (location.isDefault) Zoom.WORLD else Zoom.STREET).value
                                val cameraState = Camera.Position(CameraPosition(latLon, zoom, false)).let { PartialState.Camera(it) }

                                postViewState(viewState)
                                postEvent(MapServiceEvent.UpdateState(cameraState))
                            }
                }
            }
        }
    }

    /**
     * When the screen was opened to return a location, Back finishes with the current location
     * instead of navigating back.
     */
    private fun onBack(@Suppress("UNUSED_PARAMETER") event: BaseUiEvent.Back) =
            if (initData.isReturnLocation) {
                postEvent(RealtyChooseLocationRouteEvent.FinishWithLocationResult(currentLocation))
            } else {
                postEvent(BaseRouteEvent.Back())
            }

    /**
     * The bundle key is the class simple name, matching onSaveState, and a missing init value
     * throws on !!. observeLocationChanges is the first access to the subject, so the subject is
     * created here from the start location and its replay produces the first view state.
     */
    private fun onInit(event: BaseUiEvent.Init) {
        initData = event
                .bundle.tiramisuSupportGetParcelable(RealtyChooseLocationInit::class.simpleName, RealtyChooseLocationInit::class.java)!!

        observeLocationChanges()

        postEvent(RealtyChooseLocationRouteEvent.ShowFragment(initData.startLocation.toLocation()))
    }

    /**
     * initData is read before the subject is touched, so the lazy subject is seeded from it and
     * then at once replaced by the saved location. The saved view state is posted first;
     * subscribing afterwards replays the restored location and posts a state rebuilt from it.
     */
    private fun onRestoreState(event: BaseUiEvent.RestoreState) {
        with(event) {
            initData = bundle.tiramisuSupportGetParcelable(RealtyChooseLocationInit::class.simpleName, RealtyChooseLocationInit::class.java)!!

            locationSubject.value.onNext(bundle.tiramisuSupportGetParcelable(ExtendedLocation::class.simpleName, ExtendedLocation::class.java)!!)

            postViewState(bundle.tiramisuSupportGetParcelable(RealtyChooseLocationViewState::class.simpleName, RealtyChooseLocationViewState::class.java)!!)

            observeLocationChanges()

            postEvent(RealtyChooseLocationRouteEvent.ShowFragment(initData.startLocation.toLocation()))
        }
    }

    /**
     * Writes under the same simple-name keys that onRestoreState reads; viewStateProcessor must
     * already hold a Parcelable view state, or the !! or the cast throws.
     */
    private fun onSaveState(event: BaseUiEvent.SaveState) {
        with(event) {
            bundle.putParcelable(RealtyChooseLocationInit::class.simpleName, initData)
            bundle.putParcelable(ExtendedLocation::class.simpleName, currentLocation)
            bundle.putParcelable(RealtyChooseLocationViewState::class.simpleName, viewStateProcessor.value!! as Parcelable)
        }
    }

    // Uses the typed getParcelable on API 33+ and the legacy one below it
    private fun <T : Parcelable> Bundle.tiramisuSupportGetParcelable(key: String?, clazz: Class<T>): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(key, clazz)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<T>(key)
            }

    /**
     * Flattens whatever the loader emits and collects it into one list, so the callback receives a
     * single list even if several batches arrive. Loading is shown on subscribe and hidden after
     * success or error.
     */
    private fun requestSubways() {
        disposables[KEY_REQUEST_SUBWAYS] = fieldSchemaLoader
                .getSubwayItems(initData.items, currentLocation.lat, currentLocation.lng)
                .flatMap { Observable.fromIterable(it) }
                .toList()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe(
                        ::onSubwaysLoaded,
                        ::onSubwaysError
                )
    }

    /**
     * An empty subway list skips the subway screen and finishes at once with the form items,
     * including the address item updated by updateAddressItems.
     */
    private fun onSubwaysLoaded(items: List<SubwayItem>) =
            if (items.isNotEmpty()) {
                postEvent(RealtyChooseLocationRouteEvent.ShowSubwayActivity(initData.items, items))
            } else {
                postEvent(
                        RealtyChooseLocationRouteEvent.FinishWithResult(
                                extraHomeButtonRes = R.drawable.ic_close_accent_24dp,
                                isRoot = true,
                                categoryTitle = initData.categoryTitle,
                                categorySlug = initData.categorySlug,
                                subCategorySlug = initData.subCategorySlug,
                                items = initData.items as ArrayList<AbsDynamicItem>
                        )
                )
            }

    /**
     * The snack bar retries the whole subway request; the error is printed to the stack trace, not
     * sent to Timber.
     */
    private fun onSubwaysError(error: Throwable) {
        error.printStackTrace()

        postEvent(
                RealtyChooseLocationRouteEvent.ShowSnackBar(
                        message = resourceProvider.getString(com.selmetec.youla.core.R.string.error_try_later),
                        onAccept = { requestSubways() }
                )
        )
    }

    /**
     * A default camera target is not looked up. The query point keeps the current isMyLocation,
     * but the emitted result takes it from myLocationRequested instead.
     */
    private fun requestLocationByCamera(newPosition: CameraPosition) {
        if (newPosition.target.isDefault) return

        disposables[KEY_REQUEST_LOCATION_BY_CAMERA] = geoCoderInteractor
                .locationByGeo(newPosition.target.toExtendedLocation().copy(isMyLocation = currentLocation.isMyLocation))
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                        ::onCameraLocationResolved,
                        ::onCameraLocationError
                )
    }

    /**
     * Example: after a My Location tap the flag is true, so the result is marked as my location;
     * after a user drag the flag was cleared, so it is not.
     */
    private fun onCameraLocationResolved(location: ExtendedLocation) {
        locationSubject.value.onNext(location.copy(isMyLocation = myLocationRequested))
    }

    /**
     * Only a toast is shown; the error is not logged and the current location stays.
     */
    private fun onCameraLocationError(error: Throwable) {
        postEvent(Toast(resourceProvider.getString(R.string.default_error)))
    }

    /**
     * The single observer that turns every subject value into a view state. Because the source is
     * a subject, subscribeOn affects only the replay of the current value on subscribe; later
     * values run doOnNext and map on the thread that called onNext, and only postViewState is
     * moved to main.
     */
    private fun observeLocationChanges() {
        disposables += locationSubjectObservable
                .doOnNext(::updateAddressItems)
                .map(::mapLocationToViewState)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::postViewState)
    }

    /**
     * Writes each location into the form's AddressItem with slug address, mutating the objects in
     * initData.items in place, so the items later passed to ShowSubwayActivity or FinishWithResult
     * carry the latest coordinates and description. It also clears myLocationRequested on every
     * emission.
     */
    private fun updateAddressItems(location: ExtendedLocation) {
        myLocationRequested = false

        if (initData.items.isNotEmpty()) {
            initData.items
                    .filter { it is AddressItem && it.slug == "address" }
                    .map { it as AddressItem }
                    .forEach {
                        it.longitude = location.lng
                        it.latitude = location.lat
                        it.setContent(location.description)
                    }
        }
    }

    private fun mapLocationToViewState(location: ExtendedLocation) = buildViewState(location)

    private fun createLocationSubject(): BehaviorSubject<ExtendedLocation> =
            BehaviorSubject.createDefault(initData.startLocation.copy(isMyLocation = true))

    /**
     * Joins locality and street with a comma, skipping blank parts: locality Kazan and street
     * Baumana give "Kazan, Baumana", a blank locality gives "Baumana", and both blank give an
     * empty string. house is the raw streetNumber and may be null, and editing is allowed only
     * when the screen does not return a location.
     */
    private fun buildViewState(location: ExtendedLocation): RealtyChooseLocationViewState {
        val addressBuilder = StringBuilder()

        if (!location.locality.isNullOrBlank()) {
            addressBuilder.append(location.locality)
        }

        location.details
                ?.street
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    if (addressBuilder.isNotEmpty()) {
                        addressBuilder.append(", ")
                    }
                    addressBuilder.append(location.details!!.street)
                }

        val address = addressBuilder.toString()
        val house = location.details?.streetNumber
        val canEdit = !initData.isReturnLocation

        return RealtyChooseLocationViewState(address, house, canEdit)
    }
}
