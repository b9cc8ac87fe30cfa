/*
 * Drives a delivery-data form: it loads the current user, fills a DeliveryDataHolder from the
 * launch bundle and the user's saved delivery settings, caches screen models per tag, and saves
 * validated input back to the user's settings. init must be called with the launch bundle before
 * anything else, since every other path reads the lateinit holder. UI input reaches the holder
 * through bindToItemEvents and handleEvent, and address picks go through search and searchPlaces.
 * Results flow out through Rx subjects for screen data, routing, loading, validation and errors.
 * Subscriptions started by init, searchPlaces and applyData are held in one CompositeDisposable,
 * which is cleared in onCleared.
 */
package com.selmetec.youla.vm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.deliverydata.DeliveryDataScreenFactory
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryScreenData
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.geo.data.model.GeoCodingRequest
import com.selmetec.youla.geo.data.model.Prediction
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.location.Location
import com.selmetec.youla.location.common.data.model.toCommonLocation
import com.selmetec.youla.data.model.user.UserEntity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.selmetec.youla.models.CLEAR_SEARCH
import com.selmetec.youla.models.ADDRESS_ID
import com.selmetec.youla.models.ADDRESS_STREET_ID
import com.selmetec.youla.models.APARTMENTS_ID
import com.selmetec.youla.models.BUILDING_ID
import com.selmetec.youla.models.FIRST_NAME_ID
import com.selmetec.youla.models.LAST_NAME_ID
import com.selmetec.youla.models.MIDDLE_NAME_ID
import com.selmetec.youla.models.PHONE_ID
import com.selmetec.youla.models.ZIP_CODE_ID
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.YItemValidationResult
import com.selmetec.youla.models.YUIEvent.ClearSearch
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.delivery.api.model.DeliveryDataHolder
import com.selmetec.youla.models.delivery.DeliveryPropsFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.services.DeliveryService
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.LocationUtils
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.toLatLng
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.validation.YItemValidator
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class DeliveryDataViewModel(
    private val accountManager: YAccountManager,
    private val userService: UserService,
    private val supportHelper: SupportHelper,
    private val suggestionLoader: GeoSuggestLoadInteractor<List<@JvmSuppressWildcards Prediction>>,
    private val geoCoderInteractor: GeoCoderInteractor,
    private val itemValidator: YItemValidator,
    private val screenDataFactory: DeliveryDataScreenFactory,
    private val deliveryPropsFactory: DeliveryPropsFactory,
    private val deliveryService: DeliveryService,
    private val executors: YExecutors,
    private val schedulersFactory: SchedulersFactory
) : ViewModel() {

    /**
     * Tags of screens whose content depends on the chosen location; after searchPlaces succeeds,
     * only cached screens with these tags are rebuilt and re-posted.
     */
    private val locationDependKeys = setOf(
        "settings",
        "china", "department",
        "courier"
    )
    /**
     * Cache of built screen models by tag. Screens are created lazily in switchToCurrentType and
     * replaced on validation failure or a location change. A screen must exist before
     * handleEvent's clear-search branches or applyData look it up, or those throw
     * IllegalStateException.
     */
    private val screenDataMap = mutableMapOf<String, DeliveryScreenData>()
    /**
     * Fixed center of the world bounds, used as the bias point for every suggestion search.
     */
    private val boundsCenter = LocationUtils.getWorldBounds().center
    private val compositeDisposable = CompositeDisposable()
    /**
     * Validation results reach only subscribers present when they are emitted, unlike the
     * BehaviorSubjects below, which replay their latest value to each new subscriber; for example,
     * the last route event is delivered again after the view resubscribes.
     */
    private val validationSubject = PublishSubject.create<YItemValidationResult>()
    private val screenDataSubject = BehaviorSubject.create<DeliveryScreenData>()
    private val routeEventSubject = BehaviorSubject.create<RouteEvent>()
    private val loadingSubject = BehaviorSubject.create<YUIEvent.Loading>()
    /**
     * Failures from searchPlaces and applyData land here; a failure in init closes the screen
     * instead.
     */
    private val errorSubject = BehaviorSubject.create<Throwable>()

    /**
     * Set only in init; any method that touches it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deliveryDataHolder: DeliveryDataHolder

    private var cityError: ServerDetailException? = null

    /**
     * Moves error delivery to the main executor; the other observables add no thread switch of
     * their own.
     */
    val errorObservable: Observable<Throwable>
        get() = errorSubject.observeOn(executors.main())

    fun validationObservable(): Observable<YItemValidationResult> = validationSubject

    fun routeEvent(): Observable<RouteEvent> = routeEventSubject

    @Synchronized
    fun screenDataEvent(): Observable<DeliveryScreenData> = screenDataSubject

    fun loadingObservable(): Observable<YUIEvent.Loading> = loadingSubject

    /**
     * Builds the holder and lets the factory read the same bundle before the empty-bundle check.
     * It then takes the first user value once and decides whether the saved location data may be
     * copied into the holder.
     */
    fun init(bundle: Bundle) {
        deliveryDataHolder = DeliveryDataHolder(bundle)
        screenDataFactory.init(bundle, deliveryDataHolder)

        if (bundle.isEmpty) throw IllegalStateException("Empty DeliveryData bundle!")

        val initialType = bundle.getString(YIntent.ExtraKeys.VIEW_TYPE)

        sendLoadState(true)
        // firstOrError takes only the first user emission; an empty stream becomes an error and
        // closes the screen through the error branch below.
        val userSingle = accountManager.getUserObservable {}
            .firstOrError()
            .map {
                // For courier delivery the saved city is checked against the server
                val cityExist = if (it.delivery.cityId != null && initialType == "courier") {
                    // Only the courier type with a saved cityId triggers this blocking server
                    // lookup, and only whether the call throws matters, not its result. A
                    // ServerDetailException sets the flag to false, and a null location skips the
                    // call and counts as true.
                    try {
                        it.delivery.location?.let { location ->
                            deliveryService.getCityByLocationSync(location.toLatLng())
                        }
                        true
                    } catch (se: ServerDetailException) {
                        false
                    }
                } else {
                    true
                }
                Pair(it, cityExist)
            }
        // doOnEvent fires on both success and error, so the loading indicator is cleared in either
        // case before the subscriber runs.
        compositeDisposable.add(userSingle.transform(schedulersFactory)
            .doOnEvent { _, _ ->
                sendLoadState(false)
            }
            .subscribe({ pair ->
                val user = pair.first
                // This is the city check flag computed above; false means the saved city failed
                // the server lookup.
                val isLocationNeeded = pair.second
                val deliveryProps = deliveryPropsFactory.create(isLocationNeeded)
                // Each (value, id) pair from the props is written into the holder through the same
                // id switch used for live item events.
                deliveryProps.asItemsIdsList()
                    .forEach(this::updateDataHolder)

                user.delivery?.also {
                    deliveryDataHolder.update { data ->
                        if (isLocationNeeded) {
                            data.location = it.location?.toCommonLocation()
                            data.cityId = deliveryProps.cityId()
                            data.cityName = deliveryProps.cityName()
                            data.countryName = deliveryProps.countryName()
                        }
                    }
                }

                // The !! requires VIEW_TYPE to be present in the bundle.
                val viewType = bundle.getString(YIntent.ExtraKeys.VIEW_TYPE)!!
                routeEventSubject.onNext(RouteEvent.DeliveryData(viewType))
            }, {
                // Any failure while loading the user closes the screen without a result bundle.
                routeEventSubject.onNext(RouteEvent.Close())
            }))
    }

    /**
     * Switching from tag to tag
     **/
    fun switchToCurrentType(tag: String) {
        // Returns the cached model for the tag, or builds and stores it once, so switching back to
        // a tag reposts the same model object rather than a new one.
        val screenData =
            screenDataMap[tag] ?: screenDataFactory.createScreenData(tag).also {
                screenDataMap.put(tag, it)
            }
        postResult(screenData)
    }

    /**
     * Dropping a tag makes the next switchToCurrentType for it build a new model.
     */
    fun removeDataByTag(tag: String): DeliveryScreenData? {
        return screenDataMap.remove(tag);
    }

    fun search(query: String) {
        // The query is always biased to boundsCenter; results arrive through
        // searchResultObservable.
        suggestionLoader.search(query, Location(boundsCenter.latitude, boundsCenter.longitude), true)
    }

    fun searchResultObservable(): Flowable<List<Prediction>> {
        return suggestionLoader.result()
    }

    fun handleEvent(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Back -> back()
            is ClearSearch -> {
                // Both clear-search events blank the cached search screen's title and repost it;
                // they throw if the search screen was never created.
                getScreenDataByTag("search").also {
                    it.title = ""
                    postResult(it)
                }
            }
            is YUIEvent -> when (event.id) {
                YUIEvent.SEARCH_ADDRESS -> routeEventSubject.onNext(RouteEvent.SearchQuery())
                YUIEvent.BACK -> back()
                YUIEvent.DELIVERY_PROMO -> supportHelper.openPaymentDeliveryPromo()
                CLEAR_SEARCH -> {
                    getScreenDataByTag("search").also {
                        it.title = ""
                        postResult(it)
                    }
                }
                // The cast assumes only DeliveryDataSave clicks carry this id; any other event
                // with this id raises ClassCastException.
                YUIEvent.DELIVERY_DATA_SAVE_CLICK -> applyData((event as YUIEvent.Click.DeliveryDataSave).tag)
                YUIEvent.HYPERLINK_CLICK -> supportHelper.openBoxberryOffer()
            }
        }
    }

    /**
     * Maps each parameter event to a (value, id) pair for updateDataHolder. The returned
     * Disposable is not added to compositeDisposable, so the caller owns it and must dispose it.
     */
    fun bindToItemEvents(e: Flowable<UIEvent>): Disposable {
        return e
            .filter { it is YUIEvent.BaseParam }
            .map {
                val event = (it as YUIEvent.BaseParam)
                Pair<String, Int>(event.param, event.id)
            }
            .subscribe { updateDataHolder(it) }
    }

    /**
     * Resolves a picked suggestion to a location and, when the holder asks for it, reloads the
     * product's delivery options for that city. It then stores both in the holder and navigates
     * back.
     */
    fun searchPlaces(prediction: Prediction) {
        val predictionSingle = Single.just(prediction)
        val deliveryDataHolderSingle = Single.just(deliveryDataHolder)
        // The prediction and the holder are wrapped in Single.just only to join the zip, which
        // fires when the geocoding request emits.
        val locationSingle = geoCoderInteractor
            .locationByGeoCodingRequest(GeoCodingRequest.GeoProxy(prediction.id))
        val zipSingle = Single.zip(
            predictionSingle,
            deliveryDataHolderSingle,
            locationSingle,
            { p, pHolder, extLocation ->
                var triple = Triple(p, extLocation, emptyList<Delivery>())
                // A ServerDetailException here is posted to errorSubject but not rethrown. The zip
                // still succeeds with the empty list, so the holder gets the new location with no
                // deliveries.
                if (pHolder.getRequiredDeliveryListUpdate()) {
                    try {
                        val cityData =
                            deliveryService.getCityByLocationSync(extLocation.toLatLng())
                        // productId!! requires a product id whenever a delivery list update is
                        // required.
                        val deliverList: List<Delivery> =
                            deliveryService.loadDeliveryListForProductByCityIdSync(
                                pHolder.productId!!,
                                cityData.id
                            )

                        triple = Triple(p, extLocation, deliverList)
                        cityError = null
                    } catch (se: ServerDetailException) {
                        handleCityError(se)
                    }
                }
                return@zip triple
            })

        compositeDisposable.add(zipSingle.transform(schedulersFactory)
            .doOnSubscribe { sendLoadState(true) }
            .doFinally { sendLoadState(false) }
            .subscribe({
                // The delivery list is converted to the data-model Delivery type by serializing it
                // to JSON and parsing it back, so only fields whose JSON names match carry over.
                deliveryDataHolder.update(it.second.toCommonLocation(), Gson().run { fromJson(toJson(it.third), Array<com.selmetec.youla.data.model.delivery.Delivery>::class.java).toList() })
                // Only location-dependent screens that were already cached are rebuilt; other
                // cached screens keep their old models.
                screenDataMap.keys.forEach { tag ->
                    if (locationDependKeys.contains(tag)) {
                        val screenData = screenDataFactory.createScreenData(tag)
                        screenDataMap[tag] = screenData
                        postResult(screenData)
                    }
                }
                // back is emitted only after the rebuilt screens have been posted.
                back()
            }, {
                errorSubject.onNext(it)
            }))
    }

    private fun postResult(data: DeliveryScreenData) {
        screenDataSubject.onNext(data)
    }

    private fun getScreenDataByTag(tag: String): DeliveryScreenData {
        return screenDataMap[tag] ?: throw IllegalStateException("Screen data by tag: $tag is NULL")
    }

    /**
     * Validates the tag's cached items. On success it saves only the keys allowed for that tag and
     * closes with a result bundle; on failure it marks the invalid items and reposts a rebuilt
     * screen.
     */
    private fun applyData(tag: String) {
        val listItems = getScreenDataByTag(tag).listItems
        val result = itemValidator.validate(listItems)
        val paramKeySet = createKeySetByTag(tag)
        if (result.isValid) {
            val checkSingle =
                if (deliveryDataHolder.getRequiredLocationCheck()) {
                    // Runs on subscription. It uses the held cityId, or else looks up the city
                    // from the held coordinates, then loads the delivery list only as a check.
                    // That result is dropped, and an exception from either call fails the save and
                    // goes to errorSubject.
                    Single.fromCallable {
                        val cityId =
                            deliveryDataHolder.cityIdOrNull ?: deliveryService.getCityByLocationSync(
                                deliveryDataHolder.getLatLng().let { LatLng(it.lat, it.lng) }
                            ).id
                        deliveryService.loadDeliveryListForProductByCityIdSync(
                            deliveryDataHolder.productId!!,
                            cityId
                        )
                        true
                    }
                } else {
                    Single.just(true)
                }


            val tagSingle = Single.just(tag)
            val listItemsSingle = Single.just(listItems)
            val dataHolderSingle = Single.just(deliveryDataHolder)
            // The zip waits for the check, so the JSON is built from the holder's state at that
            // moment, in the form {"delivery": ...} restricted to paramKeySet.
            val updateSingle =
                Single.zip(checkSingle, tagSingle, listItemsSingle, dataHolderSingle,
                    { _, _, _, _ ->
                        JSONObject()
                            .put("delivery", deliveryDataHolder.createDeliveryJson(paramKeySet))
                    })
                    .flatMap { json ->
                        userService.updateCurrentUserSettings(json)
                    }

            compositeDisposable.add(updateSingle.transform(schedulersFactory)
                .doOnSubscribe { sendLoadState(true) }
                .doAfterTerminate { sendLoadState(false) }
                .subscribe({ user ->
                    val bundle = deliveryDataHolder.getBundle(Gson().let { it.fromJson(user.toJson(it).toString(), UserEntity::class.java) })
                    routeEventSubject.onNext(RouteEvent.Close(bundle))
                }, {
                    errorSubject.onNext(it)
                })
            )

        } else {
            // The factory is told about the invalid items before the rebuild so the new model can
            // reflect them; the rebuilt model replaces the cached one.
            screenDataFactory.setInvalidItems(result.invalidItems)
            validationSubject.onNext(result)
            val screenData = screenDataFactory.createScreenData(tag)
            screenDataMap[tag] = screenData
            postResult(screenData)
        }
    }

    /**
     * Builds the settings keys sent for a tag. For example, "china" or "settings" give the 4
     * personal keys plus zip_code plus the 7 address keys, 12 in all; "courier" gives 11;
     * "department" gives only the 4 personal keys.
     */
    private fun createKeySetByTag(tag: String): Set<String> {
        val keySet = mutableSetOf("first_name", "last_name", "middle_name", "phone")
        val addressKeys = setOf(
            "location",
            "address_building", "address_room", "address_full",
            "city_name", "country_name", "address_street"
        )
        if (tag == "china" || tag == "settings") {
            keySet.add("zip_code")
        }
        if (tag != "department") {
            keySet.addAll(addressKeys)
        }
        return keySet
    }

    private fun sendLoadState(isLoad: Boolean) {
        loadingSubject.onNext(YUIEvent.Loading(isLoad))
    }

    private fun back() {
        routeEventSubject.onNext(RouteEvent.Back())
    }

    private fun handleCityError(e: ServerDetailException) {
        errorSubject.onNext(e)
    }

    /**
     * Writes one input value into the holder field chosen by its item id; ids not listed here are
     * ignored.
     */
    private fun updateDataHolder(p: Pair<String, Int>) {
        deliveryDataHolder.update { data ->
            when (p.second) {
                FIRST_NAME_ID -> data.firstName = p.first
                LAST_NAME_ID -> data.lastName = p.first
                MIDDLE_NAME_ID -> data.middleName = p.first
                BUILDING_ID -> data.addressBuilding = p.first
                ADDRESS_ID -> data.fullAddress = p.first
                APARTMENTS_ID -> data.addressRoom = p.first
                ZIP_CODE_ID -> data.zipCode = p.first
                PHONE_ID -> data.phone = p.first
                ADDRESS_STREET_ID -> data.addressStreet = p.first
            }
        }

    }

    /**
     * Clearing disposes any pending user load, geocoding or save subscription; the suggestion
     * loader is disposed separately because it is not held in compositeDisposable.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        suggestionLoader.dispose()
    }
}
