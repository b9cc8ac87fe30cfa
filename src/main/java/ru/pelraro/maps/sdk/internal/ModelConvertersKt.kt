/*
 * Translates values between the SDK's own data types (ru.pelraro packages) and the parallel
 * brisarex common types, in both directions. The toCommon* functions carry options, markers,
 * layers, sources and errors from the SDK side into common objects, and the toMaps* functions
 * carry events, locations, sensor vectors and errors back. Nested values are converted by calling
 * the other extensions here, so one call such as toCommonCluster walks the whole object tree. The
 * functions hold no state and can be called in any order; data-carrying cases get a new object,
 * while object cases map to the matching singleton.
 */
package ru.pelraro.maps.sdk.internal

import ru.brisarex.geo.data.CameraCurve
import ru.brisarex.geo.data.Cluster
import ru.brisarex.geo.data.CompassLocationMode
import ru.brisarex.geo.data.ImageAlignment
import ru.brisarex.geo.data.ImageSrcValue
import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.data.MapBounds
import ru.brisarex.geo.data.MapCameraOptions
import ru.brisarex.geo.data.MapError
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.data.MapMode
import ru.brisarex.geo.data.MapStyle
import ru.brisarex.geo.data.MarkerEntity
import ru.brisarex.geo.data.MarkerImage
import ru.brisarex.geo.data.ScreenLocation
import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.data.layers.FillPaintProperties
import ru.brisarex.geo.data.layers.Layer
import ru.brisarex.geo.data.layers.LinePaintProperties
import ru.brisarex.geo.data.layers.MapDataSource
import ru.brisarex.geo.data.layers.PaintColor
import ru.brisarex.geo.data.layers.PaintOpacity
import ru.brisarex.geo.data.layers.PaintProperties
import ru.brisarex.geo.mapssdk.LogoConfig
import ru.brisarex.geo.mapssdk.MapStartOptions
import ru.brisarex.geo.mapssdk.MapViewConfig
import ru.pelraro.maps.data.BitmapSrc
import ru.pelraro.maps.data.GravityEvent
import ru.pelraro.maps.data.InternalMapError
import ru.pelraro.maps.data.ListenerNotProvidedError
import ru.pelraro.maps.data.MagnetometerEvent
import ru.pelraro.maps.data.MapCommonEvent
import ru.pelraro.maps.data.MapEventType
import ru.pelraro.maps.data.PermissionsNotProvidedError
import ru.pelraro.maps.data.PresetSrc
import ru.pelraro.maps.data.ResourceSrc
import ru.pelraro.maps.data.WebError
import ru.pelraro.maps.data.layers.CircleSource
import ru.pelraro.maps.data.layers.FillLayer
import ru.pelraro.maps.data.layers.GeojsonSource
import ru.pelraro.maps.data.layers.LineLayer
import ru.pelraro.maps.data.layers.PolylineSource

/**
 * Arguments are positional, so their order must follow the MapLocation constructor; swapping two
 * same-typed fields such as speed and bearing would still compile but silently mix the values. The
 * same applies to every positional constructor call in this file.
 */
internal fun ru.pelraro.maps.data.MapLocation.toCommonMapLocation() = MapLocation(
    latitude,
    longitude,
    speed,
    bearing,
    accuracy,
    altitude
)

/**
 * GravityEvent and MagnetometerEvent keep their subtype across the conversion; any other Vector3,
 * including a future subtype, goes to the else branch and comes back as a plain Vector3 with only
 * x, y and z.
 */
internal fun ru.pelraro.maps.data.Vector3.toCommonVector3(): Vector3 = when (this) {
    is GravityEvent -> ru.brisarex.geo.data.GravityEvent(x, y, z)
    is MagnetometerEvent -> ru.brisarex.geo.data.MagnetometerEvent(x, y, z)
    else -> Vector3(x, y, z)
}

internal fun ru.pelraro.maps.data.LatLon.toCommonLatLon() = LatLon(
    latitude,
    longitude
)

internal fun ru.pelraro.maps.data.ScreenLocation.toCommonScreenLocation() = ScreenLocation(
    x,
    y
)

/**
 * The curve is converted with toCommonCameraCurve, while bearing, zoom and the four paddings are
 * passed through in constructor order (top, bottom, start, end).
 */
internal fun ru.pelraro.maps.data.MapCameraOptions.toCommonMapCameraOptions() = MapCameraOptions(
    bearing,
    zoom,
    curve.toCommonCameraCurve(),
    paddingTop,
    paddingBottom,
    paddingStart,
    paddingEnd
)

