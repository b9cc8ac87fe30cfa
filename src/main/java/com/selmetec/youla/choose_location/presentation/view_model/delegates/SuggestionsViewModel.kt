/*
 * Turns text typed in the location field into geo suggestions. Trimmed queries of three or more
 * characters go to geoSuggestLoader.search together with the latest location from init's flowable.
 * The loader's result stream, subscribed on InitNested, drops repeats, is mapped into adapter
 * items and is posted as SuggestionsState on the main scheduler. Failures are posted as Error
 * events and the stream resubscribes. A location must have arrived before the first long query,
 * and editor actions, item clicks and clears empty the list.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.presentation.LocationViewStateAll
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.choose_location.presentation.suggestions.AddNewLocationSuggestionItem
import com.selmetec.youla.choose_location.presentation.suggestions.LocationSuggestionItem
import com.selmetec.youla.choose_location.presentation.view_model.NestedVm
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor
import com.selmetec.youla.location.common.domain.GeoSuggestionResult
import com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.ktx.toLocation
import io.reactivex.Flowable
import javax.inject.Inject

class SuggestionsViewModel @Inject constructor(
	@PredictionGeoSuggest private val geoSuggestLoader: GeoSuggestLoadInteractor<List<Prediction>>,
	private val schedulers: SchedulersFactory
) : NestedVm<LocationViewStateAll.SuggestionsState>() {

	/**
	 * Set only by updateLocation, so reading it before the location flowable emits throws.
	 */
	private lateinit var location: Location

	private fun initSuggestions(config: ChooseLocationConfig) {
		subscribeSuggestions(config.addNewAddress)
	}

	private fun onTextChanged(event: YUIEvent.AfterTextChange) {
		val query = event.editable.toString().trim()
		// For example, "ab " trims to "ab", which has length 2, so the list is cleared and no
		// search runs.
		if (query.length < 3) {
			postViewState(LocationViewStateAll.SuggestionsState(emptyList()))
			return
		}
		// Results come back through the result() stream subscribed in subscribeSuggestions, not
		// from this call.
		geoSuggestLoader.search(query, location, false)
	}

	fun handleSuggestions(newData: List<AdapterItem>) {
		postViewState(LocationViewStateAll.SuggestionsState(newData))
	}

	private fun updateLocation(state: LocationViewStateAll.CurrentLocationState) {
		location = state.location.toLocation()
	}

	/**
	 * Failed results never count as equal, so consecutive errors each pass through.
	 */
	private fun isSameResult(
		old: GeoSuggestionResult<*>,
		result: GeoSuggestionResult<*>
	) = old.isSuccess() && result.isSuccess() && old.data() == result.data()

	/**
	 * Throwing here turns a failed result into a stream error for doOnError and retry; when
	 * enabled, the add-new item goes last, so 3 predictions give 4 items.
	 */
	private fun mapSuggestions(addNewAddressEnabled: Boolean, result: GeoSuggestionResult<List<Prediction>>): List<AdapterItem> =
		if (!result.isSuccess()) throw result.error()
		else result.data()
			.map { item -> LocationSuggestionItem(item.description, item) }
			.let { base ->
				if (!addNewAddressEnabled) base else base.toMutableList<AdapterItem>().apply {
					add(AddNewLocationSuggestionItem())
				}
			}

	private fun postError(t: Throwable) {
		postEvent(Error(t))
	}

	private fun subscribeSuggestions(addNewAddressEnabled: Boolean) {
		// retry resubscribes to result() after doOnError has posted the error, so one bad result
		// does not end suggestions, and distinctUntilChanged starts afresh.
		val d = geoSuggestLoader.result()
			.distinctUntilChanged(this::isSameResult)
			.map { mapSuggestions(addNewAddressEnabled, it) }
			.subscribeOn(schedulers.work)
			.observeOn(schedulers.main)
			.doOnError(this::postError)
			.retry()
			.subscribe(this::handleSuggestions)
		disposables.set("suggestions_result", d)
	}

	override fun init(locationState: Flowable<LocationViewStateAll.CurrentLocationState>) {
		disposables += locationState.subscribe(this::updateLocation)
	}

	override fun accept(event: UIEvent) {

		// Events not listed are ignored.
		when (event) {
			is ChooseLocationUiEvent.InitNested -> initSuggestions(event.config)
			is YUIEvent.AfterTextChange -> onTextChanged(event)
			is YUIEvent.EditorAction, is ChooseLocationUiEvent.AutoCompleteItemClick, is ChooseLocationUiEvent.ClearAddressClick, is YUIEvent.ClearSearch
				-> postViewState(LocationViewStateAll.SuggestionsState(emptyList()))
		}
	}
}
