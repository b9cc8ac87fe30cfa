/*
 * Drives a map screen where the user picks a realty location. UI events enter through accept, and
 * every location change goes into locationSubject, whose subscription writes the coordinates into
 * the address items of the init data and turns each value into a view state. Camera stops trigger
 * reverse geocoding and typed house details trigger forward geocoding; both feed results back into
 * the subject and move the camera through MapServiceEvent. onInit or onRestoreState must run
 * first, because init is read with !! throughout and the subject's default value is built from
 * init.startLocation. Confirming the point saves it to the product location repository and loads
 * subway items, which either opens subway selection or finishes with the collected items.
 */
package com.selmetec.youla.realty.choose.presentation

import android.app.Activity
import android.app.Application
import android.os.Build
import com.selmetec.youla.R
import com.selmetec.youla.activities.SubwayActivity
import com.selmetec.youla.activities.location.LocationSearchActivity
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.geo.data.model.AddressParts
import com.selmetec.youla.geo.data.model.isDefault
import com.selmetec.youla.geo.data.model.toExtendedLocation
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor
import com.selmetec.youla.geo.domain.mapper.AddressMapper
import com.selmetec.youla.loader.FieldSchemaRxLoader
import com.selmetec.youla.location.ProductLocationRepository
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.dynamic.AbsDynamicItem
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem
import com.selmetec.youla.models.entity.AddressDetails
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.HideSoftKeyboard
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.realty.choose.data.RealtyChooseLocationInit
import com.selmetec.youla.realty.choose.data.RealtyChooseLocationRouteEvent
import com.selmetec.youla.realty.choose.data.RealtyChooseLocationViewState
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getAddressString
import com.selmetec.youla.utils.ktx.toLocation
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Geocoding runs in both directions through geoCoderInteractor, and fieldSchemaLoader provides the
 * subway list. Each request is stored in disposables under one of the companion keys.
 */
