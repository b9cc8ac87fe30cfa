/*
 * Implements the public map API by passing almost every call, with the same arguments, to a
 * MapViewDelegate and returning its results unchanged. Three calls take another route. Location
 * sources go to an event bus, as do orientation sources, and error listeners go to the error
 * dispatcher. The class keeps no state beyond the five collaborators it gets at construction.
 * Camera, marker, layer and listener state all live in the delegate. Lifecycle calls such as
 * onCreate, onResume, onPause and onDestroy also go straight through to the delegate.
 */
package ru.brisarex.geo.mapssdk.map

import ru.brisarex.geo.data.Cluster
import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.data.LocationSource
import ru.brisarex.geo.data.MapBounds
import ru.brisarex.geo.data.MapCameraOptions
import ru.brisarex.geo.data.MapCommonEvent
import ru.brisarex.geo.data.MapError
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.data.MapStyle
import ru.brisarex.geo.data.MarkerEntity
import ru.brisarex.geo.data.OrientationSource
import ru.brisarex.geo.data.ScreenLocation
import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.data.layers.Layer
import ru.brisarex.geo.data.layers.MapDataSource
import ru.brisarex.geo.mapssdk.currentlocation.marker.LocationMarker
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.eventbus.LocationEventBus
import ru.brisarex.geo.mapssdk.eventbus.OrientationEventBus

/**
 * The constructor is internal, so only code in this module can build the controller. The buses are
 * typed as generic EventBus, but setLocationSource and setOrientationSource cast them to
 * LocationEventBus and OrientationEventBus. If any other EventBus implementation is passed in,
 * those two calls throw ClassCastException.
 */
