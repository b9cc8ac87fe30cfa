/*
 * Drives a screen for picking a delivery point on a map, holding the current screen state in a
 * BehaviorSubject that the view observes and every method copies and re-posts. init must run
 * first: it builds the state from the launch Bundle and starts a points request near the user's
 * saved location, and getScreenData throws until then. Loaded points are kept in a local list that
 * search filters without a network call. A marker tap highlights it and fetches a delivery cost
 * for it. Choosing a point fetches the cost again and emits a navigation intent. Pending requests
 * share one CompositeDisposable, which map drags and onCleared empty.
 */
package com.selmetec.youla.vm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.intent.DeliveryDataIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.YLocationResult
import com.selmetec.youla.map.MarkerCreator
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.delivery.DeliveryPoint
import com.selmetec.youla.models.delivery.DeliveryPointScreenData
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YParams
import com.selmetec.youla.services.DeliveryApi
import com.selmetec.youla.services.DeliveryService
import com.selmetec.youla.utils.ktx.toLatLng
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.androidmapsextensions.Marker
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class DeliveryPointViewModel @Inject constructor(
    private val deliveryService: DeliveryService,
    private val accountManager: YAccountManager,
    private var locationManager: RxLocationManager,
    private val markerBuilder: MarkerCreator,
    private val deliveryApi: DeliveryApi,
    private val schedulersFactory: SchedulersFactory
) : ViewModel() {

    /**
     * Location of the last points request, reused by retryUpdatePoints; stays null when the user
     * has no stored location.
     */
    private var recentLatLng: LatLng? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorSubject, so getScreenData can read the latest state synchronously and new
     * observers get it at once.
     */
    private val screenDataSubject = BehaviorSubject.create<DeliveryPointScreenData>()
    private val errorSubject = BehaviorSubject.create<Throwable>()
    private val loadingSubject = BehaviorSubject.create<YUIEvent.Loading>()
    private val locationSubject = BehaviorSubject.create<ExtendedLocation>()
    private val intentSubject = PublishSubject.create<YIntent>()
    private val selectSubject = PublishSubject.create<Pair<Delivery, Marker>>()
    /**
     * Marker currently highlighted as a preview, or null when none is.
     */
    private val previewedPointRef = AtomicReference<Marker?>()
    /**
     * Full result of the last points load; search filters from this list, never from the already
     * filtered list in the screen data.
     */
    private val deliveryPointList = mutableListOf<DeliveryPoint>()
    /**
     * Handle of the latest points request, so the next updatePoints can remove and dispose it.
     */
    private var pointsDisposable: Disposable? = null

    fun screenDataObservable(): Observable<DeliveryPointScreenData> = screenDataSubject
    fun loadingObservable(): Observable<YUIEvent.Loading> = loadingSubject
    fun errorObservable(): Observable<Throwable> = errorSubject
    fun locationObservable(): Observable<ExtendedLocation> = locationSubject
    fun intentObservable(): Observable<YIntent> = intentSubject
    fun selectObservable(): Observable<Pair<Delivery, Marker>> = selectSubject

    /**
     * Delivery and city are required: the !! throws if either is missing. A missing order id
     * becomes "", and the point list starts empty until the first load returns.
     */
    fun init(bundle: Bundle) {
        val choosePoint: DeliveryPoint? = bundle.getParcelable("delivery_point_extra_key_choosed")
        val delivery = bundle.getParcelable<Delivery>("key_delivery")!!
        val geoObject = bundle.getParcelable<GeoObject>("geo_obj_key")!!
        val allowChoose = bundle.getBoolean(YIntent.ExtraKeys.MODE_KEY, false)
        val productId = bundle.getString(YIntent.ExtraKeys.PRODUCT_ID)
        val orderId: String = bundle.getString("order_id", "")
        postScreenData(
            DeliveryPointScreenData(
                chosenPoint = choosePoint,
                delivery = delivery,
                city = geoObject,
                allowChoose = allowChoose,
                productId = productId,
                isSearchMode = false,
                deliveryPointList = emptyList(),
                markerCreator = markerBuilder,
                orderId = orderId,
                order = bundle.getParcelable<OrderEntity>("order_entity_extra_key")
            )
        )
        // Saved before the request so a retry after an error asks for the same place.
        recentLatLng = getUserDeliveryLocation()
        updatePoints(recentLatLng)
    }

    fun retryUpdatePoints() {
        updatePoints(recentLatLng)
    }

    /**
     * An empty query shows a copy of the whole list, otherwise only points whose address matches;
     * isListUpdated goes back to false because no new load happened.
     */
    fun search(searchString: String) {
        val filterList = if (searchString.isEmpty()) deliveryPointList.toList()
        else deliveryPointList.filter { it.isContainAddress(searchString) }
        postScreenData(getScreenData().copy(isSearchMode = true, deliveryPointList = filterList))
    }

    /**
     * clear disposes every pending request but leaves the container usable. The loading flag is
     * reset by hand because doAfterTerminate does not run when a subscription is disposed.
     */
    fun onMapDrag() {
        compositeDisposable.clear()
        loadingSubject.onNext(YUIEvent.Loading(false))
    }

    /**
     * Writes the keys init reads, so a recreated screen can rebuild the same state; the nearest
     * point is stored too, though init does not read it.
     */
    fun save(outState: Bundle): Bundle {
        val screenData = getScreenData()
        outState.putParcelable("delivery_point_extra_key_nearest", screenData.getNearest())
        outState.putParcelable("delivery_point_extra_key_choosed", screenData.chosenPoint)
        outState.putParcelable("geo_obj_key", screenData.city)
        outState.putParcelable("key_delivery", screenData.delivery)
        outState.putBoolean(YIntent.ExtraKeys.MODE_KEY, screenData.allowChoose)
        outState.putString("order_id", screenData.orderId)
        outState.putString(YIntent.ExtraKeys.PRODUCT_ID, screenData.productId)
        outState.putParcelable("order_entity_extra_key", screenData.order)
        return outState
    }

    /**
     * The marker's data is taken as a DeliveryPoint. The highlight changes at once; the (delivery,
     * marker) pair goes to selectSubject only after the cost request succeeds, and a failure goes
     * to errorSubject.
     */
    fun onMarkerClick(marker: Marker) {
        previewPoint(marker)
        val point: DeliveryPoint = marker.getData()
        val disposable = deliveryApi.getDeliveryCost(getScreenData().orderId, point.id)
            .transform(schedulersFactory)
            .doAfterTerminate { sendLoadState(false) }
            .doOnSubscribe { sendLoadState(true) }
            .doOnSuccess { delivery -> selectSubject.onNext(delivery to marker) }
            .subscribe({ }, { e -> errorSubject.onNext(e) })
        compositeDisposable += disposable
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Fails if init has not posted any state yet.
     */
    private fun getScreenData() = screenDataSubject.value ?: throw IllegalStateException("Screen data is Null")

    fun cancelPreview() {
        // getAndSet clears the reference and yields the old marker in one step; nothing happens if
        // none was previewed.
        previewedPointRef.getAndSet(null)?.let(markerBuilder::setMarkerUnselected)
    }

    /**
     * Does nothing when no marker is previewed; the marker stays highlighted.
     */
    fun choosePreviewedPoint() {
        previewedPointRef.get()?.getData<DeliveryPoint>()
            ?.let(::onChooseDeliveryPoint)
    }

    /**
     * The chosen point is stored only after the cost request succeeds. The Delivery it returns
     * goes into the intent, and productId must be non-null here or the !! throws.
     */
    fun onChooseDeliveryPoint(deliveryPoint: DeliveryPoint) {
        val disposable = deliveryApi.getDeliveryCost(getScreenData().orderId, deliveryPoint.id)
            .transform(schedulersFactory)
            .doOnSubscribe { sendLoadState(true) }
            .doAfterTerminate { sendLoadState(false) }
            .subscribe(
                {
                    val data = getScreenData().copy(chosenPoint = deliveryPoint)
                    postScreenData(data)
                    val intent = DeliveryDataIntent("department").apply {
                        withDeliveryPoint(deliveryPoint)
                        withOrder(data.order)
                        withDeliveryAndProductId(it, data.productId!!)
                    }
                    intentSubject.onNext(intent)
                },
                { e -> errorSubject.onNext(e) })
        compositeDisposable += disposable
    }

    /**
     * ofType keeps only successful results, so other location results reach neither
     * locationSubject nor errorSubject.
     */
    fun getLocation() {
        val observable = locationManager.getCurrentLocation()
            .ofType(YLocationResult.Success::class.java)
            .map { it.location }

        observable.transform(schedulersFactory)
            .subscribe({ locationSubject.onNext(it) }, { errorSubject.onNext(it) })
    }

    fun onSearchClick(latLng: LatLng) {
        updatePoints(latLng)
    }

    /**
     * The previous marker is unselected first; on the first preview that is null, and it is passed
     * as is.
     */
    private fun previewPoint(marker: Marker) {
        markerBuilder.setMarkerUnselected(previewedPointRef.get())
        markerBuilder.setMarkerSelected(marker)
        previewedPointRef.set(marker)
    }

    /**
     * isListUpdated is true only when a fresh load lands; every other post resets it to false, so
     * the view can tell a new list from a filter or selection change.
     */
    private fun postScreenData(screenData: DeliveryPointScreenData, isListUpdated: Boolean = false) {
        screenDataSubject.onNext(screenData.copy(isListUpdated = isListUpdated))
    }

    private fun updatePoints(latLng: LatLng?) {
        recentLatLng = latLng
        val screenData = getScreenData()
        // The delivery type picks which set of points deliveryService loads.
        val direction = screenData.delivery.type
        // A load still pending is cancelled, so its older list cannot overwrite the newer one.
        pointsDisposable?.let { compositeDisposable.remove(it) }
        val disposableUpdatePointsList =
            deliveryService.getPoints(
                direction,
                getRequestParams(latLng, screenData.allowChoose)
            )
                .transform(schedulersFactory)
                .doOnSubscribe { sendLoadState(true) }
                .doAfterTerminate { sendLoadState(false) }
                .subscribe({ setDeliveryPointList(it) }, { errorSubject.onNext(it) })

        // Both kept here and added to the composite, so onMapDrag and onCleared also cancel it.
        pointsDisposable = disposableUpdatePointsList
        compositeDisposable.add(disposableUpdatePointsList)
    }

    private fun sendLoadState(isLoad: Boolean) {
        loadingSubject.onNext(YUIEvent.Loading(isLoad))
    }

    /**
     * Prefers the location on the user's delivery data unless it reports isDefault, then falls
     * back to the profile location; null when there is no user or neither location.
     */
    private fun getUserDeliveryLocation(): LatLng? {
        val nullableUser = accountManager.getUser()
        val lastLocation =
            nullableUser?.delivery?.location?.takeIf { !it.isDefault() } ?: nullableUser?.location
        return lastLocation?.toLatLng()
    }

    /**
     * allowChoose true sends "delivery", false sends "reception". A null latLng makes both
     * coordinates the text "null", since toString on a null receiver returns that.
     */
    private fun getRequestParams(latLng: LatLng?, allowChoose: Boolean): YParams {
        return YParams().apply {
            add("direction", if (allowChoose) "delivery" else "reception")
            add("point_lat", latLng?.latitude.toString())
            add("point_long", latLng?.longitude.toString())
        }
    }

    /**
     * Replaces the cached list in place and posts it unfiltered with isListUpdated true;
     * isSearchMode keeps its previous value through copy.
     */
    private fun setDeliveryPointList(deliveryPointList: List<DeliveryPoint>) {
        this.deliveryPointList.clear()
        this.deliveryPointList.addAll(deliveryPointList)
        postScreenData(getScreenData().copy(deliveryPointList = deliveryPointList), true)
    }
}
