/*
 * Drives the delivery-data screens: it loads the current user, fills a shared DeliveryDataHolder,
 * builds screen models per tag, handles address search and saves the result to the user's
 * settings. init must run first, because it creates the lateinit holder that almost every other
 * method reads and hands the same holder to the screen factory. Field edits arrive as (value, item
 * id) pairs, from UI events or delivery props, and are written into the holder. Searching and
 * saving run Rx chains on the work scheduler and report back through subjects for screen data,
 * routing, loading state, validation and errors. Subscriptions from init, place lookup and saving
 * go into one CompositeDisposable that onCleared clears.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.api.model.DeliveryDataHolder
import com.selmetec.youla.delivery.api.model.DeliveryPropsFactory
import com.selmetec.youla.delivery.impl.dependencies.LocationUtilsProvider
import com.selmetec.youla.delivery.impl.internal.presentation.YItemValidator
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor
import com.selmetec.youla.location.common.domain.GeoSuggestionResult
import com.selmetec.youla.location.geo.api.data.GeoCodingRequest
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.events.ADDRESS_ID
import com.selmetec.youla.presentation.events.ADDRESS_STREET_ID
import com.selmetec.youla.presentation.events.APARTMENTS_ID
import com.selmetec.youla.presentation.events.BUILDING_ID
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.CLEAR_SEARCH
import com.selmetec.youla.presentation.events.FIRST_NAME_ID
import com.selmetec.youla.presentation.events.LAST_NAME_ID
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.MIDDLE_NAME_ID
import com.selmetec.youla.presentation.events.PHONE_ID
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.events.ZIP_CODE_ID
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YItemValidationResult
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.utils.ktx.toLocation
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

/**
 * All collaborators are injected, and the ViewModel holds the screen cache, the subjects the view
 * observes, and the holder that collects the edited delivery data.
 */
