/*
 * Runs a map inside a web view and drives it with JavaScript commands sent through runJsCommand.
 * Work that needs image or JSON encoding first goes through asyncRunner, and the command is sent
 * from its success callback; failures go to errorDispatcher and the logger. Events from the page
 * arrive on webViewEventBus. handleMapEvent, subscribed in onCreate, keeps the latest viewport,
 * zoom and rotate events for the getters. After the camera first goes idle, it also redraws the
 * recorded clusters, layers and sources on map moves. Listener setters wrap callbacks as bus
 * subscribers kept per ListenerKey, so each new one replaces the old one. onCreate must run before
 * touch handling, because it creates the gesture detector.
 */
package ru.brisarex.geo.mapssdk.map.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.core.view.GestureDetectorCompat
import org.koin.core.component.inject
import ru.brisarex.geo.data.BitmapSrc
import ru.brisarex.geo.data.Cluster
import ru.brisarex.geo.data.ImageAlignment
import ru.brisarex.geo.data.InternalMapError
import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.data.MapBounds
import ru.brisarex.geo.data.MapCameraOptions
import ru.brisarex.geo.data.MapCommonEvent
import ru.brisarex.geo.data.MapEventType
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.data.MapStyle
import ru.brisarex.geo.data.MarkerEntity
import ru.brisarex.geo.data.MarkerImage
import ru.brisarex.geo.data.PresetSrc
import ru.brisarex.geo.data.ResourceSrc
import ru.brisarex.geo.data.ScreenLocation
import ru.brisarex.geo.data.layers.CircleSource
import ru.brisarex.geo.data.layers.GeojsonSource
import ru.brisarex.geo.data.layers.Layer
import ru.brisarex.geo.data.layers.MapDataSource
import ru.brisarex.geo.data.layers.PolylineSource
import ru.brisarex.geo.mapssdk.async.AsyncExecutor
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.logger.MapLogger
import ru.brisarex.geo.mapssdk.mapGlobalConfig
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.CameraIdleEvent
import ru.brisarex.geo.mapssdk.map.event.CameraPositionEvent
import ru.brisarex.geo.mapssdk.map.event.MapCameraScreenEvent
import ru.brisarex.geo.mapssdk.map.event.MapEvent
import ru.brisarex.geo.mapssdk.map.event.MapMoveEvent
import ru.brisarex.geo.mapssdk.map.event.MapReadyEvent
import ru.brisarex.geo.mapssdk.map.event.MapStyleLoadedEvent
import ru.brisarex.geo.mapssdk.map.event.MarkerClickEvent
import ru.brisarex.geo.mapssdk.map.event.RotateEndEvent
import ru.brisarex.geo.mapssdk.map.event.RotateEvent
import ru.brisarex.geo.mapssdk.map.event.RotateStartEvent
import ru.brisarex.geo.mapssdk.map.event.ScreenDragEvent
import ru.brisarex.geo.mapssdk.map.event.ScreenLongPressEvent
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeEndEvent
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeEvent
import ru.brisarex.geo.mapssdk.map.event.ViewportChangeStartEvent
import ru.brisarex.geo.mapssdk.map.event.ZoomEndEvent
import ru.brisarex.geo.mapssdk.map.event.ZoomEvent
import ru.brisarex.geo.mapssdk.map.event.ZoomStartEvent
import ru.brisarex.geo.mapssdk.map.webview.js.AddCircleSource
import ru.brisarex.geo.mapssdk.map.webview.js.AddCluster
import ru.brisarex.geo.mapssdk.map.webview.js.AddLayer
import ru.brisarex.geo.mapssdk.map.webview.js.AddMarker
import ru.brisarex.geo.mapssdk.map.webview.js.AddPolylineSource
import ru.brisarex.geo.mapssdk.map.webview.js.AddSource
import ru.brisarex.geo.mapssdk.map.webview.js.AddSourcesAndLayers
import ru.brisarex.geo.mapssdk.map.webview.js.ChangeStyle
import ru.brisarex.geo.mapssdk.map.webview.js.DisplayPopup
import ru.brisarex.geo.mapssdk.map.webview.js.EnableDragPanCommand
import ru.brisarex.geo.mapssdk.map.webview.js.EnableZoomRotateCommand
import ru.brisarex.geo.mapssdk.map.webview.js.FitBounds
import ru.brisarex.geo.mapssdk.map.webview.js.FlyToCommand
import ru.brisarex.geo.mapssdk.map.webview.js.GetCoordinatesCommand
import ru.brisarex.geo.mapssdk.map.webview.js.GetScreenCoordinatesCommand
import ru.brisarex.geo.mapssdk.map.webview.js.HidePopupCommand
import ru.brisarex.geo.mapssdk.map.webview.js.LongTapCommand
import ru.brisarex.geo.mapssdk.map.webview.js.MoveMarkerCommand
import ru.brisarex.geo.mapssdk.map.webview.js.RemoveAllMarkersCommand
import ru.brisarex.geo.mapssdk.map.webview.js.RemoveClusterCommand
import ru.brisarex.geo.mapssdk.map.webview.js.RemoveLayerCommand
import ru.brisarex.geo.mapssdk.map.webview.js.RemoveMarkerCommand
import ru.brisarex.geo.mapssdk.map.webview.js.RemoveSource
import ru.brisarex.geo.mapssdk.map.webview.js.SetBearingCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetCurrentLocationCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetDriveModeCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetFollowBearingCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetFollowLocationCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetMinMaxZoomCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetNextPaddingCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetPaddingCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetZoomCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetupCurrentLocationMarkerCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomInCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomOutCommand
import ru.brisarex.geo.mapssdk.map.webview.utils.MarkerJsonEncoder
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.Base64Encoder
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.MarkerImageConverter

