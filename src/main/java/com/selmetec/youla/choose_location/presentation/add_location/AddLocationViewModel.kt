/*
 * Drives the add-location screen by turning UI and map events into new AddLocationViewState copies
 * or one-shot events, and finishes with a ChooseLocationResult once a geocoder lookup succeeds.
 * Each handler reads the latest state through currentState(), so a state must already have been
 * posted, normally by Init or RestoreState. The apply button runs in three steps: blank text
 * disables it, text mode switches to the map, and map mode geocodes the current location. Camera
 * events keep currentLocation in step with the map, so the lookup uses the point where the camera
 * stopped.
 */
package com.selmetec.youla.choose_location.presentation.add_location

import android.os.Build

import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.choose_location.presentation.add_location.event.AddLocationUiEvent
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationRouteEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toLocation
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.getAddressString

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class AddLocationViewModel @Inject constructor(
    private val geoCoderInteractor: GeoCoderInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider
) : BaseVm<AddLocationViewState>() {
    /**
     * Camera pauses and idles are handled alike, and events of any other type fall to else and are
     * ignored.
     */
    override fun accept(event: UIEvent?) = when (event) {
        is BaseUiEvent.Init -> handleInit(event)
        is BaseUiEvent.Back -> navigateBack()
        is BaseUiEvent.SaveState -> saveState(event)
        is BaseUiEvent.RestoreState -> restoreState(event)
        is AddLocationUiEvent.Click.SearchClick -> handleSearchClick()
        is AddLocationUiEvent.Click.ApplyBtnClick -> onApplyClick()
        is AddLocationUiEvent.AfterTextChange -> onAddressTextChanged(event)
        is AddLocationUiEvent.TooltipDismissed -> hideTooltip()
        is YUIEvent.ClearSearch -> clearSearch()

        is MapUiEvent.Init -> handleMapInit(event)
        is MapUiEvent.MyLocationClick -> handleMyLocationClick()
        is MapUiEvent.Camera.MovePaused -> updateCameraPosition(event.position)
        is MapUiEvent.Camera.Idle -> updateCameraPosition(event.position)
        is MapUiEvent.MapClick -> handleMapClick(event)

        else -> Unit
    }

    /**
     * Unlike most user-driven changes, this marks the state with shouldBeHandled = false, since
     * only the location moved.
     */
    private fun updateCameraPosition(newPosition: CameraPosition) {
        postViewState(currentState().copy(
            currentLocation = newPosition.target,
            shouldBeHandled = false
        ))
    }

    /**
     * Пустой адрес блокирует кнопку, в режиме ввода текста клик переключает на карту,
     * иначе запрашивается локация
     */
    private fun onApplyClick() = when {
        currentState().addressText.isBlank() -> {
            postViewState(currentState().copy(
                applyBtnEnabled = false,
                shouldBeHandled = true
            ))
        }

        currentState().editMode == EditMode.TEXT -> {
            postViewState(currentState().copy(
                editMode = EditMode.MAP,
                shouldBeHandled = true
            ))
        }

        else -> requestLocation()
    }

    private fun navigateBack() {
        postEvent(HideSoftKeyboard())
        postEvent(BaseRouteEvent.Back())
    }

    private fun clearSearch() {
        postViewState(currentState().copy(
            addressText = "",
            editMode = EditMode.TEXT,
            applyBtnEnabled = false,
            shouldBeHandled = true
        ))
    }

    private fun onAddressTextChanged(event: AddLocationUiEvent.AfterTextChange) {
        val text = event.editable.toString()
        // shouldBeHandled is true only when the enabled flag flips. For example, typing "ab" after
        // "a" keeps it false, while deleting the last character sets it true. Any typing also
        // switches to text mode.
        val btnEnabled = !text.isBlank()
        postViewState(currentState().copy(
            addressText = text,
            editMode = EditMode.TEXT,
            applyBtnEnabled = btnEnabled,
            shouldBeHandled = currentState().applyBtnEnabled != btnEnabled
        ))
    }

    private fun handleInit(event: BaseUiEvent.Init) {
        val bundle = event.bundle
        // Проинитить стейт начальными значениями
        val extendedLocation: ExtendedLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launch bundle must hold an ExtendedLocation under its class's simple name, or
            // the !! throws. The typed overload of getParcelable is used from API 33.
            bundle.getParcelable(ExtendedLocation::class.simpleName, ExtendedLocation::class.java)!!
        } else {
            bundle.getParcelable(ExtendedLocation::class.simpleName)!!
        }

        // A location with no address text yields an empty string, so the apply button starts
        // disabled; the screen always opens in map mode with the tooltip marked as shown.
        val addressString = extendedLocation.getAddressString(false)?.toString().orEmpty()
        postViewState(AddLocationViewState(
            currentLocation = extendedLocation.toLocation(),
            addressText = addressString,
            tooltipShowed = true,
            editMode = EditMode.MAP,
            applyBtnEnabled = addressString.isNotBlank()
        ))
    }

    /**
     * A tap only moves the camera; currentLocation catches up later through the camera events.
     */
    private fun handleMapClick(event: MapUiEvent.MapClick) {
        postEvent(MapServiceEvent.UpdateState(
            MapView.PartialState.Camera(MapView.Camera.Position(CameraPosition(target = event.location)))
        ))
    }

    private fun handleMapInit(event: MapUiEvent.Init) {
        // A null zoom on restore keeps the map's own zoom. Otherwise a default location opens at
        // world zoom and any other location at street zoom.
        val zoom = if (event.isRestore) null else if (currentState().currentLocation.isDefault) MapView.Zoom.WORLD.value else MapView.Zoom.STREET.value
        postEvent(MapServiceEvent.UpdateState(
            MapView.PartialState.Camera(
                MapView.Camera.Position(CameraPosition(currentState().currentLocation, zoom, false))
            )
        ))
    }

    private fun handleMyLocationClick() {
        postEvent(MapServiceEvent.UpdateState(
            MapView.PartialState.Camera(MapView.Camera.MyLocation(MapView.Zoom.STREET.value))
        ))
    }

    private fun hideTooltip() {
        postViewState(
            currentState().copy(
                tooltipShowed = false,
                shouldBeHandled = false
            )
        )
    }

    private fun restoreState(event: BaseUiEvent.RestoreState) {
        val bundle = event.bundle
        val stateFromBundle: AddLocationViewState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The saved state must be under the same key that saveState writes. After restore the
            // button is re-enabled and loading is cleared, so a lookup that was running when the
            // state was saved can be retried.
            bundle.getParcelable(AddLocationViewState::class.simpleName, AddLocationViewState::class.java)!!
        } else {
            bundle.getParcelable(AddLocationViewState::class.simpleName)!!
        }

        postViewState(
            stateFromBundle.copy(
                applyBtnEnabled = true,
                shouldBeHandled = true,
                isLoading = false
            )
        )
    }

    private fun saveState(event: BaseUiEvent.SaveState) {
        // The whole current state, including isLoading, is stored under the class's simple name.
        event.bundle.putParcelable(
            AddLocationViewState::class.simpleName,
            currentState()
        )
    }

    private fun handleSearchClick() {
        postViewState(currentState().copy(
            editMode = EditMode.TEXT,
            shouldBeHandled = true
        ))
    }

    private fun requestLocation() {
        // doOnSubscribe posts the loading state before the lookup starts. The geocoder gets the
        // current camera target, and its result is handled on the main scheduler.
        disposables.set(KEY_REQUEST_LOCATION, geoCoderInteractor
            .locationByGeo(ExtendedLocation(currentState().currentLocation))
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { onRequestStarted() }
            .subscribeBy(
                onError = { onRequestError(it) },
                onSuccess = { onLocationReceived(it) }
            ))
    }

    private fun onLocationReceived(it: ExtendedLocation) {
        // The geocoder's description is preferred, with shortDescription used when it is null or
        // blank. For example, a description of "" and a shortDescription of "Main St" gives "Main
        // St".
        val shortDescription = it.description.takeIf { !it.isNullOrBlank() } ?: it.shortDescription
        // The result keeps the camera coordinates rather than the geocoded ones, and it carries
        // the user's typed text as manualAddress.
        val location =  ExtendedLocation(currentState().currentLocation)
        location.description = shortDescription
        location.manualAddress = currentState().addressText
        postEvent(
            ChooseLocationRouteEvent.FinishWithActivityResult(
                ChooseLocationResult(
                    location,
                    true,
                    null
                )
            )
        )
    }

    private fun onRequestStarted() {
        // Switches to map mode with the button disabled and loading shown while the lookup runs.
        postViewState(currentState().copy(
            editMode = EditMode.MAP,
            applyBtnEnabled = false,
            shouldBeHandled = true,
            isLoading = true
        ))
    }

    private fun onRequestError(it: Throwable) {
        // On failure the button is re-enabled and loading is cleared so the user can try again,
        // and a toast shows the retry message.
        postViewState(currentState().copy(
            applyBtnEnabled = true,
            shouldBeHandled = true,
            isLoading = false
        ))
        postEvent(Toast(resourceProvider.getString(R.string.error_retry_more)))
    }

    /**
     * Throws if no state has been posted yet, so every event that reads the state must come after
     * Init or RestoreState.
     */
    private fun currentState() = viewStateProcessor.value!!
    companion object {
        private const val KEY_REQUEST_LOCATION = "KEY_REQUEST_LOCATION"
    }
}