internal class DeliveryDataViewModel(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val userService: UserServiceProvider,
    private val supportHelper: SupportHelper,
    private val suggestionLoader: GeoSuggestLoadInteractor<List<Prediction>>,
    private val geoCoderInteractor: GeoCoderInteractor,
    private val itemValidator: YItemValidator,
    private val screenDataFactory: DeliveryDataScreenFactory,
    private val deliveryPropsFactory: DeliveryPropsFactory,
    private val deliveryService: DeliveryService,
    private val executors: YExecutors,
    private val schedulersFactory: SchedulersFactory,
    private val locationUtilsProvider: LocationUtilsProvider
) : ViewModel() {

    /**
     * Cache of screen models keyed by tag. switchToCurrentType creates entries lazily; a chosen
     * place or a failed validation replaces them; removeDataByTag drops them. getScreenDataByTag
     * throws for any tag that is not cached.
     */
    private val screenDataByTag = mutableMapOf<String, DeliveryScreenData>()
    /**
     * Only cached screens with these tags are rebuilt after a place is chosen; a cached "search"
     * screen is left as it is.
     */
    private val screenTags = setOf("settings", "department", "courier")
    /**
     * Computed once at construction and passed with every suggestion query.
     */
    private val centerPoint = locationUtilsProvider.getCenterWorldPoint()
    private var lastError: ServerDetailException? = null
    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject, so a validation result reaches only subscribers present when it is
     * emitted; the BehaviorSubjects below replay their latest value to each new subscriber.
     */
    private val validationResults: PublishSubject<YItemValidationResult> = PublishSubject.create()
    private val screenDataSubject: BehaviorSubject<DeliveryScreenData> = BehaviorSubject.create()
    private val routeEvents: BehaviorSubject<DeliveryDataRouteEvent> = BehaviorSubject.create()
    private val loadingEvents: BehaviorSubject<LegacyYUIEvent.Loading> = BehaviorSubject.create()
    private val errorEvents: BehaviorSubject<Throwable> = BehaviorSubject.create()

    /**
     * Set only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryDataHolder: DeliveryDataHolder

    /**
     * Only this stream is moved to the main executor here; the other getters return their subjects
     * as they are.
     */
    fun getErrorObservable(): Observable<Throwable> = errorEvents
        .observeOn(executors.main())

    fun loadingObservable(): Observable<LegacyYUIEvent.Loading> = loadingEvents

    /**
     * Only BaseParam events pass, each becoming a (param, id) pair written into the holder. The
     * returned Disposable is owned by the caller and is not added to disposables, so onCleared
     * does not dispose it.
     */
    fun bindToItemEvents(e: Flowable<UIEvent>): Disposable {
        return e
            .filter(::isBaseParamEvent)
            .map(::toParamPair)
            .subscribe(::handleParamPair)
    }

    fun validationObservable(): Observable<YItemValidationResult> = validationResults

    // Fields of the delivery json that are sent for the given screen
    private fun buildFieldsForTag(tag: String): Set<String> {
        // The contact fields are sent for every tag.
        val fields = mutableSetOf(
            "first_name",
            "last_name",
            "middle_name",
            "phone"
        )
        val addressFields = setOf(
            "location",
            "address_building",
            "address_room",
            "address_full",
            "city_name",
            "country_name",
            "address_street"
        )

        // Worked example: "settings" gives 4 + zip_code + 7 address fields = 12, "courier" gives 4
        // + 7 = 11, "department" gives only the 4 contact fields; any other tag also gets the
        // address fields.
        if (tag == "settings") {
            fields.add("zip_code")
        }
        if(tag != "department") {
            fields.addAll(addressFields)
        }
        return fields
    }

    private fun getScreenDataByTag(tag: String): DeliveryScreenData {
        // error() throws IllegalStateException when the tag was never opened through
        // switchToCurrentType or was removed.
        return screenDataByTag.get(tag) ?: error("Screen data by tag: $tag is NULL")
    }

    private fun setLoading(isLoad: Boolean) {
        loadingEvents.onNext(LegacyYUIEvent.Loading(isLoad))
    }

    private fun validateCityForUser(userEntity: UserEntity) =
        deliveryService.validateCityByLocation(userEntity, deliveryDataHolder)

    /**
     * An empty bundle is rejected before the holder is built. The factory is initialised with the
     * same holder, so screens it creates read the data edited here. doOnEvent hides loading on
     * both success and failure before the callbacks run, and any failure closes the screen.
     */
    fun init(bundle: Bundle) {
        if (bundle.isEmpty) throw IllegalStateException("Empty DeliveryData bundle!")
        deliveryDataHolder = DeliveryDataHolder(bundle)
        screenDataFactory.init(deliveryDataHolder)
        setLoading(true)
        disposables.add(
            currentUserInfoProvider.getUserSingle()
                .flatMap(::validateCityForUser)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnEvent { _, _ -> setLoading(false) }
                .subscribe(
                    this::onUserLoaded,
                    this::closeOnError
                )
        )
    }

    /**
     * The pair comes from validateCityForUser: the user and whether delivery is available for
     * them. Prop values are written first, then location, city and country are overwritten only
     * when the user has delivery data and delivery is available. The route event then needs
     * initialType to be non-null, or it throws.
     */
    private fun onUserLoaded(pair: Pair<UserEntity, Boolean>) {
        val (user, isDeliveryAvailable) = pair
        val deliveryProps = deliveryPropsFactory.create(isDeliveryAvailable)
        // Each prop is a (value, item id) pair, the same shape as a UI param event, so both go
        // through one writer.
        deliveryProps.asItemsIdsList().forEach(::updateDataHolderField)
        user.delivery?.let { deliveryDataEntity ->
            deliveryDataHolder.update { data ->
                if (isDeliveryAvailable) {
                    data.location = deliveryDataEntity.extendedLocation
                    data.cityId = deliveryProps.cityId()
                    data.cityName = deliveryProps.cityName()
                    data.countryName = deliveryProps.countryName()
                }
            }
        }
        routeEvents.onNext(DeliveryDataRouteEvent.DeliveryData(deliveryDataHolder.initialType!!))
    }

    // Writes the field value into the delivery data according to the item id
    private fun updateDataHolderField(field: Pair<String, Int>) {
        // An id matching none of the branches changes nothing; a later pair with the same id
        // overwrites the earlier value.
        deliveryDataHolder.update { data ->
            when (field.second) {
                FIRST_NAME_ID -> data.firstName = field.first
                LAST_NAME_ID -> data.lastName = field.first
                MIDDLE_NAME_ID -> data.middleName = field.first
                BUILDING_ID -> data.addressBuilding = field.first
                ADDRESS_ID -> data.fullAddress = field.first
                APARTMENTS_ID -> data.addressRoom = field.first
                ZIP_CODE_ID -> data.zipCode = field.first
                PHONE_ID -> data.phone = field.first
                ADDRESS_STREET_ID -> data.addressStreet = field.first
            }
        }
    }

    fun handleEvent(event: UIEvent) {
        // Both clear-search forms reset the title of the cached "search" screen and re-emit it,
        // which throws if that screen was never opened. The save click relies on an event with
        // that id being a DeliveryDataSave.
        when (event) {
            is BaseUiEvent.Back -> back()
            is YUIEvent.ClearSearch -> {
                val screenData = getScreenDataByTag("search")
                screenData.title = ""
                emitScreenData(screenData)
            }
            is LegacyYUIEvent -> when (event.id) {
                LegacyYUIEvent.SEARCH_ADDRESS -> {
                    routeEvents.onNext(DeliveryDataRouteEvent.SearchQuery())
                }
                LegacyYUIEvent.BACK -> back()
                LegacyYUIEvent.DELIVERY_PROMO -> supportHelper.openPaymentDeliveryPromo()
                CLEAR_SEARCH -> {
                    val screenData = getScreenDataByTag("search")
                    screenData.title = ""
                    emitScreenData(screenData)
                }
                LegacyYUIEvent.DELIVERY_DATA_SAVE_CLICK -> validateAndSaveTag((event as LegacyYUIEvent.Click.DeliveryDataSave).tag)
                LegacyYUIEvent.HYPERLINK_CLICK -> supportHelper.openBoxberryOffer()
                else -> { }
            }
        }
    }

    @Synchronized
    fun screenDataEvent(): Observable<DeliveryScreenData> = screenDataSubject

    private fun emitScreenData(data: DeliveryScreenData) {
        screenDataSubject.onNext(data)
    }

    fun switchToCurrentType(tag: String) {
        // The first call for a tag builds the model; later calls re-emit the same cached instance,
        // with any changes made to it such as a cleared title.
        val screenData = screenDataByTag.getOrPut(tag) { screenDataFactory.createScreenData(tag) }
        emitScreenData(screenData)
    }

    fun removeDataByTag(tag: String): DeliveryScreenData? {
        // Returns null when nothing was cached; the next switchToCurrentType for the tag builds a
        // fresh model.
        return screenDataByTag.remove(tag)
    }

    fun save(bundle: Bundle) {
        // Writes the holder's state into the bundle; it needs init to have run.
        deliveryDataHolder.save(bundle)
    }

    fun routeEvent(): Observable<DeliveryDataRouteEvent> {
        return routeEvents
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the init, place-lookup and save chains and disposes the suggestion loader.
        disposables.clear()
        suggestionLoader.dispose()
    }

    fun searchPlaces(prediction: Prediction) {
        // The prediction is geocoded, and the holder passed into zip is ignored by the combiner.
        // When the holder asks for a delivery-list update, the city is found from the location and
        // the list is loaded for the product (productId must be set); otherwise an empty list is
        // used. Loading is shown on subscribe and hidden in doFinally, so it also clears on error
        // or disposal.
        disposables.add(
            Single
                .zip(
                    Single.just(prediction),
                    Single.just(deliveryDataHolder),
                    geoCoderInteractor.locationByGeoCodingRequest(
                        GeoCodingRequest.GeoProxy(prediction.id)
                    ),
                    Function3 { p: Prediction, holder: DeliveryDataHolder, location: ExtendedLocation ->
                        Pair(p, location)
                    }
                )
                .flatMap { pair ->
                    if (deliveryDataHolder.getRequiredDeliveryListUpdate()) {
                        deliveryService
                            .getCityByLocation(pair.second.toLocation())
                            .flatMap { geoObject ->
                                deliveryService.loadDeliveryListForProductByCityId(
                                    deliveryDataHolder.productId!!,
                                    geoObject.id
                                )
                            }
                            .map { deliveryList ->
                                lastError = null
                                Triple(pair.first, pair.second, deliveryList)
                            }
                    } else {
                        Single.just(Triple(pair.first, pair.second, emptyList()))
                    }
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::showLoadingOnSearch)
                .doFinally(::hideLoadingAfterSearch)
                .subscribe(
                    { triple ->
                        deliveryDataHolder.update(triple.second, triple.third)
                        // Rebuild the already opened delivery screens with the new location
                        screenDataByTag.forEach { (tag, _) ->
                            if (screenTags.contains(tag)) {
                                val screenData = screenDataFactory.createScreenData(tag)
                                screenDataByTag[tag] = screenData
                                emitScreenData(screenData)
                            }
                        }
                        // Navigating back comes after the rebuilt screens are emitted, so the
                        // previous screen already shows the new address.
                        back()
                    },
                    {
                        errorEvents.onNext(it)
                    }
                )
        )
    }

    private fun back() {
        routeEvents.onNext(DeliveryDataRouteEvent.Back())
    }

    private fun closeOnError(throwable: Throwable) {
        // Any failure closes the screen without a bundle; the throwable is not forwarded to
        // errorEvents.
        routeEvents.onNext(DeliveryDataRouteEvent.Close())
    }

    fun search(query: String) {
        suggestionLoader.search(query, centerPoint, true)
    }

    /**
     * A failed result is turned into an error in map, forwarded to errorEvents, and retry()
     * resubscribes to the loader's result with no limit, so one failure does not end the
     * suggestion stream.
     */
    fun searchResultObservable(): Flowable<List<Prediction>> = suggestionLoader.result()
        .distinctUntilChanged(this::isSameSuggestion)
        .map(this::extractSuggestionData)
        .observeOn(schedulersFactory.main)
        .doOnError(errorEvents::onNext)
        .retry()

    /**
     * Results count as the same only if both succeeded with equal data: success [A] then success
     * [A] drops the second, while two failures in a row both pass.
     */
    private fun isSameSuggestion(
        old: GeoSuggestionResult<List<Prediction>>,
        result: GeoSuggestionResult<List<Prediction>>
    ) = old.isSuccess()
            && result.isSuccess()
            && old.data() == result.data()

    private fun extractSuggestionData(result: GeoSuggestionResult<List<Prediction>>): List<Prediction> =
        if (result.isSuccess()) {
            result.data()
        } else {
            throw result.error()
        }

    private fun showLoadingOnSearch(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoadingAfterSearch() {
        setLoading(false)
    }

    /**
     * The cached screen's items are validated first. When they are valid, the zip waits for the
     * address check and then builds {"delivery": …} from the holder's current state and the tag's
     * field set; its other inputs are ignored. The updated user closes the screen with a bundle.
     * Loading is hidden in doAfterTerminate, which does not run on disposal.
     */
    @SuppressLint("CheckResult")
    private fun validateAndSaveTag(tag: String) {
        val items = getScreenDataByTag(tag).listItems
        val result = itemValidator.validate(items)
        val fields = buildFieldsForTag(tag)
        if (result.isValid()) {
            // defer postpones checkLocationRequired until subscription on the work scheduler, and
            // justTrue reduces whatever it returns to true, so only its failure affects saving.
            val addressValidation = Single
                .defer(::checkLocationRequired)
                .flatMap(::justTrue)
            disposables.add(
                Single.zip(
                    addressValidation,
                    Single.just(tag),
                    Single.just(items),
                    Single.just(deliveryDataHolder),
                    Function4<Boolean, String, List<YAdapterItem>, DeliveryDataHolder, JSONObject> { _, _, _, _ ->
                        JSONObject()
                            .put("delivery", deliveryDataHolder.createDeliveryJson(fields))
                    }
                )
                    .flatMap(userService::updateCurrentUserSettings)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe(::showLoadingOnSave)
                    .doAfterTerminate(::hideLoadingAfterSave)
                    .subscribe(
                        this::closeWithBundle,
                        this::emitSaveError
                    )
            )
        } else {
            // Invalid items are passed to the factory before the model is rebuilt, so the new
            // model reflects them.
            screenDataFactory.setInvalidItems(result.invalidItems)
            validationResults.onNext(result)
            val screenData = screenDataFactory.createScreenData(tag)
            screenDataByTag[tag] = screenData
            emitScreenData(screenData)
        }
    }

    private fun handleParamPair(param: Pair<String, Int>) {
        updateDataHolderField(param)
    }

    /**
     * Discards the response so the zip's first source is always a Boolean.
     */
    private fun justTrue(deliveryDataResponseEntity: Any) = Single.just(true)

    private fun closeWithBundle(user: UserEntity) {
        // The bundle returned to the caller is built from the holder and the user returned by the
        // settings update.
        val bundle = deliveryDataHolder.getBundle(user)
        routeEvents.onNext(DeliveryDataRouteEvent.Close(bundle))
    }

    private fun showLoadingOnSave(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoadingAfterSave() {
        setLoading(false)
    }

    private fun emitSaveError(throwable: Throwable) {
        errorEvents.onNext(throwable)
    }

    private fun isBaseParamEvent(event: UIEvent) = event is LegacyYUIEvent.BaseParam

    private fun toParamPair(e: UIEvent): Pair<String, Int> {
        // The cast relies on isBaseParamEvent filtering the stream first.
        return (e as LegacyYUIEvent.BaseParam).let { event ->
            event.param to event.id
        }
    }

    // Loads the delivery list for the city when a location check is required
    private fun checkLocationRequired(): Single<out Any> {
        // When the holder needs a location check, the city id is resolved and the delivery list is
        // loaded for it. A failure in either step aborts the save and reaches emitSaveError.
        return if (deliveryDataHolder.getRequiredLocationCheck()) {
            resolveCityId()
                .flatMap(::loadDeliveryListForCityId)
        } else {
            Single.just(true)
        }
    }

    /**
     * productId must be set; if it is null, the exception is thrown inside flatMap and becomes the
     * chain's error.
     */
    private fun loadDeliveryListForCityId(cityId: String) =
        deliveryService
            .loadDeliveryListForProductByCityId(
                deliveryDataHolder.productId!!,
                cityId
            )

    private fun resolveCityId(): Single<String> =
        if (deliveryDataHolder.cityIdOrNull == null) {
            deliveryService
                .getCityByLocation(deliveryDataHolder.getLatLng())
                .map(::getGeoObjectId)
        } else {
            Single.just(deliveryDataHolder.cityIdOrNull!!)
        }

    private fun getGeoObjectId(geoObject: GeoObject) = geoObject.id
}