/**
 * Standard and Linear carry no data, so a fresh common instance is created on each call; only
 * Custom passes its curve value across.
 */
internal fun ru.pelraro.maps.data.CameraCurve.toCommonCameraCurve(): CameraCurve = when (this) {
    is ru.pelraro.maps.data.CameraCurve.Standard -> ru.brisarex.geo.data.CameraCurve.Standard()
    is ru.pelraro.maps.data.CameraCurve.Linear -> ru.brisarex.geo.data.CameraCurve.Linear()
    is ru.pelraro.maps.data.CameraCurve.Custom -> ru.brisarex.geo.data.CameraCurve.Custom(curve)
}

/**
 * Used as an expression without an else branch, this when must cover every source value, so adding
 * a mode on either side stops compilation here until it is mapped.
 */
internal fun ru.pelraro.maps.data.MapMode.toCommonMapMode() = when (this) {
    ru.pelraro.maps.data.MapMode.Initial -> MapMode.Initial
    ru.pelraro.maps.data.MapMode.Free -> MapMode.Free
    ru.pelraro.maps.data.MapMode.FollowLocation -> MapMode.FollowLocation
    ru.pelraro.maps.data.MapMode.FollowBearingAndLocation -> MapMode.FollowBearingAndLocation
}

/**
 * Custom is matched with is because it carries a styleName; the named styles are single objects
 * compared by equality.
 */
internal fun ru.pelraro.maps.data.MapStyle.toCommonMapStyle(): MapStyle = when (this) {
    is ru.pelraro.maps.data.MapStyle.Custom -> MapStyle.Custom(styleName)
    ru.pelraro.maps.data.MapStyle.Dark -> MapStyle.Dark
    ru.pelraro.maps.data.MapStyle.Light -> MapStyle.Light
    ru.pelraro.maps.data.MapStyle.Main -> MapStyle.Main
    ru.pelraro.maps.data.MapStyle.Mapsme -> MapStyle.Mapsme
}

/**
 * One-to-one mapping of the three compass modes; a missing case fails at compile time.
 */
internal fun ru.pelraro.maps.data.CompassLocationMode.toCommonCompassLocationMode() = when (this) {
    ru.pelraro.maps.data.CompassLocationMode.FreeArrow -> CompassLocationMode.FreeArrow
    ru.pelraro.maps.data.CompassLocationMode.StableArrow -> CompassLocationMode.StableArrow
    ru.pelraro.maps.data.CompassLocationMode.Paired -> CompassLocationMode.Paired
}

/**
 * Each preset marker picture maps to the common value of the same name, with no fallback case.
 */
internal fun ru.pelraro.maps.data.MarkerImage.toCommonMarkerImage() = when (this) {
    ru.pelraro.maps.data.MarkerImage.Info -> MarkerImage.Info
    ru.pelraro.maps.data.MarkerImage.Person -> MarkerImage.Person
    ru.pelraro.maps.data.MarkerImage.Photo -> MarkerImage.Photo
    ru.pelraro.maps.data.MarkerImage.Pin -> MarkerImage.Pin
    ru.pelraro.maps.data.MarkerImage.Star -> MarkerImage.Star
    ru.pelraro.maps.data.MarkerImage.Target -> MarkerImage.Target
    ru.pelraro.maps.data.MarkerImage.Warning -> MarkerImage.Warning
}

/**
 * Center is the only alignment with data: its offsetX and offsetY are copied, and every other
 * alignment maps to the matching common object.
 */
internal fun ru.pelraro.maps.data.ImageAlignment.toCommonImageAlignment(): ImageAlignment = when (this) {
    ru.pelraro.maps.data.ImageAlignment.Bottom -> ImageAlignment.Bottom
    is ru.pelraro.maps.data.ImageAlignment.Center -> ImageAlignment.Center(offsetX, offsetY)
    ru.pelraro.maps.data.ImageAlignment.Left -> ImageAlignment.Left
    ru.pelraro.maps.data.ImageAlignment.Right -> ImageAlignment.Right
    ru.pelraro.maps.data.ImageAlignment.Top -> ImageAlignment.Top
    ru.pelraro.maps.data.ImageAlignment.BottomLeft -> ImageAlignment.BottomLeft
    ru.pelraro.maps.data.ImageAlignment.BottomRight -> ImageAlignment.BottomRight
    ru.pelraro.maps.data.ImageAlignment.TopLeft -> ImageAlignment.TopLeft
    ru.pelraro.maps.data.ImageAlignment.TopRight -> ImageAlignment.TopRight
}