class MapControllerImpl internal constructor(
    private val mapView: MapViewDelegate,
    private val locationEventBus: EventBus<MapLocation>,
    private val orientationEventBus: EventBus<Vector3>,
    private val errorDispatcher: MapErrorListener,
    private val myLocationMarker: LocationMarker
) : MapController {

    override fun setOnMarkerClickListener(onClickListener: (String, MapLocation) -> Unit) {
        mapView.setOnMarkerClickListener(onClickListener)
    }

    override fun setMapCommonEventsListener(listener: (MapCommonEvent) -> Unit) {
        mapView.setMapCommonEventsListener(listener)
    }

    override fun removeMapCommonEventsListener() {
        mapView.removeMapCommonEventsListener()
    }

    override fun setOnClusterClickListener(onClickListener: (MapLocation) -> Unit) {
        mapView.setOnClusterClickListener(onClickListener)
    }


    override fun setCenterWithZoom(mapLocation: MapLocation, zoom: Float, animated: Boolean) {
        mapView.setCenterWithZoom(mapLocation, zoom, animated)
    }
    override fun setCenter(center: MapLocation, animated: Boolean) {
        mapView.setCenter(center, animated)
    }

    override fun changeStyle(style: MapStyle) {
        mapView.changeStyle(style)
    }

    override fun setZoom(zoom: Float, animated: Boolean) {
        mapView.setZoom(zoom, animated)
    }

    override fun setBearing(bearing: Float, animated: Boolean) {
        mapView.setBearing(bearing, animated)
    }

    override fun setOnMapClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit) {
        mapView.setOnMapClickListener(onClickListener)
    }

    override fun setOnMapLongClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit) {
        mapView.setOnMapLongClickListener(onClickListener)
    }

    /**
     * The listener gets the center, the zoom as a Double and bounds that may be null. Handlers
     * must therefore cope with a missing MapBounds.
     */
    override fun setOnMapMoveListener(onMapMoveListener: (MapLocation, Double, MapBounds?) -> Unit) {
        mapView.setOnMapMoveListener(onMapMoveListener)
    }

    override fun setOnZoomChangedListener(listener: (Double, Double) -> Unit) {
        mapView.setOnZoomChangedListener(listener)
    }

    /**
     * None of the remove methods takes an argument, so a caller does not need to keep the lambda
     * it registered in order to detach it.
     */
    override fun removeMarkerClickListener() {
        mapView.removeMarkerClickListener()
    }

    override fun removeClusterClickListener() {
        mapView.removeClusterClickListener()
    }

    override fun removeZoomChangedListener() {
        mapView.removeZoomChangedListener()
    }

    override fun removeOnMapMoveListener() {
        mapView.removeOnMapMoveListener()
    }

    override fun enableDragPan(enable: Boolean) {
        mapView.enableDragPan(enable)
    }

    override fun enableZoomRotate(enable: Boolean) {
        mapView.enableZoomRotate(enable)
    }

    override fun setDriveMode(isDriveModeOn: Boolean) {
        mapView.setDriveMode(isDriveModeOn)
    }

    override fun setCurrentLocation(mapLocation: MapLocation) {
        mapView.setCurrentLocation(mapLocation)
    }

    override fun getCenterCoordinates(): LatLon? {
        return mapView.getCenterCoordinates()
    }

    override fun getZoom(): Double? {
        return mapView.getZoom()
    }

    /**
     * Возвращает текущий угол поворота (bearing) карты в градусах.
     *
     * @return Текущий угол поворота или `null`, если он не определён.
     */
    override fun getBearing(): Double? {
        return mapView.getBearing()
    }

    override fun getScale(): Double? {
        // The public name getScale maps onto the delegate's getMapScale. A null from the delegate
        // is returned as it is.
        return mapView.getMapScale()
    }

    override fun getMapBounds(): MapBounds? {
        return mapView.getMapBounds()
    }

    /**
     * Добавляет маркер на карту.
     * @param marker Данные маркера для отображения.
     */
    override fun addMarker(marker: MarkerEntity) {
        mapView.addMarker(marker)
    }

    override fun removeAllMarkers() {
        mapView.removeAllMarkers()
    }

    override fun addMarkers(markers: List<MarkerEntity>) {
        mapView.addMarkers(markers)
    }

    override fun moveMarker(
        id: String,
        location: MapLocation,
        animated: Boolean,
        duration: Double
    ) {
        // The duration is in seconds, unlike flyTo's durationMs, which is in milliseconds. Half a
        // second is 0.5 here but 500 in flyTo.
        mapView.moveMarker(id, location, animated, duration)
    }

    override fun setLocationSource(source: LocationSource) {
        (locationEventBus as LocationEventBus).setLocationSource(source)
        // The marker is refreshed only after the bus has switched to the new source.
        // setOrientationSource does no such refresh.
        myLocationMarker.update()
    }

    override fun setOrientationSource(source: OrientationSource) {
        (orientationEventBus as OrientationEventBus).setOrientationSource(source)
    }

    override fun showPopUp(markerId: String, content: String) {
        mapView.showPopUp(markerId, content)
    }

    override fun hidePopUp(markerId: String) {
        mapView.hidePopUp(markerId)
    }

    override fun addMapDataSource(mapDataSource: MapDataSource) {
        mapView.addMapDataSource(mapDataSource)
    }

    override fun addLayer(layer: Layer) {
        mapView.addLayer(layer)
    }

    override fun removeLayer(layerId: String) {
        mapView.removeLayer(layerId)
    }

    override fun removeSource(sourceId: String) {
        mapView.removeSource(sourceId)
    }

    override fun addSourcesAndLayers(sources: List<MapDataSource>, layers: List<Layer>) {
        mapView.addSourcesAndLayers(sources, layers)
    }

    override fun addCluster(cluster: Cluster) {
        mapView.addCluster(cluster)
    }

    override fun removeCluster(id: String) {
        mapView.removeCluster(id)
    }

    override fun removeMarker(id: String) {
        mapView.removeMarker(id)
    }

    /**
     * onMapReady is handed to the delegate unchanged. The controller does not wait for it, so
     * calls made before it fires also go straight to the delegate.
     */
    override fun onCreate(onMapReady: () -> Unit) {
        mapView.onCreate(onMapReady)
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    /**
     * Unlike setPadding, this method takes no animated flag. Both pass the insets in the order
     * top, left, right, bottom.
     */
    override fun setNextPadding(top: Double, left: Double, right: Double, bottom: Double) {
        mapView.setNextPadding(top, left, right, bottom)
    }

    override fun setPadding(top: Double, left: Double, right: Double, bottom: Double, animated: Boolean) {
        mapView.setPadding(top, left, right, bottom, animated)
    }

    override fun setMinMaxZoom(minZoom: Float, maxZoom: Float) {
        mapView.setMinMaxZoom(minZoom, maxZoom)
    }

    /**
     * durationMs is nullable and passed on as it is, so the meaning of a null duration is left to
     * the delegate.
     */
    override fun flyTo(latLon: LatLon, animated: Boolean, durationMs: Int?, cameraOptions: MapCameraOptions) {
        mapView.flyTo(latLon, animated, durationMs, cameraOptions)
    }

    override fun zoomIn(step: Float, animated: Boolean) {
        mapView.zoomIn(step, animated)
    }

    override fun zoomOut(step: Float, animated: Boolean) {
        mapView.zoomOut(step, animated)
    }

    override fun fitBounds(northWest: LatLon, southEast: LatLon, animated: Boolean) {
        mapView.fitBounds(northWest, southEast, animated)
    }

    /**
     * The delegate's callback type declares a non-null ScreenLocation. Kotlin accepts this lambda
     * with a nullable parameter because function types are contravariant in their parameters. On
     * this path the callback is therefore typed to receive a non-null location.
     */
    override fun getScreenCoordinates(latLon: LatLon, onResult: (mapLatLon: LatLon, screenLocation: ScreenLocation?) -> Unit) {
        mapView.getScreenCoordinates(latLon, onResult)
    }

    /**
     * This follows the same pattern as getScreenCoordinates. The delegate's callback type carries
     * a non-null MapLocation, and the public callback, whose parameter is nullable, accepts it.
     */
    override fun getCoordinates(point: ScreenLocation, onResult: (point: ScreenLocation, mapLatLon: MapLocation?) -> Unit) {
        mapView.getCoordinates(point, onResult)
    }

    /**
     * Error listeners skip the map view and are subscribed to the error dispatcher instead.
     * MapController has no call to remove them.
     */
    override fun addOnErrorListener(onErrorListener: (MapError) -> Unit) {
        errorDispatcher.subscribe(onErrorListener)
    }
}
