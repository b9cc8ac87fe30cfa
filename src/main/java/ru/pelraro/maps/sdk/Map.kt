package ru.pelraro.maps.sdk

import ru.brisarex.geo.mapssdk.compass.CompassController
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnController
import ru.brisarex.geo.mapssdk.map.MapController
import ru.pelraro.maps.data.Cluster
import ru.pelraro.maps.data.LatLon
import ru.pelraro.maps.data.LocationSource
import ru.pelraro.maps.data.MapBounds
import ru.pelraro.maps.data.MapCameraOptions
import ru.pelraro.maps.data.MapCommonEvent
import ru.pelraro.maps.data.MapError
import ru.pelraro.maps.data.MapLocation
import ru.pelraro.maps.data.MapMode
import ru.pelraro.maps.data.MapStyle
import ru.pelraro.maps.data.MarkerEntity
import ru.pelraro.maps.data.OrientationSource
import ru.pelraro.maps.data.ScreenLocation
import ru.pelraro.maps.data.layers.Layer
import ru.pelraro.maps.data.layers.MapDataSource
import ru.pelraro.maps.sdk.internal.toCommonCluster
import ru.pelraro.maps.sdk.internal.toCommonLatLon
import ru.pelraro.maps.sdk.internal.toCommonLayer
import ru.pelraro.maps.sdk.internal.toCommonMapCameraOptions
import ru.pelraro.maps.sdk.internal.toCommonMapDataSource
import ru.pelraro.maps.sdk.internal.toCommonMapLocation
import ru.pelraro.maps.sdk.internal.toCommonMapMode
import ru.pelraro.maps.sdk.internal.toCommonMapStyle
import ru.pelraro.maps.sdk.internal.toCommonMarkerEntity
import ru.pelraro.maps.sdk.internal.toCommonScreenLocation
import ru.pelraro.maps.sdk.internal.toMapsLatLon
import ru.pelraro.maps.sdk.internal.toMapsMapBounds
import ru.pelraro.maps.sdk.internal.toMapsMapCommonEvent
import ru.pelraro.maps.sdk.internal.toMapsMapError
import ru.pelraro.maps.sdk.internal.toMapsMapLocation
import ru.pelraro.maps.sdk.internal.toMapsScreenLocation

/**
 * Интерфейс галареи(карты). Обертка над основной библиотекой геослоя.
 */