/**
 * Builds a marker in three nested steps: coordinates through toCommonMapLocation, imageSrc through
 * toCommonMarkerImageSrc and alignment through toCommonImageAlignment; id is passed unchanged.
 */
internal fun ru.pelraro.maps.data.MarkerEntity.toCommonMarkerEntity() = MarkerEntity(
    id,
    coordinates.toCommonMapLocation(),
    imageSrc.toCommonMarkerImageSrc(),
    alignment.toCommonImageAlignment()
)

/**
 * A bitmap or resource id is handed on as is; a preset needs one more step because its MarkerImage
 * value is itself converted.
 */
internal fun ru.pelraro.maps.data.ImageSrcValue.toCommonMarkerImageSrc(): ImageSrcValue = when (this) {
    is BitmapSrc -> ru.brisarex.geo.data.BitmapSrc(bitmap)
    is ResourceSrc -> ru.brisarex.geo.data.ResourceSrc(resId)
    is PresetSrc -> ru.brisarex.geo.data.PresetSrc(image.toCommonMarkerImage())
}

/**
 * markers is mapped element by element into a new list, so a cluster of three markers yields three
 * converted markers and an empty list gives an empty list; radius and both colours pass unchanged.
 */
internal fun ru.pelraro.maps.data.Cluster.toCommonCluster() = Cluster(
    id,
    markers.map { it.toCommonMarkerEntity() },
    radius,
    textColor,
    backgroundColor
)

/**
 * Both corners go through toCommonLatLon, keeping southwest first and northeast second.
 */
internal fun ru.pelraro.maps.data.MapBounds.toCommonMapBounds(): MapBounds = MapBounds(
    southwest.toCommonLatLon(),
    northeast.toCommonLatLon()
)

/**
 * Object errors (listener, permissions) are matched by equality and map to common singletons; the
 * other cases are matched with is and their payloads such as throwable, request or handler are
 * handed to the common constructor. WebResourceLoadingError is built with no arguments.
 */
internal fun ru.pelraro.maps.data.MapError.toCommonMapError(): MapError = when (this) {
    ListenerNotProvidedError -> ru.brisarex.geo.data.ListenerNotProvidedError
    is InternalMapError -> ru.brisarex.geo.data.InternalMapError(throwable)
    PermissionsNotProvidedError -> ru.brisarex.geo.data.PermissionsNotProvidedError
    is WebError.CommonWebError -> ru.brisarex.geo.data.WebError.CommonWebError(exception)
    is WebError.HttpError -> ru.brisarex.geo.data.WebError.HttpError(request, errorResponse)
    is WebError.SslError -> ru.brisarex.geo.data.WebError.SslError(handler, error)
    is WebError.TooManyRedirects -> ru.brisarex.geo.data.WebError.TooManyRedirects(cancelMsg, continueMsg)
    is WebError.WebResourceLoadingError -> ru.brisarex.geo.data.WebError.WebResourceLoadingError()
}

internal fun ru.pelraro.maps.data.layers.Layer.toCommonLayer(): Layer = when (this) {
    is FillLayer -> {
        // The paint properties are converted generically and then cast; the cast holds because
        // toCommonPaintProperties maps fill to fill, so a FillLayer whose properties are the line
        // variant would throw ClassCastException here.
        ru.brisarex.geo.data.layers.FillLayer(layerId, sourceId, paintProperties.toCommonPaintProperties() as FillPaintProperties)
    }
    is LineLayer -> {
        // Same cast rule as the fill case: a LineLayer needs line paint properties, or the cast
        // throws.
        ru.brisarex.geo.data.layers.LineLayer(layerId, sourceId, paintProperties.toCommonPaintProperties() as LinePaintProperties)
    }
}

/**
 * Colour and opacity go through their own converters because each may be a fixed value or a source
 * field; lineWidth and lineDasharray pass unchanged.
 */
internal fun ru.pelraro.maps.data.layers.PaintProperties.toCommonPaintProperties(): PaintProperties = when (this) {
    is ru.pelraro.maps.data.layers.FillPaintProperties -> FillPaintProperties(
        fillColor.toCommonPaintColor(),
        fillOpacity.toCommonPaintOpacity()
    )
    is ru.pelraro.maps.data.layers.LinePaintProperties -> LinePaintProperties(
        lineColor.toCommonPaintColor(),
        lineWidth,
        lineOpacity.toCommonPaintOpacity(),
        lineDasharray
    )
}