/**
 * Implements MapViewDelegate on top of MapWebView. The local fields mirror what has been sent to
 * the page, so getters and redraws can answer without asking the page.
 */
@SuppressLint("ViewConstructor")
internal class MapWebViewDelegate(
    context: Context,
    attrs: AttributeSet,
    private val webViewEventBus: EventBus<MapEvent>,
    private val asyncRunner: AsyncExecutor,
    private val imageConverter: MarkerImageConverter,
    private val errorDispatcher: MapErrorListener,
    private val propertiesMapAdapter: MapToJsonConverter,
    private val sourcesAndLayersAdapter: ListToJsonConverter,
    private val logger: MapLogger
) : MapWebView(context, attrs), MapViewDelegate {

    // commands properties

    private var myPositionVisible: Boolean = false

    /**
     * Stays false until the first CameraIdleEvent. Until then, map moves do not replay the
     * recorded clusters, layers and sources.
     */
    private var mapLoaded: Boolean = false

    /**
     * Holds the last follow-location state sent, so followLocation can skip sending a command that
     * would change nothing.
     */
    private var followingLocation: Boolean = false

    /**
     * Holds the last follow-bearing state sent; followBearing uses it in the same way to skip
     * commands that change nothing.
     */
    private var followingBearing: Boolean = false

    /**
     * Assigned only in onCreate. If onTouchEvent runs before onCreate, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detector: GestureDetectorCompat

    // sate properties

    private var currentLocation: MapLocation? = null

    /**
     * Holds the last value passed to enableZoomRotate, starting at true. isZoomRotateEnabled
     * returns it without asking the page.
     */
    private var zoomRotateEnabled: Boolean = true

    /**
     * Holds the last value passed to enableDragPan, starting at true. isDragPanEnabled reads it.
     */
    private var dragPanEnabled: Boolean = true

    /**
     * Sources added with addMapDataSource, replayed on map moves. removeSource drops every entry
     * with a matching id.
     */
    private val dataSources: MutableList<MapDataSource> = mutableListOf()

    /**
     * Layers added with addLayer, replayed after the data sources on each qualifying move.
     */
    private val layers: MutableList<Layer> = mutableListOf()

    /**
     * Turns raw bytes into the base64 text that the source commands and addSourcesAndLayers pass
     * to the page.
     */
    private val byteArrayToBase64Converter: Base64Encoder by inject()

    /**
     * Used by drawCluster to turn a cluster's markers into the markersData text that AddCluster
     * carries.
     */
    private val markersToJsonConverter: MarkerJsonEncoder by inject()

    /**
     * Clusters added with addCluster, redrawn on moves. removeCluster drops them and releases
     * their marker bitmaps.
     */
    private val clusters: MutableList<Cluster> = mutableListOf()

    /**
     * Replaced with a modified copy on each event, never changed in place. Each of its three slots
     * stays null until the first event of its kind arrives.
     */
    private var lastMapEvents: LastMapEventsHolder = LastMapEventsHolder()

    /**
     * Starts at the configured start style. changeStyle compares against it to skip sending the
     * style already in use.
     */
    private var mapStyle: MapStyle = mapGlobalConfig.startOptions.style

    /**
     * Fallback returned by getZoom until any ZoomEvent has been seen. The configured zoom level is
     * widened to Double.
     */
    private val startZoom: Double = mapGlobalConfig.startOptions.zoomLevel.toDouble()

    /**
     * Parses the JSON text returned by the coordinate lookups. A null result means the caller's
     * onResult is not called.
     */
    private val jsResultsConverter: JsResultParser  by inject()

    /**
     * One bus subscriber per kind of listener. The exact lambda that was subscribed is kept so
     * removeListener can unsubscribe that same instance.
     */
    private val listeners: MutableMap<ListenerKey, (MapEvent) -> Unit> = mutableMapOf()


    /**
     * Bus subscriber added in onCreate; it sees every event from the page. It records state first,
     * then either marks the map loaded or replays the recorded drawing.
     */
    private fun handleMapEvent(event: MapEvent) {
        // Only the slot that matches the event type is replaced. For example, a ZoomEvent updates
        // zoom while move and rotate keep their earlier events. Other event types leave the holder
        // as it is.
        lastMapEvents = when (event) {
            is ViewportChangeEvent -> lastMapEvents.copy(move = event)
            is ZoomEvent -> lastMapEvents.copy(zoom = event)
            is RotateEvent -> lastMapEvents.copy(rotate = event)
            else -> lastMapEvents
        }


        // Сигнал что карта загружена
        if (event is CameraIdleEvent) {
            mapLoaded = true
            // Returning here means the idle event itself never triggers a redraw; the replay waits
            // for a later MapMoveEvent.
            return
        }

        // При перемещении карты, повторно выставляем все кластеры, слои и источники
        if (mapLoaded && event is MapMoveEvent && ((layers.isNotEmpty() && dataSources.isNotEmpty()) || clusters.isNotEmpty())) {
            // Sources are sent before layers, so each AddLayer's sourceId names a source already
            // sent in this pass. Layers are only replayed when at least one source is also
            // recorded, unless clusters are present.
            dataSources.forEach(::drawDataSource)
            layers.forEach(::drawLayer)
            clusters.forEach(::drawCluster)
        }
    }

    /**
     * Encodes the cluster's markers through asyncRunner, passing schemeHandler to the encoder,
     * then sends AddCluster with the result. A failed encode is reported and logged, but the
     * cluster stays in clusters, so the next qualifying move tries it again.
     */
    private fun drawCluster(cluster: Cluster) {
        asyncRunner.executeAsync(
            {
                markersToJsonConverter.encodeMarkers(cluster.markers, schemeHandler)
            },
            { markersData ->
                runJsCommand(
                    AddCluster(
                        markersData = markersData,
                        id = cluster.id,
                        radius = cluster.radius,
                        color = cluster.backgroundColor,
                        label = cluster.textColor
                    )
                )
            },
            { error ->
                errorDispatcher.report(InternalMapError(error))
                // The message does not include the cluster id, so the InternalMapError reported
                // just before it carries the failure detail.
                logger.error("MapWebViewDelegate: failed to add cluster")
            }
        )
    }

    /**
     * Runs at once, without asyncRunner. The layer type becomes a name through LayerJsonWriter,
     * and its paint properties are encoded and then converted to a JSON string for the command.
     */
    private fun drawLayer(layer: Layer) {
        runJsCommand(
            AddLayer(
                layerId = layer.layerId,
                sourceId = layer.sourceId,
                renderingType = LayerJsonWriter.typeName(layer.type),
                paintSettings = propertiesMapAdapter.toJson(
                    LayerJsonWriter.encodeProperties(layer.paintProperties)
                )
            )
        )
    }

    /**
     * Picks the JS command by source kind. GeoJSON bytes are base64-encoded directly. A polyline
     * string is first turned into UTF-8 bytes, then base64-encoded. A circle sends its center,
     * radius and step count as plain values. A source of any other type sends nothing.
     */
    private fun drawDataSource(mapDataSource: MapDataSource) {
        when (mapDataSource) {
            is GeojsonSource -> runJsCommand(
                AddSource(
                    sourceId = mapDataSource.id,
                    geojsonData = byteArrayToBase64Converter.encodeBase64(mapDataSource.geojsonData)
                )
            )

            is PolylineSource -> runJsCommand(
                AddPolylineSource(
                    source = byteArrayToBase64Converter.encodeBase64(mapDataSource.polylineData.encodeToByteArray()),
                    id = mapDataSource.id
                )
            )

            is CircleSource -> runJsCommand(
                AddCircleSource(
                    center = mapDataSource.center,
                    radius = mapDataSource.radius,
                    id = mapDataSource.id,
                    steps = mapDataSource.steps
                )
            )
        }
    }

    /**
     * Builds the marker image from a drawable resource through asyncRunner. In the callback it
     * registers the bitmap with schemeHandler under markerId, then sends AddMarker with the
     * returned id.
     */
    private fun addAssetMarker(
        markerId: String,
        coordinates: MapLocation,
        @DrawableRes resId: Int,
        alignment: ImageAlignment
    ) {
        asyncRunner.executeAsync(
            {
                imageConverter.fromResource(
                    resId = resId,
                    id = markerId,
                    alignment = alignment
                )
            },
            { mapMarker ->
                val imageSchemeId = schemeHandler.addBitmap(markerId, mapMarker.bitmap)

                // When addBitmap returns null, no marker is sent and no error is reported, so the
                // marker is silently absent.
                if (imageSchemeId != null)
                    runJsCommand(AddMarker(coordinates, mapMarker, imageSchemeId.toInt()))
            },
            { error ->
                errorDispatcher.report(InternalMapError(error))
                logger.error("MapWebViewDelegate: failed to load asset $resId")
            }
        )
    }

    /**
     * Same flow as addAssetMarker, but the image comes from a caller-supplied Bitmap converted by
     * imageConverter.
     */
    private fun addBitmapMarker(
        markerId: String,
        coordinates: MapLocation,
        bitmap: Bitmap,
        alignment: ImageAlignment
    ) {
        asyncRunner.executeAsync(
            {
                imageConverter.fromBitmap(
                    image = bitmap,
                    id = markerId,
                    alignment = alignment
                )
            },
            { mapMarker ->
                val imageSchemeId = schemeHandler.addBitmap(markerId, mapMarker.bitmap)
                // A null id from schemeHandler again skips the marker without reporting an error.
                if (imageSchemeId != null)
                    runJsCommand(AddMarker(coordinates, mapMarker, imageSchemeId.toInt()))
            },
            { error ->
                errorDispatcher.report(InternalMapError(error))
                logger.error("MapWebViewDelegate: failed to load bitmap")
            }
        )
    }

    /**
     * Same flow for a preset MarkerImage. The failure log names the preset's name, not the marker
     * id.
     */
    private fun addPresetMarker(
        markerId: String,
        coordinates: MapLocation,
        name: MarkerImage,
        alignment: ImageAlignment
    ) {
        asyncRunner.executeAsync(
            {
                imageConverter.fromMarkerImage(
                    image = name,
                    id = markerId,
                    alignment = alignment
                )
            },
            { mapMarker ->
                val imageSchemeId = schemeHandler.addBitmap(markerId, mapMarker.bitmap)
                // A null id from schemeHandler skips the marker without reporting an error.
                if (imageSchemeId != null)
                    runJsCommand(AddMarker(coordinates, mapMarker, imageSchemeId.toInt()))
            },
            { error ->
                errorDispatcher.report(InternalMapError(error))
                logger.error("MapWebViewDelegate: failed to load asset ${name.name}")
            }
        )

    }

    /**
     * Unsubscribes the stored lambda from the bus, then forgets it. If the key has no entry, both
     * steps do nothing.
     */
    private fun removeListener(key: ListenerKey) {
        listeners[key]?.let(::unsubscribe)
        listeners.remove(key)
    }

    /**
     * Records the cluster before drawing it, so it is replayed on later moves even if this first
     * encode fails. Adding the same cluster twice records it twice.
     */
    override fun addCluster(cluster: Cluster) {
        clusters.add(cluster)
        drawCluster(cluster)
    }

    /**
     * Records the layer and sends it at once. Each later replay sends AddLayer again for every
     * recorded layer.
     */
    override fun addLayer(layer: Layer) {
        layers.add(layer)
        drawLayer(layer)
    }

    /**
     * Records the source for replay and sends it at once.
     */
    override fun addMapDataSource(mapDataSource: MapDataSource) {
        dataSources.add(mapDataSource)
        drawDataSource(mapDataSource)
    }

    /**
     * Chooses the image path from the marker's image source type. Each path converts the image and
     * sends the marker asynchronously.
     */
    override fun addMarker(marker: MarkerEntity) {
        when (val imageSrc = marker.imageSrc) {
            is PresetSrc -> addPresetMarker(
                markerId = marker.id,
                coordinates = marker.coordinates,
                name = imageSrc.image,
                alignment = marker.alignment
            )

            is ResourceSrc -> addAssetMarker(
                markerId = marker.id,
                coordinates = marker.coordinates,
                resId = imageSrc.resId,
                alignment = marker.alignment
            )

            is BitmapSrc -> addBitmapMarker(
                markerId = marker.id,
                coordinates = marker.coordinates,
                bitmap = imageSrc.bitmap,
                alignment = marker.alignment
            )
        }
    }

    /**
     * Each marker starts its own asynchronous conversion, so a failure affects only that marker.
     */
    override fun addMarkers(markers: List<MarkerEntity>) {
        markers.forEach { addMarker(marker = it) }
    }

    /**
     * Encodes both lists through asyncRunner and sends them in a single command. These sources and
     * layers are not recorded in dataSources or layers, so the move handler never replays them.
     */
    override fun addSourcesAndLayers(sources: List<MapDataSource>, layers: List<Layer>) {
        asyncRunner.executeAsync(
            {
                // Источники и слои передаются в JS как JSON в base64
                val encodedSources = byteArrayToBase64Converter.encodeBase64(sourcesAndLayersAdapter.toJson(sources).encodeToByteArray())
                val encodedLayers = byteArrayToBase64Converter.encodeBase64(sourcesAndLayersAdapter.toJson(layers).encodeToByteArray())
                // Carries both encoded strings from the background block to the success callback.
                AddSourcesAndLayersAsyncResult(encodedSources,encodedLayers)

            },
            { result ->
                runJsCommand(AddSourcesAndLayers(result.sources, result.layers))
            },
            { error ->
                errorDispatcher.report(InternalMapError(error))
                logger.error("MapWebViewDelegate: failed to add list of sources and layers")
            }
        )
    }

    /**
     * Does nothing when the requested style equals the current one. Otherwise the stored style is
     * updated before the command is sent.
     */
    override fun changeStyle(style: MapStyle) {
        if (style == mapStyle) return
        mapStyle = style
        runJsCommand(ChangeStyle(style))
    }

    /**
     * Unlike the follow setters, this always sends the command, even when the flag does not
     * change.
     */
    override fun enableDragPan(enable: Boolean) {
        dragPanEnabled = enable
        runJsCommand(EnableDragPanCommand(enable))
    }

    /**
     * Stores the flag for isZoomRotateEnabled and always sends the command.
     */
    override fun enableZoomRotate(enable: Boolean) {
        zoomRotateEnabled = enable
        runJsCommand(EnableZoomRotateCommand(enable))
    }

    /**
     * Passes the two corners and the animation flag straight to the page.
     */
    override fun fitBounds(
        northWest: LatLon,
        southEast: LatLon,
        animated: Boolean
    ) {
        runJsCommand(FitBounds(northWest, southEast, animated))
    }

    /**
     * durationMs may be null; it is forwarded as is inside FlyToCommand.
     */
    override fun flyTo(
        latLon: LatLon,
        animated: Boolean,
        durationMs: Int?,
        cameraOptions: MapCameraOptions
    ) {
        runJsCommand(FlyToCommand(latLon, animated, cameraOptions, durationMs))
    }

    /**
     * Sends SetFollowBearingCommand only when the requested state differs from the last one sent.
     */
    override fun followBearing(follow: Boolean) {
        if (followingBearing == follow) return
        followingBearing = follow
        runJsCommand(SetFollowBearingCommand(follow))
    }

    /**
     * Sends SetFollowLocationCommand only when the requested state differs from the last one sent.
     */
    override fun followLocation(follow: Boolean) {
        if (followingLocation == follow) return
        followingLocation = follow
        runJsCommand(SetFollowLocationCommand(follow))
    }

    /**
     * Null until a RotateEvent has arrived; after that it returns that event's bearing.
     */
    override fun getBearing(): Double? {
        return lastMapEvents.rotate?.bearing
    }

    /**
     * Null until the first ViewportChangeEvent has been seen.
     */
    override fun getCenterCoordinates(): LatLon? {
        val event = lastMapEvents.move ?: return null
        return LatLon(event.zoom, event.tilt)
    }

    /**
     * The answer comes back through the command's callback, not as a return value. onResult gets
     * the original point, and it is not called when parsing returns null.
     */
    override fun getCoordinates(
        point: ScreenLocation,
        onResult: (ScreenLocation, MapLocation) -> Unit
    ) {
        runJsCommand(
            GetCoordinatesCommand(point) { jsonRes ->
                val latLon = jsResultsConverter.parseCoordinates(jsonRes)
                if (latLon != null) onResult(point, MapLocation(latLon.latitude, latLon.longitude))
            }
        )
    }

    /**
     * Bounds from the last ViewportChangeEvent, or null before any has arrived.
     */
    override fun getMapBounds(): MapBounds? {
        return lastMapEvents.move?.bounds
    }

    /**
     * Null until the first ZoomEvent has been seen.
     */
    override fun getMapScale(): Double? {
        return lastMapEvents.zoom?.delta
    }

    /**
     * Asynchronous like getCoordinates. The parsed x and y are copied into a new ScreenLocation,
     * and nothing is called when parsing fails.
     */
    override fun getScreenCoordinates(
        latLon: LatLon,
        onResult: (LatLon, ScreenLocation) -> Unit
    ) {
        runJsCommand(
            GetScreenCoordinatesCommand(latLon) { jsResult ->
                val screenLocation = jsResultsConverter.parseScreenLocation(jsResult)
                if (screenLocation != null) onResult(latLon, ScreenLocation(screenLocation.x, screenLocation.y))
            }
        )
    }

    /**
     * Uses the last ZoomEvent's scale, or startZoom before any zoom event. Because of the
     * fallback, this code path never returns null.
     */
    override fun getZoom(): Double? {
        return lastMapEvents.zoom?.scale ?: startZoom
    }

    /**
     * Sends the hide command for the given marker id and keeps no local popup state.
     */
    override fun hidePopUp(markerId: String) {
        runJsCommand(HidePopupCommand(markerId))
    }

    override fun isDragPanEnabled(): Boolean {
        return dragPanEnabled
    }

    override fun isMyPositionVisible(): Boolean {
        return myPositionVisible
    }

    override fun isZoomRotateEnabled(): Boolean {
        return zoomRotateEnabled
    }

    /**
     * duration is forwarded with the marker id and target location.
     */
    override fun moveMarker(id: String, location: MapLocation, animated: Boolean, duration: Double) {
        runJsCommand(MoveMarkerCommand(id, location, animated, duration))
    }

    /**
     * Must be called before any touch events reach the view. It initializes the page with the
     * ready callback, subscribes handleMapEvent, and builds the long-press detector.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(onMapReady: () -> Unit) {
        initialize(onMapReady)
        setLongClickable(true)
        webViewEventBus.subscribe(::handleMapEvent)

        // Touch coordinates are in pixels, so they are divided by density. For example, x = 300 px
        // at density 2.0 is sent as 150.0.
        val density = context.resources.displayMetrics.density
        detector = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Only long presses are handled here; the page receives the converted screen point
                // through LongTapCommand.
                override fun onLongPress(event: MotionEvent) {
                    runJsCommand(
                        LongTapCommand(ScreenLocation(
                            event.x.toDouble() / density,
                            event.y.toDouble() / density,
                        ))
                    )
                }
            }
        )
    }

    /**
     * Cancels asyncRunner's work before the superclass tears down the web view.
     */
    override fun onDestroy() {
        asyncRunner.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The detector sees each event first. Events it does not report as handled go on to the web
     * view, so the page's own gestures still work alongside long-press detection.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (detector.onTouchEvent(event))
            return true
        return super.onTouchEvent(event)
    }

    /**
     * Clears every bitmap in schemeHandler, not only those of plain markers.
     */
    override fun removeAllMarkers() {
        runJsCommand(RemoveAllMarkersCommand())
        schemeHandler.clear()
    }

    /**
     * Releases the bitmap of each marker in every cluster with this id, then drops those clusters
     * so moves no longer redraw them.
     */
    override fun removeCluster(id: String) {
        runJsCommand(RemoveClusterCommand(id))
        clusters.filter { it.id == id }.forEach { cluster ->
            cluster.markers.forEach { marker ->
                schemeHandler.removeBitmap(marker.id)
            }
        }
        // Runs after the bitmaps are released, because the filter above needs the clusters still
        // in the list.
        clusters.removeAll { it.id == id }
    }

    override fun removeClusterClickListener() {
        removeListener(ListenerKey.ClusterClickKey)
    }

    /**
     * Removes every recorded layer with this id before sending the removal, so a later move will
     * not add it back.
     */
    override fun removeLayer(layerId: String) {
        layers.removeAll { it.layerId == layerId }
        runJsCommand(RemoveLayerCommand(layerId))
    }

    override fun removeMapClickListener() {
        removeListener(ListenerKey.MapClickKey)
    }

    override fun removeMapCommonEventsListener() {
        removeListener(ListenerKey.MapCommonEventsKey)
    }

    override fun removeMapLongClickListener() {
        removeListener(ListenerKey.MapLongClickKey)
    }

    /**
     * Removes the marker on the page, then releases its bitmap from schemeHandler.
     */
    override fun removeMarker(id: String) {
        runJsCommand(RemoveMarkerCommand(id))
        schemeHandler.removeBitmap(id)
    }

    override fun removeMarkerClickListener() {
        removeListener(ListenerKey.MarkerClickKey)
    }

    override fun removeOnMapMoveListener() {
        removeListener(ListenerKey.MapMoveKey)
    }

    /**
     * Drops every recorded source with this id before the JS removal, so replays stop sending it.
     */
    override fun removeSource(sourceId: String) {
        dataSources.removeAll { it.id == sourceId }
        runJsCommand(RemoveSource(sourceId))
    }

    override fun removeZoomChangedListener() {
        removeListener(ListenerKey.ZoomChangedKey)
    }
    /**
     * Passes the bearing and animation flag straight to the page.
     */
    override fun setBearing(bearing: Float, animated: Boolean) {
        runJsCommand(SetBearingCommand(bearing, animated))
    }

    /**
     * Reuses FlyToCommand with only the bearing set, taken from mapLocation; the zoom is not
     * given.
     */
    override fun setCenter(mapLocation: MapLocation, animated: Boolean) {
        runJsCommand(
            FlyToCommand(
                latLon = LatLon(mapLocation.latitude, mapLocation.longitude),
                animate = animated,
                cameraOptions = MapCameraOptions(bearing = mapLocation.bearing)
            )
        )
    }

    /**
     * Same as setCenter, with the zoom also set in the camera options.
     */
    override fun setCenterWithZoom(
        mapLocation: MapLocation,
        zoom: Float,
        animated: Boolean
    ) {
        runJsCommand(
            FlyToCommand(
                latLon = LatLon(mapLocation.latitude, mapLocation.longitude),
                animate = animated,
                cameraOptions = MapCameraOptions(
                    bearing = mapLocation.bearing,
                    zoom = zoom
                )
            )
        )
    }

    /**
     * Skips the command when the new location is equal (==) to the stored one, so repeated
     * identical fixes send nothing.
     */
    override fun setCurrentLocation(mapLocation: MapLocation) {
        if (currentLocation == mapLocation) return
        currentLocation = mapLocation
        runJsCommand(SetCurrentLocationCommand(mapLocation))
    }

    /**
     * Always sends the command; no drive-mode state is kept locally.
     */
    override fun setDriveMode(isDriveModeOn: Boolean) {
        runJsCommand(SetDriveModeCommand(isDriveModeOn))
    }

    /**
     * Replaces any previous common-events listener. Each event not filtered out below is flattened
     * into one MapCommonEvent, and fields that do not apply to the event's type stay null.
     */
    override fun setMapCommonEventsListener(listener: (MapCommonEvent) -> Unit) {
        removeMapCommonEventsListener()
        val subscriber: (MapEvent) -> Unit = { mapViewEvent ->

            if (mapViewEvent !is MapStyleLoadedEvent
                && mapViewEvent !is CameraIdleEvent
                && mapViewEvent !is MapMoveEvent
                && mapViewEvent !is MapReadyEvent
                && mapViewEvent !is MapCameraScreenEvent
            ) {
                // The event's isActive value becomes isUserInitiated on the outgoing event.
                val isActive = mapViewEvent.isActive
                val type = if (mapViewEvent is ViewportChangeEvent) {
                    when (mapViewEvent) {
                        is ViewportChangeEndEvent -> MapEventType.MoveStart
                        is ViewportChangeStartEvent -> MapEventType.MoveEnd
                        else -> MapEventType.Move
                    }

                } else if (mapViewEvent is CameraPositionEvent) MapEventType.OnClusterClicked
                else if (mapViewEvent is ScreenDragEvent) MapEventType.OnMapClicked
                else if (mapViewEvent is ScreenLongPressEvent) MapEventType.OnMapLongClicked
                else if (mapViewEvent is MarkerClickEvent) MapEventType.OnMarkerClicked
                else if (mapViewEvent is RotateEvent) {
                    if (mapViewEvent is RotateStartEvent) MapEventType.RotateStart
                    else if (mapViewEvent is RotateEndEvent) MapEventType.RotateEnd
                    else MapEventType.Rotate
                }
                else if (mapViewEvent is ZoomEvent) {
                    if (mapViewEvent is ZoomStartEvent) MapEventType.ZoomStart
                    else if (mapViewEvent is ZoomEndEvent) MapEventType.ZoomEnd
                    else MapEventType.Zoom
                } else MapEventType.None
                // Each of these values comes from a safe cast, so it is null unless the event has
                // the matching type.
                val scale = (mapViewEvent as? ZoomEvent)?.scale
                val bearing = (mapViewEvent as? RotateEvent)?.bearing
                val coordinates = when (mapViewEvent) {
                    is ScreenDragEvent -> LatLon(mapViewEvent.zoom, mapViewEvent.bearing)
                    is ScreenLongPressEvent -> LatLon(mapViewEvent.zoom, mapViewEvent.bearing)
                    else -> null
                }
                val mapBounds = (mapViewEvent as? ViewportChangeEvent)?.bounds
                val clickedObjectId = (mapViewEvent as? MarkerClickEvent)?.markerId
                // A drag location is used first, then a long-press location; for any other event
                // this is null.
                val screenPoint =
                    (mapViewEvent as? ScreenDragEvent)?.location ?: (mapViewEvent as? ScreenLongPressEvent)?.location
                val delta = (mapViewEvent as? ZoomEvent)?.delta

                listener(
                    MapCommonEvent(
                        isUserInitiated = isActive,
                        eventType = type,
                        zoom = scale,
                        bearing = bearing,
                        coords = coordinates,
                        bounds = mapBounds,
                        markerId = clickedObjectId,
                        uiCoords = screenPoint,
                        scale = delta
                    )
                )

            }
        }
        // The lambda is subscribed and then stored under its key, so removeListener can
        // unsubscribe this same instance later.
        subscribe(subscriber)
        listeners[ListenerKey.MapCommonEventsKey] = subscriber
    }

    /**
     * Both limits are forwarded as is.
     */
    override fun setMinMaxZoom(minZoom: Float, maxZoom: Float) {
        runJsCommand(SetMinMaxZoomCommand(minZoom, maxZoom))
    }

    /**
     * Sets the flag read by isMyPositionVisible. Nothing in this class sets it back to false.
     */
    override fun setMyPositionIcon() {
        myPositionVisible = true
        runJsCommand(SetupCurrentLocationMarkerCommand())
    }

    override fun setNextPadding(top: Double, left: Double, right: Double, bottom: Double) {
        runJsCommand(SetNextPaddingCommand(top, left, right, bottom))
    }

    /**
     * Replaces any earlier cluster-click subscriber and reacts only to CameraPositionEvent.
     */
    override fun setOnClusterClickListener(onClickListener: (MapLocation) -> Unit) {
        removeClusterClickListener()
        val subscriber: (MapEvent) -> Unit = {
            if (it is CameraPositionEvent) onClickListener(
                MapLocation(
                    it.zoom,
                    it.bearing
                )
            )
        }
        subscribe(subscriber)
        listeners[ListenerKey.ClusterClickKey] = subscriber
    }

    /**
     * Replaces any earlier map-click subscriber and reacts only to ScreenDragEvent, passing its
     * screen location along.
     */
    override fun setOnMapClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit) {
        removeMapClickListener()
        val subscriber: (MapEvent) -> Unit = {
            if (it is ScreenDragEvent) {
                onClickListener(MapLocation(it.zoom, it.bearing), it.location)
            }
        }
        subscribe(subscriber)
        listeners[ListenerKey.MapClickKey] = subscriber
    }

    /**
     * Replaces any earlier long-click subscriber and reacts only to ScreenLongPressEvent.
     */
    override fun setOnMapLongClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit) {
        removeMapLongClickListener()
        val subscriber: (MapEvent) -> Unit = {
            if (it is ScreenLongPressEvent) {
                onClickListener(MapLocation(it.zoom, it.bearing), it.location)
            }
        }
        subscribe(subscriber)
        listeners[ListenerKey.MapLongClickKey] = subscriber
    }

    /**
     * Replaces any earlier move subscriber and forwards each ViewportChangeEvent, including its
     * bounds, which may be null.
     */
    override fun setOnMapMoveListener(onMoveListener: (MapLocation, Double, MapBounds?) -> Unit) {
        removeOnMapMoveListener()
        val subscriber: (MapEvent) -> Unit = {
           if (it is ViewportChangeEvent) {
                onMoveListener(MapLocation(it.zoom, it.tilt), it.bearing, it.bounds)
            }
        }
        subscribe(subscriber)
        listeners[ListenerKey.MapMoveKey] = subscriber
    }

    /**
     * Replaces any earlier marker-click subscriber and passes the marker id with the event's lat
     * and lng.
     */
    override fun setOnMarkerClickListener(onClickListener: (String, MapLocation) -> Unit) {
        removeMarkerClickListener()
        val subscriber: (MapEvent) -> Unit = {
            if (it is MarkerClickEvent) onClickListener(it.markerId, MapLocation(it.lat, it.lng))
        }
        subscribe(subscriber)
        listeners[ListenerKey.MarkerClickKey] = subscriber
    }

    /**
     * Only ZoomEndEvent reaches the listener, so ongoing zoom steps are not reported here.
     */
    override fun setOnZoomChangedListener(listener: (Double, Double) -> Unit) {
        removeZoomChangedListener()
        val subscriber: (MapEvent) -> Unit = {
            if (it is ZoomEndEvent) {
                listener(it.scale, it.delta)
            }
        }
        subscribe(subscriber)
        listeners[ListenerKey.ZoomChangedKey] = subscriber
    }

    override fun setPadding(
        top: Double,
        left: Double,
        right: Double,
        bottom: Double,
        animated: Boolean
    ) {
        // Padding with an animation flag; it is forwarded as is.
        runJsCommand(SetPaddingCommand(top, left, right, bottom, animated))
    }

    /**
     * Passes the zoom level and animation flag to the page.
     */
    override fun setZoom(zoom: Float, animated: Boolean) {
        runJsCommand(SetZoomCommand(zoom,animated))
    }

    /**
     * content is passed unchanged to the page with the marker id.
     */
    override fun showPopUp(markerId: String, content: String) {
        runJsCommand(DisplayPopup(markerId, content))
    }

    /**
     * Subscribers added directly here are not stored in listeners, so removeListener cannot remove
     * them; only unsubscribe with the same lambda can.
     */
    override fun subscribe(onEvent: (MapEvent) -> Unit) {
        webViewEventBus.subscribe(onEvent)
    }

    override fun unsubscribe(onEvent: (MapEvent) -> Unit) {
        webViewEventBus.unsubscribe(onEvent)
    }

    /**
     * step and the animation flag are forwarded to the page.
     */
    override fun zoomIn(step: Float, animated: Boolean) {
        runJsCommand(ZoomInCommand(step, animated))
    }

    override fun zoomOut(step: Float, animated: Boolean) {
        runJsCommand(ZoomOutCommand(step, animated))
    }

    /**
     * One key for each kind of listener, so each kind holds at most one subscriber at a time.
     */
    private sealed class ListenerKey {
        object ZoomChangedKey : ListenerKey()
        object MarkerClickKey : ListenerKey()
        object ClusterClickKey : ListenerKey()
        object MapClickKey: ListenerKey()
        object MapLongClickKey: ListenerKey()
        object MapMoveKey : ListenerKey()
        object MapCommonEventsKey : ListenerKey()
    }

    /**
     * Carries the two base64 strings from the background encode to the callback that sends
     * AddSourcesAndLayers.
     */
    private data class AddSourcesAndLayersAsyncResult(
        val sources: String,
        val layers: String
    )

    /**
     * Latest viewport, zoom and rotate events, each null until first seen. It is immutable;
     * handleMapEvent replaces it with copies.
     */
    private data class LastMapEventsHolder(
        val move: ViewportChangeEvent? = null,
        val zoom: ZoomEvent? = null,
        val rotate: RotateEvent? = null
    )
}