public class Map internal constructor(
    private val controller: MapController,
    private val locationButtonController: MyLocationBtnController? = null,
    private val compassController: CompassController? = null
) {
    /**
     * Устанавливает центр камеры в Latlon.
     *
     * @param latLon координаты центра камеры
     * @param animated анимация полета
     * @param durationMs длительность анимации
     * @param cameraOptions зум и захват анимации
     */
    public fun flyTo(
        latLon: LatLon,
        animated: Boolean,
        durationMs: Int? = null,
        cameraOptions: MapCameraOptions = MapCameraOptions(),
    ): Unit = controller.flyTo(
        latLon = latLon.toCommonLatLon(),
        animated = animated,
        durationMs = durationMs,
        cameraOptions = cameraOptions.toCommonMapCameraOptions()
    )

    /**
     * Устанавливает угол поворота карты.
     *
     * @param bearing угол поворота
     * @param animated булевая переменная для включения/выключения анимации поворота
     */
    public fun setBearing(bearing: Float, animated: Boolean = true): Unit = controller.setBearing(bearing, animated)

    /**
     * Устанавливает отступы карты от экрана.
     *
     * @param top отступ от верхней границы
     * @param left отступ от левой границы
     * @param right отступ от правой границы
     * @param bottom отступ от нижней границы
     * @param animated булевая переменная для включения/выключения анимации установки отступов
     */
    public fun setPadding(top: Double, left: Double, right: Double, bottom: Double, animated: Boolean = false): Unit =
        controller.setPadding(top, left, right, bottom, animated)

    /**
     * Устанавливает зумирование камеры.
     *
     * @param zoom желаемый зум
     * @param animated булевая переменная для включения/выключения анимации
     */
    public fun setZoom(zoom: Float, animated: Boolean = true): Unit = controller.setZoom(zoom, animated)

    /**
     * Увеличивает текущий зумирование камеры на данное значение.
     *
     * @param step шаг увеличения
     * @param animated булевая переменная для включения/выключения анимации
     */
    public fun zoomIn(step: Float = 0.5f, animated: Boolean = true): Unit = controller.zoomIn(step, animated)

    /**
     * Уменьшает текущий зумирование камеры на данное значение.
     *
     * @param step шаг уменьшения
     * @param animated булевая переменная для включения/выключения анимации
     */
    public fun zoomOut(step: Float = 0.5f, animated: Boolean = true): Unit = controller.zoomOut(step, animated)

    /**
     * Добавляет на карту кластеры.
     *
     * @param cluster кластеры
     */
    public fun addCluster(cluster: Cluster): Unit = controller.addCluster(cluster.toCommonCluster())

    /**
     * Добавляет на карту слои.
     *
     * @param layer слой
     */
    public fun addLayer(layer: Layer): Unit = controller.addLayer(layer.toCommonLayer())

    /**
     * Добавляет на карту источник.
     *
     * @param source источник
     */
    public fun addMapDataSource(source: MapDataSource): Unit = controller.addMapDataSource(source.toCommonMapDataSource())

    /**
     * Добавляет на карту маркер.
     *
     * @param marker маркер
     */
    public fun addMarker(marker: MarkerEntity): Unit = controller.addMarker(marker.toCommonMarkerEntity())

    /**
     * Добавляет на карту маркеры.
     *
     * @param markers список маркеров
     */
    public fun addMarkers(markers: List<MarkerEntity>): Unit = controller.addMarkers(markers.map(MarkerEntity::toCommonMarkerEntity))

    /**
     * Добавляет OnErrorListener
     *
     * @param onErrorListener обработчик ошибок
     */
    public fun addOnErrorListener(onErrorListener: (MapError) -> Unit): Unit =
        controller.addOnErrorListener { onErrorListener(it.toMapsMapError()) }

    /**
     * Добавляет на карту источники и слои
     *
     * @param sources список источников
     * @param layers список слоев
     */
    public fun addSourcesAndLayers(sources: List<MapDataSource>, layers: List<Layer>): Unit =
        controller.addSourcesAndLayers(
            sources = sources.map { it.toCommonMapDataSource() },
            layers = layers.map { it.toCommonLayer() }
        )

    /**
     * Изменяет стиль карты
     *
     * @param style стиль карты
     */
    public fun changeStyle(style: MapStyle): Unit = controller.changeStyle(style.toCommonMapStyle())

    /**
     * Включает/выключает перемещение карты свайпом
     *
     * @param enable включить или выключить
     */
    public fun enableDragPan(enable: Boolean): Unit = controller.enableDragPan(enable)

    /**
     * Включает/выключает перемещение достижение зума свайпом (увли - уменьш, вправо - увелич) и поворот свайпом
     *
     * @param enable включить или выключить
     */
    public fun enableZoomRotate(enable: Boolean): Unit = controller.enableZoomRotate(enable)

    /**
     * Позволяет автоматически установить лучшее зумирование для введенных границ
     *
     * @param northWest левая верхняя точка зоны
     * @param southEast правая нижняя точка зоны
     * @param animated булевая переменная для включения/выключения анимации
     */
    public fun fitBounds(northWest: LatLon, southEast: LatLon, animated: Boolean): Unit =
        controller.fitBounds(northWest.toCommonLatLon(), southEast.toCommonLatLon(), animated)

    /**
     * Позволяет узнать угол поворота карты
     *
     * @return текущий угол поворота
     */
    public fun getBearing(): Double? { return controller.getBearing() }

    /**
     * Позволяет узнать координаты центра карты
     *
     * @return координаты центра карты
     */
    public fun getCenterCoordinates(): LatLon? { return controller.getCenterCoordinates()?.toMapsLatLon() }

    /**
     * Позволяет узнать реальное нахождение экранной точки
     *
     * @param point точка, для которой следует получить геолокацию
     * @param onResult результат
     */
    public fun getCoordinates(point: ScreenLocation, onResult: (ScreenLocation, MapLocation) -> Unit): Unit =
        controller.getCoordinates(point.toCommonScreenLocation()) { screenLocation, mapLocation ->
            onResult(screenLocation.toMapsScreenLocation(), (mapLocation ?: return@getCoordinates).toMapsMapLocation())
        }

    /**
     * Позволяет узнать границы карты, то есть верхнюю левую и правую нижнюю точки прямоугольника
     *
     * @return границы карты
     */
    public fun getMapBounds(): MapBounds? { return controller.getMapBounds()?.toMapsMapBounds() }

    /**
     * Позволяет узнать текущий масштаб зума
     *
     * @return текущий масштаб
     */
    public fun getScale(): Double? { return controller.getScale() }

    /**
     * Позволяет узнать текущий масштаб зума
     *
     * @return текущий масштаб
     */
    public fun getZoom(): Double? { return controller.getZoom() }

    /**
     * Позволяет скрыть попап с экрана
     *
     * @param markerId идентификатор маркера, у которого отображается попап
     */
    public fun hidePopUp(markerId: String): Unit = controller.hidePopUp(markerId)

    /**
     * Позволяет переместить маркер по карте
     *
     * @param id идентификатор маркера, который надо переместить
     * @param location новое положение маркера
     * @param animated анимация смены положения
     * @param duration длительность смены положения
     */
    public fun moveMarker(id: String, location: MapLocation, animated: Boolean, duration: Double): Unit =
        controller.moveMarker(id, location.toCommonMapLocation(), animated, duration)

    /**
     * Позволяет удалить все маркеры с карты
     */
    public fun removeAllMarkers(): Unit = controller.removeAllMarkers()

    /**
     * Позволяет удалить заданный кластер
     *
     * @param id идентификатор кластера, который надо удалить
     */
    public fun removeCluster(id: String): Unit = controller.removeCluster(id)

    /**
     * Позволяет удалить заданный слой
     *
     * @param layerId идентификатор слоя, который надо удалить
     */
    public fun removeLayer(layerId: String): Unit = controller.removeLayer(layerId)

    /**
     * Позволяет убрать слушатель kобытий от всех взаимодействий с картой
     */
    public fun removeMapCommonEventsListener(): Unit = controller.removeMapCommonEventsListener()

    /**
     * Позволяет удалить заданный маркер
     *
     * @param id идентификатор маркера, который надо удалить
     */
    public fun removeMarker(id: String): Unit = controller.removeMarker(id)

    /**
     * Позволяет убрать слушатель нажатия на маркер
     */
    public fun removeMarkerClickListener(): Unit = controller.removeMarkerClickListener()

    /**
     * Позволяет убрать слушатель смещения центра карты
     */
    public fun removeOnMapMoveListener(): Unit = controller.removeOnMapMoveListener()

    /**
     * Позволяет удалить заданный источник
     *
     * @param sourceId идентификатор источника, который надо удалить
     */
    public fun removeSource(sourceId: String): Unit = controller.removeSource(sourceId)

    /**
     * Позволяет убрать слушатель изменения зума
     */
    public fun removeZoomChangedListener(): Unit = controller.removeZoomChangedListener()

    /**
     * Позволяет установить центр карты в заданных координатах
     *
     * @param center координаты желаемого центра
     * @param animated анимация смены центра
     */
    @Deprecated(
        "Use flyTo() instead",
        ReplaceWith("flyTo(latLon = center, animated = animated, durationMs = null)"),
        DeprecationLevel.WARNING,
    )
    /**
     * This is deprecated only at WARNING level, so existing callers still compile, and the call
     * still goes to the controller's own setCenter with the converted MapLocation. It takes a
     * MapLocation, while flyTo takes a LatLon and converts it through a different mapper. Callers
     * who switch must build a LatLon from their location, not pass the same object. The durationMs
     * = null in the suggested replacement leaves the animation length to the controller's default,
     * which matches this method because it accepts no duration. Zoom and other camera settings are
     * left as they are, as with flyTo's default camera options.
     */
    public fun setCenter(center: MapLocation, animated: Boolean): Unit = controller.setCenter(center.toCommonMapLocation(), animated)

    /**
     * Позволяет установить центр карты в заданных координатах с заданным масштабом зума
     *
     * @param mapLocation координаты желаемого центра
     * @param zoom масштаб зума
     * @param animated анимация смены центра и зума
     */
    @Deprecated(
        "Use flyTo() instead",
        ReplaceWith("flyTo(mapLocation = mapLocation, animated = animated, durationMs = null)"),
        DeprecationLevel.WARNING,
    )
    /**
     * This is deprecated only at WARNING level, so existing callers still compile and the call
     * still goes to the controller's own setCenterWithZoom, not to flyTo. The center and zoom are
     * sent together in one controller call, and a single animated flag covers both. The controller
     * receives the zoom as given; this wrapper applies no range check against the bounds set by
     * setMinMaxZoom. Callers who move to flyTo should check that the zoom they used here is
     * carried over in the camera options. The durationMs = null in the suggested replacement
     * leaves the animation length to the controller's default.
     */
    public fun setCenterWithZoom(mapLocation: MapLocation, zoom: Float, animated: Boolean): Unit =
        controller.setCenterWithZoom(mapLocation.toCommonMapLocation(), zoom, animated)

    /**
     * Позволяет установить текущую позицию
     *
     * @param mapLocation координаты текущего местоположения
     */
    public fun setCurrentLocation(mapLocation: MapLocation): Unit =
        controller.setCurrentLocation(mapLocation.toCommonMapLocation())

    /**
     * Позволяет изменять форму текущего местоположения
     *
     * @param isDriveModeOn булевая переменная для переключения режима на "режим езды"
     */
    public fun setDriveMode(isDriveModeOn: Boolean): Unit = controller.setDriveMode(isDriveModeOn)

    /**
     * Позволяет установить LocationSource
     *
     * @param source источник местоположения
     */
    public fun setLocationSource(source: LocationSource): Unit = controller.setLocationSource(LocationSourceAdapter(source))

    /**
     * Позволяет установить слушатель событий от всех взаимодействий с картой
     *
     * @param listener обработчик событий
     */
    public fun setMapCommonEventsListener(listener: (MapCommonEvent) -> Unit): Unit =
        controller.setMapCommonEventsListener { listener(it.toMapsMapCommonEvent()) }

    /**
     * Позволяет устанавливать режим отображения маркера текущего местоположения
     *
     * @param mode режим отображения текущего местоположения
     */
    public fun setMapFollowMode(mode: MapMode) {
        // Follow mode never reaches the map controller. It only goes to the location button and
        // compass controllers, and both are optional constructor arguments that default to null.
        // If neither was supplied, this call does nothing and reports no error. The mode is
        // converted separately for each receiver, so the button is always updated before the
        // compass. A failure while converting or setting the mode on the button stops the compass
        // from being updated at all.
        locationButtonController?.setMode(mode.toCommonMapMode())
        // The compass gets the same converted mode as the location button, which keeps the two
        // controls in step. A change to how one of them receives the mode should be made to both,
        // or they can show different follow states.
        compassController?.setMode(mode.toCommonMapMode())
    }

    /**
     * Позволяет установить минимальное и максимальное значение зума карты
     *
     * @param minZoom минимальное значение зума
     * @param maxZoom максимальное значение зума
     */
    public fun setMinMaxZoom(minZoom: Float, maxZoom: Float): Unit = controller.setMinMaxZoom(minZoom, maxZoom)

    /**
     * Позволяет установить отступы от экрана для следующего события
     *
     * @param top верхний отступ
     * @param left левый отступ
     * @param right правый отступ
     * @param bottom нижний отступ
     */
    public fun setNextPadding(top: Double, left: Double, right: Double, bottom: Double): Unit =
        controller.setNextPadding(top, left, right, bottom)

    /**
     * Позволяет установить обработчик нажатий на кластеры
     *
     * @param onClickListener обработчик нажатий на кластеры
     */
    public fun setOnClusterClickListener(onClickListener: (MapLocation) -> Unit): Unit =
        controller.setOnClusterClickListener { onClickListener(it.toMapsMapLocation()) }

    /**
     * Позволяет установить обработчик нажатий на карту
     *
     * @param onClickListener обработчик нажатий на карту
     */
    public fun setOnMapClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit): Unit =
        controller.setOnMapClickListener { mapLocation, screenLocation ->
            onClickListener(
                mapLocation.toMapsMapLocation(),
                screenLocation.toMapsScreenLocation()
            )
        }

    /**
     * Позволяет установить обработчик долгих нажатий на карту
     *
     * @param onClickListener обработчик долгих нажатий на карту
     */
    public fun setOnMapLongClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit): Unit =
        controller.setOnMapLongClickListener { mapLocation, screenLocation ->
            onClickListener(
                mapLocation.toMapsMapLocation(),
                screenLocation.toMapsScreenLocation()
            )
        }

    /**
     * Позволяет установить обработчик  смещения центра карты
     *
     * @param onMapMoveListener обработчик  смещения центра карты
     */
    public fun setOnMapMoveListener(onMapMoveListener: (MapLocation, Double, MapBounds) -> Unit): Unit =
        controller.setOnMapMoveListener { mapLocation, zoom, mapBounds ->
            onMapMoveListener(mapLocation.toMapsMapLocation(), zoom, (mapBounds ?: return@setOnMapMoveListener).toMapsMapBounds())
        }

    /**
     * Позволяет установить обработчик нажатий на маркеры
     *
     * @param onClickListener обработчик нажатий на маркеры
     */
    public fun setOnMarkerClickListener(onClickListener: (String, MapLocation) -> Unit): Unit =
        controller.setOnMarkerClickListener { id, location -> onClickListener(id, location.toMapsMapLocation()) }

    /**
     * Позволяет установить обработчик нажатий на изменение зума
     *
     * @param listener обработчик изменения зума
     */
    public fun setOnZoomChangedListener(listener: (Double, Double) -> Unit): Unit = controller.setOnZoomChangedListener(listener)

    /**
     * Позволяет установить источник ориентации
     *
     * @param source источник ориентации устройства
     */
    public fun setOrientationSource(source: OrientationSource): Unit = controller.setOrientationSource(OrientationSourceAdapter(source))

    /**
     * Позволяет показать кастомный попап на указанном маркере
     *
     * @param markerId идентификатор маркера, на котором требуется показать попап
     * @param content кастомный попап, который хочется отобразить
     */
    public fun showPopUp(markerId: String, content: String): Unit = controller.showPopUp(markerId, content)

    /**
     * Позволяет перевести координаты гео на экранную локацию
     *
     * @param latLon координаты, для которых следует получить экранное положение
     * @param onResult результат поиска
     */
    public fun viewPointByCoordinates(latLon: LatLon, onResult: (LatLon, ScreenLocation) -> Unit): Unit =
        controller.getScreenCoordinates(latLon.toCommonLatLon()) { coordinates, screenLocation ->
            onResult(coordinates.toMapsLatLon(), (screenLocation ?: return@getScreenCoordinates).toMapsScreenLocation())
        }
}