class RealtyChooseLocationViewModel @Inject constructor(
        private val geoCoderInteractor: GeoCoderInteractor,
        private val locationRepository: ProductLocationRepository,
        private val fieldSchemaLoader: FieldSchemaRxLoader,
        private val addressMapper: AddressMapper,
        private val schedulers: SchedulersFactory,
        private val resourceProvider: ResourceProvider,
        private val application: Application
) : BaseVm<RealtyChooseLocationViewState>() {
    /**
     * Each key names one kind of request in disposables, so a request of that kind is stored under
     * the same slot every time.
     */
    companion object {
        private const val KEY_REQUEST_SUBWAYS = "KEY_REQUEST_SUBWAYS"
        private const val KEY_REQUEST_LOCATION_BY_CAMERA = "KEY_REQUEST_LOCATION_BY_CAMERA"
        private const val KEY_REQUEST_LOCATION_BY_ADDRESS = "KEY_REQUEST_LOCATION_BY_ADDRESS"
    }

    /**
     * The subject is created lazily so init can be assigned before its default is computed. The
     * default is the start location marked as my location. On restore, the subject is first
     * created at the onNext call, after init has been read, so the default is built and then
     * replaced by the saved location.
     */
    private val locationSubject: BehaviorSubject<ExtendedLocation> by lazy { BehaviorSubject.createDefault(init!!.startLocation.copy(isMyLocation = true)) }
    /**
     * The subject always holds a value because it starts with a default, so the !! here only fails
     * if the subject itself cannot be built, for example when init is null.
     */
    private val location get() = locationSubject.value!!
    private var init: RealtyChooseLocationInit? = null
    /**
     * Set by the my-location button and cleared by a user-started camera move or by any new
     * location. The next reverse-geocode result copies it into isMyLocation.
     */
    private var myLocationRequested = false

    /**
     * Idle and MovePaused both start reverse geocoding, so a slow drag can geocode several times
     * before the camera settles.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> onInit(event)
            is BaseUiEvent.Back -> onBack(event)
            is BaseUiEvent.ActivityResult -> onActivityResult(event)
            is BaseUiEvent.SaveState -> onSaveState(event)
            is BaseUiEvent.RestoreState -> onRestoreState(event)
            is MapUiEvent.Init -> onMapInit(event)
            is MapUiEvent.MyLocationAccessUpdated -> onMyLocationAccessUpdated(event)
            is MapUiEvent.Camera.Idle -> loadLocationByCamera(event.position)
            is MapUiEvent.Camera.MovePaused -> loadLocationByCamera(event.position)
            is MapUiEvent.Camera.MoveStarted -> onCameraMoveStarted(event)
            is MapUiEvent.MapClick -> onMapClick(event)
            is MapUiEvent.MyLocationClick -> onMyLocationClick(event)
            is RealtyChooseLocationUiEvent.AddressClick -> onAddressClick(event)
            is RealtyChooseLocationUiEvent.MenuItemClick -> onMenuItemClick(event)
            is RealtyChooseLocationUiEvent.LocationEditSendClick -> onLocationEditSendClick(event)
        }
    }

    private fun onInit(event: BaseUiEvent.Init){
        val bundle = event.bundle
        // From API 33 the typed getParcelable overload is used. The key is the class's simple
        // name, the same key onSaveState writes.
        init = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(RealtyChooseLocationInit::class.java.simpleName, RealtyChooseLocationInit::class.java)
        } else {
            bundle.getParcelable<RealtyChooseLocationInit>(RealtyChooseLocationInit::class.java.simpleName)
        }
        // The subscription is made before the fragment is shown, and the BehaviorSubject replays
        // its current value to it, so the start location produces a view state at once.
        subscribeToLocation()
        postEvent(RealtyChooseLocationRouteEvent.ShowFragment(init!!.startLocation.toLocation()))
    }

    private fun onRestoreState(event: BaseUiEvent.RestoreState) {
        val bundle = event.bundle
        val sdkInt = Build.VERSION.SDK_INT
        init = if (sdkInt >= 33) {
            bundle.getParcelable(RealtyChooseLocationInit::class.java.simpleName, RealtyChooseLocationInit::class.java)
        } else {
            bundle.getParcelable<RealtyChooseLocationInit>(RealtyChooseLocationInit::class.java.simpleName)
        }
        // The restored location is pushed before subscribeToLocation runs, so the new
        // subscription's first value is the saved point and not the start-location default.
        locationSubject.onNext((if (sdkInt >= 33) {
            bundle.getParcelable(ExtendedLocation::class.java.simpleName, ExtendedLocation::class.java)
        } else {
            bundle.getParcelable<ExtendedLocation>(ExtendedLocation::class.java.simpleName)
        })!!)
        // The saved view state is posted right away. The subscription below then posts a state
        // computed from the restored location once it delivers on the main scheduler.
        postViewState(if (sdkInt >= 33) {
            bundle.getParcelable(RealtyChooseLocationViewState::class.java.simpleName, RealtyChooseLocationViewState::class.java)
        } else {
            bundle.getParcelable<RealtyChooseLocationViewState>(RealtyChooseLocationViewState::class.java.simpleName)
        })
        subscribeToLocation()
        postEvent(RealtyChooseLocationRouteEvent.ShowFragment(init!!.startLocation.toLocation()))
    }

    private fun onSaveState(event: BaseUiEvent.SaveState) {
        val bundle = event.bundle
        bundle.putParcelable(RealtyChooseLocationInit::class.java.simpleName, init)
        // These keys and types mirror the reads in onRestoreState, so changing one side requires
        // changing the other.
        bundle.putParcelable(ExtendedLocation::class.java.simpleName, locationSubject.value!!)
        bundle.putParcelable(RealtyChooseLocationViewState::class.java.simpleName, viewStateProcessor.value)
    }


    private fun onActivityResult(event: BaseUiEvent.ActivityResult) {
        // Only RESULT_OK is handled, so a cancelled subway selection or search leaves the screen
        // unchanged.
        if (event.resultCode == Activity.RESULT_OK) {
            when(event.requestCode) {
                // subway selection
                300 -> {
                    if (event.data != null) {
                        // A missing extra returns quietly. Otherwise the chosen stations become
                        // the item list of the finish result, along with the category data from
                        // init.
                        val subwayItems = event.data!!.getParcelableArrayListExtra<AbsDynamicItem>(SubwayActivity.EXTRA_ITEMS) ?: return
                        postEvent(RealtyChooseLocationRouteEvent.FinishWithResult(
                                R.drawable.ic_close_accent_24dp,
                                true,
                                init!!.categoryTitle,
                                init!!.categorySlug,
                                init!!.subCategorySlug,
                                subwayItems
                        ))
                    }
                }
                // location search
                500 -> {
                    if (event.data != null) {
                        val location: ExtendedLocation = event.data!!.getParcelableExtra(LocationSearchActivity.EXTRA_LOCATION) ?: return
                        locationSubject.onNext(location)
                        // The search result's full address string replaces the first field of the
                        // computed view state, which is the street text. A null address gives an
                        // empty string.
                        postViewState(toViewState(location).copy(location.getAddressString(false)?.toString() ?: ""))
                        // A default location is shown at world zoom and any other location at
                        // street zoom, the same rule requestLocationByAddress uses.
                        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.Position(
                                CameraPosition(
                                        location.toLocation(),
                                        if (location.isDefault()) MapView.Zoom.WORLD.value else MapView.Zoom.STREET.value,
                                        false
                                )))))
                    }
                }
            }
        }
    }

    private fun onBack(event: BaseUiEvent.Back) {
        // When the caller asked for a location back, Back finishes with the current location
        // instead of a plain back navigation.
        if (init!!.isReturnLocation) {
            postEvent(RealtyChooseLocationRouteEvent.FinishWithLocationResult(location))
        } else {
            postEvent(BaseRouteEvent.Back())
        }
    }

    /**
     * The search screen gets both the current point and the original start location.
     */
    private fun onAddressClick(event: RealtyChooseLocationUiEvent.AddressClick) {
        postEvent(
            RealtyChooseLocationRouteEvent.ShowLocationSearch(
                locationSubject.value!!,
                init!!.startLocation
            )
        )
    }

    private fun onMenuItemClick(event: RealtyChooseLocationUiEvent.MenuItemClick) {
        // Only action_to_fix is handled. Connectivity comes from the event rather than being
        // checked here. Both branches save the location before loading subways, because
        // loadSubways reads coordinates from the current location.
        if (event.itemId == R.id.action_to_fix) {
            if (event.isNetworkConnectionSuccess) {
                locationRepository.setProductLocation(locationSubject.value!!)
                loadSubways()
            } else {
                postEvent(
                    RealtyChooseLocationRouteEvent.ShowSnackBar(
                    resourceProvider.getString(com.selmetec.youla.base.resources.R.string.no_connection_error)
                ) {
                    // Retry saves the location and loads subways. A failed load offers its own
                    // retry.
                    locationRepository.setProductLocation(locationSubject.value!!)
                    loadSubways()
                })
            }
        }

    }

    private fun onLocationEditSendClick(event: RealtyChooseLocationUiEvent.LocationEditSendClick) {
        postEvent(HideSoftKeyboard())
        // With existing details, only house is replaced and the other detail fields are kept.
        // Without details, a new AddressDetails is built with the house and null.
        if (location.details != null) {
            locationSubject.onNext(
                location.copy(
                details = location.details!!.copy(
                    house = event.house
            ))) } else {
            locationSubject.onNext(
                location.copy(AddressDetails(event.house, null)))
        }
        // Runs after the onNext calls above, so the address is built from the location that
        // already holds the new house.
        requestLocationByAddress(event)
    }

    /**
     * Методы работы с картой
     */
    private fun onMapInit(event: MapUiEvent.Init) {
        // Centers on the current location. A restored map gets a null zoom and a fresh one gets
        // street zoom.
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.Position(CameraPosition(
                location.toLocation(),
                if (event.isRestore) null else MapView.Zoom.STREET.value,
                false
        )))))
    }

    private fun onMapClick(event: MapUiEvent.MapClick) {
        // Only the my-location mark changes here. The new address comes later, when the camera
        // settles at the clicked point and loadLocationByCamera geocodes it.
        locationSubject.onNext(location.copy(isMyLocation = false))
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.Position(
                CameraPosition(
                        event.location
                )))))
    }

    private fun onCameraMoveStarted(event: MapUiEvent.Camera.MoveStarted) {
        // Camera moves started by code leave the flag alone, so the move requested by the
        // my-location button still tags its geocoded result.
        if (event.isUserTriggered) {
            myLocationRequested = false
            postEvent(HideSoftKeyboard())
        }
    }

    private fun onMyLocationAccessUpdated(event: MapUiEvent.MyLocationAccessUpdated) {
        postEvent(HideSoftKeyboard())
    }

    private fun onMyLocationClick(event: MapUiEvent.MyLocationClick) {
        // The flag is set before the camera moves. When the camera idles at the user's position,
        // the reverse-geocode result is tagged as my location.
        myLocationRequested = true
        postEvent(HideSoftKeyboard())
        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.MyLocation())))
    }
    // ---------------------------------------------------------- //

    private fun loadLocationByCamera(newPosition: CameraPosition) {
        // A camera target that is still the default location is skipped, so no geocoding happens
        // for it.
        if (newPosition.target.isDefault()) return

        // Example: tapping my location sets the flag to true; the camera idles, the result arrives
        // with isMyLocation true, and the subject's doOnNext resets the flag. A later drag then
        // produces false. On failure a toast is shown and the location stays as it was.
        disposables.set(KEY_REQUEST_LOCATION_BY_CAMERA, geoCoderInteractor.locationByGeo(
                newPosition.target.toExtendedLocation().copy(isMyLocation = location.isMyLocation)
        )
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe({ location -> locationSubject.onNext(location.copy(isMyLocation = myLocationRequested)) },
                        { postEvent(Toast(resourceProvider.getString(2131951915))) }
                ))
    }

    /**
     * The flattened items are gathered into one list. Loading is shown on subscribe and hidden
     * after success or error.
     */
    internal fun loadSubways() {
        disposables.set(KEY_REQUEST_SUBWAYS, fieldSchemaLoader.getSubwayItems(
                application.applicationContext,
                init!!.items,
                location.lat,
                location.lng)
                .flatMap { Observable.fromIterable(it) }
                .toList()
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe({
                    // A non-empty station list opens subway selection with the init items. An
                    // empty list finishes at once and returns the init items as the result.
                    if (it.isNotEmpty()) {
                        postEvent(RealtyChooseLocationRouteEvent.ShowSubwayActivity(
                                init!!.items,
                                it
                        ))
                    } else {
                        postEvent(
                                RealtyChooseLocationRouteEvent.FinishWithResult(
                                R.drawable.ic_close_accent_24dp,
                                true,
                                init!!.categoryTitle,
                                init!!.categorySlug,
                                init!!.subCategorySlug,
                                init!!.items as ArrayList<AbsDynamicItem>
                        ))
                    }
                }, { e ->
                    e.printStackTrace()
                    // The snackbar's retry calls loadSubways again, which stores the new request
                    // under the same key.
                    postEvent(RealtyChooseLocationRouteEvent.ShowSnackBar(
                            resourceProvider.getString(2131953282)
                    ) { loadSubways() })
                })
        )
    }

    private fun subscribeToLocation() {
        disposables += locationSubject
                .doOnNext {
                    // The flag is cleared on every new location, after loadLocationByCamera has
                    // already read it for the value it emits.
                    myLocationRequested = false
                    if(init!!.items.isNotEmpty()) {
                        // Only AddressItem entries with slug "address" get the new coordinates and
                        // description. They are changed in place, so the later subway and finish
                        // events carry the chosen point inside init.items.
                        init!!.items
                                .filter { it is AddressItem && it.slug == "address" }
                                .map { it as AddressItem }
                                .forEach { item ->
                                    item.longitude = it.lng
                                    item.latitude = it.lat
                                    item.content = it.description
                                }
                    }
                }
                .map { toViewState(it) }
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe { state -> postViewState(state) }
    }

    private fun toViewState(location: ExtendedLocation): RealtyChooseLocationViewState {
        // Locality and street are joined with ", ", and blank parts are skipped. Example: locality
        // "Kazan" and street "Baumana" give "Kazan, Baumana"; a blank locality gives just
        // "Baumana"; both blank give "".
        val street = StringBuilder().apply {
            if (location.locality?.isNotBlank() == true) {
                append(location.locality)
            }
            if (location.details?.street?.isNotBlank() == true) {
                if (isNotEmpty()) {
                    append(", ")
                }

                append(location.details!!.street)
            }
        }.toString()
        // The third field is the inverse of isReturnLocation.
        return RealtyChooseLocationViewState(
                street,
                location.details?.streetNumber,
                !init!!.isReturnLocation
        )
    }

    private fun requestLocationByAddress(event: RealtyChooseLocationUiEvent.LocationEditSendClick) {
        // House, block and building come from the edit event; the third part is passed as an empty
        // string.
        val addressParts = AddressParts(event.house, event.block, "", event.building)
        val address = addressMapper.fullAddress(location, addressParts)
        // When the mapper returns null, no forward geocoding request is made and the location
        // keeps only the edited house.
        address?.let {
            disposables.set(KEY_REQUEST_LOCATION_BY_ADDRESS,
                geoCoderInteractor.locationByAddress(address)
                    .subscribeOn(schedulers.work)
                    .observeOn(schedulers.main)
                    .subscribe({ it ->
                        it.cityId = location.cityId
                        it.isMyLocation = location.isMyLocation
                        locationSubject.onNext(it)
                        // The camera follows the geocoded point: world zoom for a default
                        // location, street zoom otherwise. On failure a toast is shown.
                        postEvent(MapServiceEvent.UpdateState(MapView.PartialState.Camera(MapView.Camera.Position(CameraPosition(
                                it.toLocation(),
                                if (it.isDefault()) MapView.Zoom.WORLD.value else MapView.Zoom.STREET.value,
                                false
                        )))))
                    }, { postEvent(Toast(resourceProvider.getString(2131951915))) })
            )
        }
    }
}
