/*
 * Backs a map screen where the user picks a location, either by moving the camera, typing an
 * address or tapping an autocomplete suggestion. Every UI event enters through accept, which first
 * forwards it to the registered nested view models and then handles it here. State lives in three
 * BehaviorProcessors (search box, toolbar, current location) that the handlers read, copy and
 * re-offer; these are merged with the base view-state processor into viewStatesAll. Geocoding runs
 * on the work scheduler and returns to main, where results pass through applyResultLocation or the
 * camera-idle reverse lookup. registerNestedVm must run before the first accept, because nestedVms
 * is lateinit and reading it earlier throws.
 */
package com.selmetec.youla.choose_location.presentation.view_model

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.map.model.CameraPosition
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.choose_location.presentation.LocationViewStateAll
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationRouteEvent
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationServiceEvent
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toExtendedLocation
import com.selmetec.youla.location.geo.api.data.toGeoCodingRequest
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleViewHolder
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class CompositeChooseLocationViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val geoCoderInteractor: GeoCoderInteractor,
) : BaseVm<LocationViewStateAll>() {

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<CompositeChooseLocationViewModel>

    /**
     * Resolved once at construction and used as the hint whenever the search state is rebuilt with
     * createByConfig.
     */
    private val enterAddressHint = resourceProvider.getString(R.string.enter_address)


    /**
     * The config is read from the saved state under the config class's simple name. The double
     * bang makes construction throw if that entry is missing.
     */
    private val config: ChooseLocationConfig = savedStateHandle[ChooseLocationConfig::class.simpleName!!]!!
    /**
     * Behavior processors keep their latest value, so searchViewState() and currentLocationState()
     * can read it back and post a modified copy.
     */
    private val searchViewStateProcessor = BehaviorProcessor.create<LocationViewStateAll.SearchViewState>()
    private val toolbarStateProcessor = BehaviorProcessor.create<LocationViewStateAll.ToolbarState>()
    private val currentLocationProcessor = BehaviorProcessor.create<LocationViewStateAll.CurrentLocationState>()

    /**
     * Set by registerNestedVm and reset to an empty list by clearAll. Every incoming event and
     * every applied geocoding result is fanned out to these.
     */
    private lateinit var nestedVms: List<NestedVm<out LocationViewStateAll>>

    /**
     * The last bubble choice, or null when the selected bubble's data is not an Int. It is sent
     * back as part of ChooseLocationResult.
     */
    private var selectedBubble: Int? = null

    /**
     * Nested view states, toolbar, current-location and search states share one stream.
     * distinctUntilChanged drops a state only when it equals the one emitted just before it.
     */
    private val viewStateFlowable = viewStateProcessor.cast(LocationViewStateAll::class.java)
        .mergeWith(toolbarStateProcessor.toSerialized())
        .mergeWith(currentLocationProcessor.toSerialized())
        .mergeWith(searchViewStateProcessor.toSerialized())
        .distinctUntilChanged()
        .observeOn(schedulersFactory.main)

    /**
     * Examples: street "Lenina" with number "5" gives "Lenina, 5". A null street with route "M10"
     * and no number gives "M10". A blank street, even when a route exists, falls back to the
     * description, and a null description gives "".
     */
    private fun formatAddress(extendedLocation: ExtendedLocation): String {
        val details = extendedLocation.details
        val addressWithoutNumber = details?.street ?: details?.route
        val streetNumber = details?.streetNumber

        // street (or route) with its number, otherwise the plain description
        val address = if (addressWithoutNumber?.isNotBlank() == true) {
            listOfNotNull(addressWithoutNumber, streetNumber).joinToString(", ")
        } else extendedLocation.description
        return address ?: ""
    }

    /**
     * Before any location has been posted, this falls back to the default location with the flag
     * set to false.
     */
    private fun currentLocationState() = currentLocationProcessor.value
        ?: LocationViewStateAll.CurrentLocationState(
            ExtendedLocation.DEFAULT_INSTANCE,
            false
        )

    private fun searchViewState() = searchViewStateProcessor.value ?: LocationViewStateAll.SearchViewState.createByConfig(enterAddressHint)

    /**
     * Takes the first user emission and uses the location from that user's settings. If there are
     * no settings, no emission (firstOrError then errors) or any error, the given default is
     * returned.
     */
    private fun userLocationOrDefault(
        defaultLocation: ExtendedLocation
    ): Single<ExtendedLocation> = currentUserInfoProvider.getUserFlowable()
        .firstOrError()
        .map { user -> user.settings?.extendedLocation ?: defaultLocation }
        .onErrorReturn { defaultLocation }

    //region map
    private fun onCameraMoveStarted(action: MapUiEvent.Camera.MoveStarted) {
        // Moving the camera hides the keyboard, marks the search text as no longer the current
        // address and drops isMyLocation. The reverse lookup in onCameraIdle then carries
        // isMyLocation = false.
        postEvent(
            HideSoftKeyboard()
        )

        postSearchState(
            searchViewState().copy(
                isCurrentAddress = false
            )
        )
        val my = currentLocationState()
        val location = my.location
        postCurrentLocation(
            my.copy(
                location = location.copy(isMyLocation = false)
            )
        )
    }

    /**
     * Called when the map is first set up: the search text counts as the current address and the
     * keyboard is hidden.
     */
    private fun onMapInit(action: MapUiEvent.Init) {
        postSearchState(
            searchViewState().copy(
                isCurrentAddress = true
            )
        )

        postEvent(
            HideSoftKeyboard()
        )
    }

    /**
     * A plain tap on the map only clears isMyLocation; the position itself is updated later by
     * camera idle events.
     */
    private fun onMapClick(action: MapUiEvent.MapClick) {
        val my = currentLocationState()
        val location = my.location
        postCurrentLocation(
            my.copy(
                location = location.copy(isMyLocation = false)
            )
        )
    }

    private fun onAddNewLocationSuggestionClick(click: ChooseLocationUiEvent.AddNewLocationSuggestionClick) {
        // A null or blank query makes this return silently, with no event posted.
        val searchText = searchViewState().query?.let {
            it.ifBlank { null }
        } ?: return
        val location = currentLocationState().location
        // The description is written directly onto the location object held by the current state;
        // no new state is offered.
        location.description = searchText
        postEvent(HideSoftKeyboard())
        postEvent(ChooseLocationRouteEvent.ShowAddLocationFragment(location))
    }

    private fun onAutoCompleteItemClick(action: ChooseLocationUiEvent.AutoCompleteItemClick) {

        // The chosen prediction is converted to a geocoding request. On success it goes through
        // applyResultLocation; on failure a toast is shown. doAfterTerminate hides the keyboard in
        // both cases.
        val request = action.prediction.toGeoCodingRequest()

        disposables +=
            geoCoderInteractor
                .locationByGeoCodingRequest(request)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doAfterTerminate { postEvent(HideSoftKeyboard()) }
                .subscribe(
                    { applyResultLocation(it) },
                    { postEvent(Toast(resourceProvider.getString(R.string.cant_get_address))) }
                )
    }

    private fun onApplyClick(action: ChooseLocationUiEvent.ClickApplyButton) {
        // Applying needs a non-empty query; otherwise the user gets a toast and nothing is
        // returned.
        if (searchViewState().query.isNotNullAndNotEmpty()) {
            // The second flag is true when the current location is not equal to the config's start
            // location. For example, the start location unchanged gives false.
            val result = ChooseLocationResult(
                currentLocationState().location,
                config.startLocation != currentLocationState().location,
                selectedBubble
            )
            // In dialog mode the result is sent as a service event and then navigation goes back.
            // Otherwise the activity finishes with the result.
            if (config.isDialog) {
                postEvent(ChooseLocationServiceEvent.SendDialogResult(result))
                postEvent(BaseRouteEvent.Back())
            } else {
                postEvent(ChooseLocationRouteEvent.FinishWithActivityResult(result))
            }
        } else {
            postEvent(
                Toast(
                    resourceProvider.getString(com.selmetec.youla.choose_location.R.string.location_choose_cant_get_address)
                )
            )
        }
    }

    //region init
    private fun onInit(action: ChooseLocationUiEvent.Init) {

        // Resets search and toolbar state from the hint and config before any location is known.
        postSearchState(LocationViewStateAll.SearchViewState.createByConfig(enterAddressHint))
        postToolbarState(LocationViewStateAll.ToolbarState.createByConfig(config))

        // A default start location means none was supplied, so the user's saved location is loaded
        // asynchronously under the "init" key. Any other start location is shown immediately.
        if (config.startLocation.isDefault) {
            disposables["init"] = userLocationOrDefault(config.startLocation)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { applyLocation(it) }
        } else {
            applyLocation(config.startLocation)
        }
    }

    private fun onBubbleSelected(action: SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent) {
        // A non-Int payload clears any earlier choice instead of keeping it.
        selectedBubble = action.data as? Int
    }

    private fun onBack(action: BaseUiEvent.Back) {
        postEvent(HideSoftKeyboard())
        postEvent(BaseRouteEvent.Back())
    }

    //region search
    private fun onAfterTextChange(action: YUIEvent.AfterTextChange) {
        // Typing only records the query and sets userPrinting; geocoding happens on the editor
        // action or on a suggestion tap.
        val text = action.editable.toString()

        postSearchState(
            searchViewState().copy(
                query = text,
                userPrinting = true
            )
        )
    }

    private fun onEditorAction(action: YUIEvent.EditorAction) {

        // The text is trimmed, so whitespace-only input counts as empty and returns without any
        // state change.
        val text = action.textView.text.trim().toString()

        if (text.isEmpty()) return

        postSearchState(
            searchViewState().copy(
                query = text,
                userPrinting = true
            )
        )

        // Forward geocoding of the typed text follows the same success, error and keyboard path as
        // a suggestion tap.
        disposables += geoCoderInteractor
            .locationByAddress(text)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterTerminate { postEvent(HideSoftKeyboard()) }
            .subscribe(
                { applyResultLocation(it) },
                { postEvent(Toast(resourceProvider.getString(R.string.cant_get_address))) }
            )
    }

    /**
     * Used for the initial location. Unlike applyResultLocation, it leaves isMyLocation and
     * userPrinting unchanged and does not notify the nested view models.
     */
    private fun applyLocation(location: ExtendedLocation) {

        val address = formatAddress(location)

        postCurrentLocation(
            LocationViewStateAll.CurrentLocationState(
                location,
                false
            )
        )

        postSearchState(
            searchViewState().copy(
                query = address
            )
        )
    }

    /**
     * Empties the query, ends the typing mode and asks the view to show the address keyboard.
     */
    private fun onClearAddress() {
        postSearchState(
            searchViewState().copy(
                query = "",
                userPrinting = false
            )
        )

        postEvent(ChooseLocationServiceEvent.ShowAddressKeyboard())
    }

    private fun applyResultLocation(resultLocation: ExtendedLocation) {
        // The incoming location object is mutated before use, so the caller's instance also ends
        // up with isMyLocation true.
        resultLocation.isMyLocation = true
        val address = formatAddress(resultLocation)

        postSearchState(
            searchViewState().copy(
                query = address,
                userPrinting = false
            )
        )

        // isApplyingSuggest tells the next onCameraIdle to keep this address text instead of
        // running a reverse lookup for the camera position.
        postCurrentLocation(
            currentLocationState().copy(
                location = resultLocation,
                isApplyingSuggest = true
            )
        )

        // Nested view models get the new location as an input event, which they may use for
        // example to move the map.
        nestedVms.forEach { it.accept(ChooseLocationUiEvent.NewInputLocation(resultLocation)) }
    }


    /**
     * Handles both Idle and MovePaused. Trace: after a suggestion "Lenina, 5" is applied, the next
     * idle finds the flag set. It stores "Lenina, 5" as the description with the camera's
     * coordinates, clears the flag and returns without geocoding. Any later idle clears the
     * description and reverse-geocodes the new target.
     */
    private fun onCameraIdle(newPosition: CameraPosition) {
        if (currentLocationState().isApplyingSuggest) {
            postCurrentLocation(
                currentLocationState().copyState(
                    description = searchViewState().query,
                    lat = newPosition.target.lat,
                    lng = newPosition.target.lng,
                    isApplyingSuggest = false
                )
            )
            postSearchState(searchViewState().copy(
                isCurrentAddress = true
            ))
            return
        }
        postCurrentLocation(
            currentLocationState().copyState(
                description = "",
                lat = newPosition.target.lat,
                lng = newPosition.target.lng
            )
        )

        // A default camera target has no address to look up, so the query is cleared and no
        // request is made.
        if (newPosition.target.isDefault) {
            postSearchState(
                searchViewState().copy(
                    query = "",
                    userPrinting = false,
                    isCurrentAddress = true
                )
            )
            return
        }

        // The keyed slot holds the reverse lookup for the latest camera target. The current
        // isMyLocation flag is carried into the request.
        disposables["KEY_REQUEST_LOCATION"] = geoCoderInteractor
            .locationByGeo(
                newPosition.target.toExtendedLocation().copy(
                    isMyLocation = currentLocationState().location.isMyLocation
                )
            )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { location ->
                    postCurrentLocation(currentLocationState().copy(
                        location = location
                    ))

                    postSearchState(searchViewState().copy(
                        query = formatAddress(location),
                        userPrinting = false,
                        isCurrentAddress = true
                    ))
                },
                {
                    // On failure the user is notified and the address text and description are
                    // cleared, while the coordinates set above are kept.
                    postEvent(Toast(resourceProvider.getString(R.string.cant_get_address)))

                    postSearchState(searchViewState().copy(
                        query = "",
                        userPrinting = false,
                        isCurrentAddress = true
                    ))

                    postCurrentLocation(
                        currentLocationState().copyState(
                            description = ""
                        )
                    )
                }
            )
    }

    /**
     * Both this and postSearchState push into behavior processors, so the next read of the state
     * helpers sees the new value.
     */
    private fun postCurrentLocation(state: LocationViewStateAll.CurrentLocationState) {
        currentLocationProcessor.offer(state)
    }

    private fun postSearchState(state: LocationViewStateAll.SearchViewState) {
        searchViewStateProcessor.offer(state)
    }
    private fun postToolbarState(state: LocationViewStateAll.ToolbarState) {
        toolbarStateProcessor.offer(state)
    }

    /**
     * Initialize View Models, subscribe to their view states, route and service events
     */
    private fun subscribeNestedVms() {
        // Each nested view model receives the shared current-location processor. Its view states
        // go into the base processor merged into viewStatesAll, and its route and service events
        // are re-posted here. Disposable keys are built from the nested class's simple name plus a
        // suffix.
        nestedVms.forEach { vm ->
            vm.init(currentLocationProcessor)
            disposables[vm::class.java.simpleName + "_viewStates"] =
                vm.viewStates.subscribe {
                    postViewState(it)
                }

            disposables[vm::class.java.simpleName + "_routeEvents"] =
                vm.routeEvents.subscribe {
                    postEvent(it)
                }

            disposables[vm::class.java.simpleName + "_serviceEvents"] =
                vm.serviceEvents.subscribe {
                    postEvent(it)
                }
        }
    }

    /**
     * After the base cleanup the list is emptied, so later events and results are forwarded to no
     * nested view model.
     */
    override fun clearAll() {
        super.clearAll()
        nestedVms = listOf()
    }

    val viewStatesAll: Flowable<LocationViewStateAll>
        get() = viewStateFlowable

    /**
     * Children VMs
     */

    fun registerNestedVm(nestedVms: List<NestedVm<out LocationViewStateAll>>) {
        this.nestedVms = nestedVms
        subscribeNestedVms()
    }



    override fun accept(event: UIEvent) {
        var uiEvent = event
        // Nested view models receive InitNested with the config instead of Init. The when below
        // still matches the original event, so onInit also runs here.
        if (uiEvent is ChooseLocationUiEvent.Init) { //hack
            uiEvent = ChooseLocationUiEvent.InitNested(config)
        }

        // Nested view models see every event before this view model's own handler runs. Events
        // matching no branch below are handled only by them.
        nestedVms.forEach { it.accept(uiEvent) }

        when (event) {
            is ChooseLocationUiEvent.Init -> onInit(event)
            is BaseUiEvent.Back -> {
                onBack(event)
            }
            is MapUiEvent.Init -> {
                onMapInit(event)
            }
            is MapUiEvent.MapClick -> {
                onMapClick(event)
            }
            is MapUiEvent.Camera.Idle -> {
                onCameraIdle(event.position)
            }
            is MapUiEvent.Camera.MovePaused -> {
                onCameraIdle(event.position)
            }
            is MapUiEvent.Camera.MoveStarted -> {
                onCameraMoveStarted(event)
            }
            is ChooseLocationUiEvent.ClickApplyButton -> {
                onApplyClick(event)
            }
            is ChooseLocationUiEvent.AutoCompleteItemClick -> {
                onAutoCompleteItemClick(event)
            }
            is ChooseLocationUiEvent.ClearAddressClick,
            is YUIEvent.ClearSearch -> {
                onClearAddress()
            }
            is ChooseLocationUiEvent.AddNewLocationSuggestionClick -> {
                onAddNewLocationSuggestionClick(event)
            }
            is SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent -> {
                onBubbleSelected(event)
            }
            is YUIEvent.AfterTextChange -> {
                onAfterTextChange(event)
            }
            is YUIEvent.EditorAction -> {
                onEditorAction(event)
            }
        }
    }
}