/**
 * CustomColor carries a fixed color, while SourceColor carries the name of a field to read the
 * colour from.
 */
internal fun ru.pelraro.maps.data.layers.PaintColor.toCommonPaintColor(): PaintColor = when (this) {
    is ru.pelraro.maps.data.layers.PaintColor.CustomColor -> PaintColor.CustomColor(color)
    is ru.pelraro.maps.data.layers.PaintColor.SourceColor -> PaintColor.SourceColor(colorField)
}

/**
 * Same split as colours: a fixed opacity or the name of a field that holds it.
 */
internal fun ru.pelraro.maps.data.layers.PaintOpacity.toCommonPaintOpacity(): PaintOpacity = when (this) {
    is ru.pelraro.maps.data.layers.PaintOpacity.CustomOpacity -> PaintOpacity.CustomOpacity(opacity)
    is ru.pelraro.maps.data.layers.PaintOpacity.SourceOpacity -> PaintOpacity.SourceOpacity(opacityField)
}

/**
 * Only CircleSource needs a nested conversion, for its center; id, radius, steps and the GeoJSON
 * or polyline data pass unchanged.
 */
internal fun ru.pelraro.maps.data.layers.MapDataSource.toCommonMapDataSource(): MapDataSource = when (this) {
    is GeojsonSource -> ru.brisarex.geo.data.layers.GeojsonSource(id, geojsonData)
    is CircleSource -> ru.brisarex.geo.data.layers.CircleSource(id, center.toCommonLatLon(), radius, steps)
    is PolylineSource -> ru.brisarex.geo.data.layers.PolylineSource(id, polylineData)
}

/**
 * Maps the four logo corners one to one.
 */
internal fun ru.pelraro.maps.sdk.LogoConfig.Alignment.toCommonAlignment() = when (this) {
    ru.pelraro.maps.sdk.LogoConfig.Alignment.BottomRight -> LogoConfig.Alignment.BottomRight
    ru.pelraro.maps.sdk.LogoConfig.Alignment.BottomLeft -> LogoConfig.Alignment.BottomLeft
    ru.pelraro.maps.sdk.LogoConfig.Alignment.TopRight -> LogoConfig.Alignment.TopRight
    ru.pelraro.maps.sdk.LogoConfig.Alignment.TopLeft -> LogoConfig.Alignment.TopLeft
}

/**
 * Vertical comes first and horizontal second in the constructor call.
 */
internal fun ru.pelraro.maps.sdk.LogoConfig.AdditionalPaddings.toCommonLogoAdditionalPaddings() =
    LogoConfig.AdditionalPaddings(verticalDp, horizontalDp)

/**
 * Converts alignment and paddings separately, then joins them into one common LogoConfig.
 */
internal fun ru.pelraro.maps.sdk.LogoConfig.toCommonLogoConfig() = LogoConfig(
    logoAlignment.toCommonAlignment(),
    logoAdditionalPaddings.toCommonLogoAdditionalPaddings()
)

/**
 * Unlike toCommonMapViewConfig, this version also converts and passes the logo configuration.
 */
internal fun ru.pelraro.maps.sdk.MapStartOptions.toCommonMapStartOptions() = MapStartOptions(
    center.toCommonLatLon(),
    zoomLevel,
    style.toCommonMapStyle(),
    compassLocationMode.toCommonCompassLocationMode(),
    logoConfig.toCommonLogoConfig()
)

/**
 * The start options are built with named arguments and no logoConfig, and the center is copied
 * field by field instead of through toCommonLatLon; apiKey is passed as is.
 */
internal fun ru.pelraro.maps.sdk.models.MapViewConfig.toCommonMapViewConfig() = MapViewConfig(
    apiKey,
    MapStartOptions(
        center = LatLon(center.latitude, center.longitude),
        zoomLevel = zoomLevel,
        style = style.toCommonMapStyle(),
        compassLocationMode = compassLocationMode.toCommonCompassLocationMode()
    )
)

/**
 * Incoming direction: coords, bounds and uiCoords are nullable and go through safe calls, so an
 * event without a click point, such as a zoom, keeps null there instead of failing.
 */
internal fun ru.brisarex.geo.data.MapCommonEvent.toMapsMapCommonEvent() = MapCommonEvent(
    isUserInitiated,
    eventType.toMapsMapEventType(),
    zoom,
    bearing,
    coords?.toMapsLatLon(),
    bounds?.toMapsMapBounds(),
    markerId,
    uiCoords?.toMapsScreenLocation(),
    scale
)

/**
 * Maps each common event type to the SDK type of the same name; the when has no else, so a new
 * event type must be added here.
 */
internal fun ru.brisarex.geo.data.MapEventType.toMapsMapEventType() = when (this) {
    ru.brisarex.geo.data.MapEventType.None -> MapEventType.None
    ru.brisarex.geo.data.MapEventType.Move -> MapEventType.Move
    ru.brisarex.geo.data.MapEventType.MoveStart -> MapEventType.MoveStart
    ru.brisarex.geo.data.MapEventType.MoveEnd -> MapEventType.MoveEnd
    ru.brisarex.geo.data.MapEventType.Zoom -> MapEventType.Zoom
    ru.brisarex.geo.data.MapEventType.ZoomStart -> MapEventType.ZoomStart
    ru.brisarex.geo.data.MapEventType.ZoomEnd -> MapEventType.ZoomEnd
    ru.brisarex.geo.data.MapEventType.Rotate -> MapEventType.Rotate
    ru.brisarex.geo.data.MapEventType.RotateStart -> MapEventType.RotateStart
    ru.brisarex.geo.data.MapEventType.RotateEnd -> MapEventType.RotateEnd
    ru.brisarex.geo.data.MapEventType.OnMapClicked -> MapEventType.OnMapClicked
    ru.brisarex.geo.data.MapEventType.OnMapLongClicked -> MapEventType.OnMapLongClicked
    ru.brisarex.geo.data.MapEventType.OnMarkerClicked -> MapEventType.OnMarkerClicked
    ru.brisarex.geo.data.MapEventType.OnClusterClicked -> MapEventType.OnClusterClicked
}

/**
 * Reverse of toCommonLatLon, copying latitude and longitude.
 */
internal fun LatLon.toMapsLatLon() = ru.pelraro.maps.data.LatLon(latitude, longitude)

/**
 * Reverse of toCommonMapBounds, keeping the corner order.
 */
internal fun MapBounds.toMapsMapBounds() = ru.pelraro.maps.data.MapBounds(
    southwest.toMapsLatLon(),
    northeast.toMapsLatLon()
)

/**
 * Copies screen x and y unchanged.
 */
internal fun ScreenLocation.toMapsScreenLocation() = ru.pelraro.maps.data.ScreenLocation(
    x,
    y
)

/**
 * Reverse of toCommonMapLocation with the same six fields in the same order.
 */
internal fun MapLocation.toMapsMapLocation() = ru.pelraro.maps.data.MapLocation(
    latitude,
    longitude,
    speed,
    bearing,
    accuracy,
    altitude
)

/**
 * Mirror of toCommonVector3: the two sensor subtypes keep their identity and any other vector
 * becomes a plain Vector3.
 */
internal fun Vector3.toMapsVector3(): ru.pelraro.maps.data.Vector3 = when (this) {
    is ru.brisarex.geo.data.GravityEvent -> GravityEvent(x, y, z)
    is ru.brisarex.geo.data.MagnetometerEvent -> MagnetometerEvent(x, y, z)
    else -> ru.pelraro.maps.data.Vector3(x, y, z)
}

/**
 * Mirror of toCommonMapError, so an error converted out and back ends up as the same case with the
 * same payload references.
 */
internal fun MapError.toMapsMapError(): ru.pelraro.maps.data.MapError = when (this) {
    ru.brisarex.geo.data.ListenerNotProvidedError -> ListenerNotProvidedError
    is ru.brisarex.geo.data.InternalMapError -> InternalMapError(throwable)
    ru.brisarex.geo.data.PermissionsNotProvidedError -> PermissionsNotProvidedError
    is ru.brisarex.geo.data.WebError.CommonWebError -> WebError.CommonWebError(exception)
    is ru.brisarex.geo.data.WebError.HttpError -> WebError.HttpError(request, errorResponse)
    is ru.brisarex.geo.data.WebError.SslError -> WebError.SslError(handler, error)
    is ru.brisarex.geo.data.WebError.TooManyRedirects -> WebError.TooManyRedirects(cancelMsg, continueMsg)
    is ru.brisarex.geo.data.WebError.WebResourceLoadingError -> WebError.WebResourceLoadingError()
}
