package ru.brisarex.geo.mapssdk.map

import kotlin.ReplaceWith
import ru.brisarex.geo.data.Cluster
import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.data.MapBounds
import ru.brisarex.geo.data.MapCameraOptions
import ru.brisarex.geo.data.MapCommonEvent
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.data.MapStyle
import ru.brisarex.geo.data.MarkerEntity
import ru.brisarex.geo.data.ScreenLocation
import ru.brisarex.geo.data.layers.Layer
import ru.brisarex.geo.data.layers.MapDataSource
import ru.brisarex.geo.mapssdk.map.event.MapEvent

/**
 * Интерфейс контроллера карты.
 * Отвечает за основные действия: перемещение камеры, работа с маркерами,
 * включение режима вождения, изменение стилей и обработчики событий.
 */

interface MapViewDelegate {

    /**
     * Регистрирует обработчик нажатий на маркеры.
     *
     * @param onClickListener Callback, вызываемый при клике на маркер.
     *                        Передаёт ID маркера и его координаты.
     */
    fun setOnMarkerClickListener(onClickListener: (String, MapLocation) -> Unit)

    /**
     * Устанавливает слушатель событий карты.
     */
    fun setMapCommonEventsListener(listener: (MapCommonEvent) -> Unit)

    /**
     * Удаляет слушатель событий карты.
     */
    fun removeMapCommonEventsListener()

    /**
     * Устанавливает обработчик нажатий на кластеры.
     */
    fun setOnClusterClickListener(onClickListener: (MapLocation) -> Unit)

    /**
     * Определяет, включено ли перетаскивание карты.
     *
     * @return `true`, если можно двигать карту, `false` — иначе.
     */
    fun isDragPanEnabled(): Boolean

    /**
     * Определяет, включены ли жесты масштабирования и вращения.
     *
     * @return `true`, если можно увеличивать/уменьшать и вращать карту.
     */
    fun isZoomRotateEnabled(): Boolean

    /**
     * Управляет следованием камеры за пользователем.
     *
     * @param follow `true` — камера всегда центрируется на пользователе.
     */
    fun followLocation(follow: Boolean)

    /**
     * Управляет следованием ориентации камеры за компасом устройства.
     *
     * @param follow `true` — камера поворачивается в соответствии с ориентацией устройства.
     */
    fun followBearing(follow: Boolean)

    /**
     * Устанавливает обработчик нажатий на карту.
     *
     * @param onClickListener Обработчик, вызываемый при клике.
     *                        Передаёт координаты точки клика.
     */
    fun setOnMapClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit)

    /**
     * Устанавливает слушатель движения карты.
     *
     * @param onMoveListener Callback, вызываемый при изменении позиции камеры.
     *                       Передаёт текущий центр карты и зум.
     */
    fun setOnMapMoveListener(onMoveListener: (MapLocation, Double, MapBounds?) -> Unit)

    /** Устанавливает обработчик изменения зума. */
    fun setOnZoomChangedListener(listener: (Double, Double) -> Unit)

    /**
     * Возвращает текущий уровень масштабирования карты.
     *
     * @return Текущий zoom или `null`, если он не определён.
     */
    fun getZoom(): Double?

    /**
     * Возвращает текущий угол поворота (bearing) карты в градусах.
     *
     * @return Текущий угол поворота или `null`, если он не определён.
     */
    fun getBearing(): Double?

    /**
     * Возвращает текущий масштаб карты.
     *
     * @return Значение масштаба или `null`, если оно не определено.
     */
    fun getMapScale(): Double?

    /**
     * Возвращает границы участка карты, отображённого на экране.
     *
     * @return Объект [MapBounds] с координатами углов или `null`, если статус не определён.
     */

    fun getMapBounds(): MapBounds?

    /**
     * Возвращает текущий статус видимости "My position" на карте
     *
     * @return `true`, если метка "My position" видна, иначе `false`
     */
    fun isMyPositionVisible(): Boolean

    /** Устанавливает обработчик долгого нажатия по карте. */
    fun setOnMapLongClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit)

    /** Удаляет обработчик нажатий на карту. */
    fun removeMapClickListener()

    /** Удаляет обработчик долгого нажатия. */
    fun removeMapLongClickListener()

    /** Удаляет обработчик нажатий на маркеры. */
    fun removeMarkerClickListener()

    /** Удаляет обработчик нажатий на кластеры. */
    fun removeClusterClickListener()

    /** Удаляет обработчик изменения зума. */
    fun removeZoomChangedListener()

    /** Удаляет обработчик движения карты. */
    fun removeOnMapMoveListener()

    /**
     * Устанавливает текущий уровень масштабирования карты.
     *
     * @param zoom     Уровень зума.
     * @param animated Плавное изменение или мгновенное.
     */
    fun setZoom(zoom: Float, animated: Boolean)

    /**
     * Устанавливает угол поворота (bearing) камеры в градусах.
     *
     * @param bearing  Угол поворота (0..360).
     * @param animated Плавное изменение или мгновенное.
     */
    fun setBearing(bearing: Float, animated: Boolean)

    /**
     * Устанавливает иконку "My position"
     */
    fun setMyPositionIcon()

    /**
     * Изменяет центр карты и одновременно масштаб камеры.
     *
     * @param mapLocation Новые координаты для центра и масштаба.
     * @param zoom        Желаемый уровень масштабирования.
     * @param animated    Плавная анимация перехода.
     */
    @Deprecated(
        message = "Use flyTo() instead",
        replaceWith = ReplaceWith("flyTo(mapLocation = mapLocation, animated = animated, durationMs = null)")
    )
    /**
     * Mirrors the deprecated MapController.setCenterWithZoom, which forwards here unchanged, so
     * the delegate has to keep it for as long as the public method exists.
     */
    fun setCenterWithZoom(mapLocation: MapLocation, zoom: Float, animated: Boolean)

    /**
     * Перемещает камеру к заданным координатам.
     *
     * @param mapLocation Координаты новой точки в единицах `MapLocation`.
     * @param animated    Выполнять ли плавную анимацию перехода.
     */
    @Deprecated(
        message = "Use flyTo() instead",
        replaceWith = ReplaceWith("flyTo(mapLocation = mapLocation, animated = animated, durationMs = null)")
    )
    /**
     * Mirrors the deprecated MapController.setCenter, which forwards here unchanged. The parameter
     * is named mapLocation here but center in MapController.
     */
    fun setCenter(mapLocation: MapLocation, animated: Boolean)

    /**
     * Изменяет стиль отображения карты.
     *
     * @param style Стиль отрисовки.
     */
    fun changeStyle(style: MapStyle)

    /**
     * Добавляет кластер на карту.
     */
    fun addCluster(cluster: Cluster)

    /**
     * Удаляет кластер по ID.
     */
    fun removeCluster(id: String)

    /**
     * Управляет возможностью перемещать карту жестами.
     * Блокирует/разблокирует перетаскивание.
     *
     * @param enable `true` — включить, `false` — выключить.
     */
    fun enableDragPan(enable: Boolean)

    /**
     * Управляет возможностью увеличивать/уменьшать и вращать карту.
     *
     * @param enable `true` — разрешить, `false` — запретить.
     */
    fun enableZoomRotate(enable: Boolean)


    /**
     * Управляет режимом вождения (drive mode).
     *
     * @param isDriveModeOn Если `true`, то включен режим вождения. Если `false` — отключить.
     */
    fun setDriveMode(isDriveModeOn: Boolean)

    /**
     * Устанавливает местоположение пользователя для отрисовки его текущей позиции.
     *
     * @param mapLocation Новое местоположение в [MapLocation].
     */
    fun setCurrentLocation(mapLocation: MapLocation)

    /**
     * Добавляет маркер на карту.
     *
     * @param marker Данные маркера для отображения.
     */
    fun addMarker(marker: MarkerEntity)

    /**
     * Удаляет маркер по ID.
     */
    fun removeMarker(id: String)

    /**
     * Возвращает текущие координаты центра карты.
     *
     * @return Текущий центр карты [LatLon] или `null`, если центр недоступен.
     */
    fun getCenterCoordinates(): LatLon?

    /**
     * Удаляет все пользовательские маркеры с карты.
     */
    fun removeAllMarkers()

    /**
     * Добавляет несколько маркеров на карту.
     * @param markers Данные маркеров для отображения
     */
    fun addMarkers(markers: List<MarkerEntity>)

    /**
     * Перемещает маркер на новую позицию.
     *
     * @param id       идентификатор маркера, который нужно переместить
     * @param location новые координаты маркера
     * @param animated выполнять ли плавную анимацию перемещения
     * @param duration длительность анимации в секундах
     */
    fun moveMarker(id: String, location: MapLocation, animated: Boolean, duration: Double)

    /**
     * Добавляет источник данных на карту.
     *
     * @param mapDataSource описание источника данных
     */
    fun addMapDataSource(mapDataSource: MapDataSource)

    /**
     * Добавляет слой на карту.
     * Слой определяет, как данные из источника будут отображаться на карте.
     *
     * @param layer объект слоя
     */
    fun addLayer(layer: Layer)

    /** Удаляет источник данных с карты. */
    fun removeSource(sourceId: String)

    /** Удаляет слой с карты. */
    fun removeLayer(layerId: String)

    /**
     * Добавляет источники и слои на карту за один вызов.
     */
    fun addSourcesAndLayers(sources: List<MapDataSource>, layers: List<Layer>)

    /**
     * Вызывается при создании MapView.
     * @param onMapReady callback, который будет вызван, когда карта полностью загружена
     */
    fun onCreate(onMapReady: () -> Unit)

    /**
     * Вызывается при возобновлении MapView.
     */
    fun onResume()

    /**
     * Вызывается при приостановке MapView.
     */
    fun onPause()

    /**
     * Вызывается при уничтожении MapView.
     */
    fun onDestroy()

    /**
     * Устанавливает красивое смещение центра карты на следующее движение камеры.
     *
     * @param top      Отклонение от верхней границы.
     * @param left     Отклонение слева.
     * @param right    Отклонение справа.
     * @param bottom   Отклонение снизу.
     */
    fun setNextPadding(top: Double, left: Double, right: Double, bottom: Double)

    /**
     * Устанавливает смещение (padding) для окружающей части карты.
     *
     * @param top      Отклонение от верхней границы.
     * @param left     Отклонение слева.
     * @param right    Отклонение справа.
     * @param bottom   Отклонение снизу.
     * @param animated Плавное изменение или мгновенное.
     */
    fun setPadding(top: Double, left: Double, right: Double, bottom: Double, animated: Boolean)

    /**
     * Устанавливает минимальный и максимальный уровень зума карты.
     *
     * @param minZoom Минимально допустимый уровень зума.
     * @param maxZoom Максимально допустимый уровень зума.
     */
    fun setMinMaxZoom(minZoom: Float, maxZoom: Float)

    /**
     * Перемещает камеру к заданным координатам.
     * @param latLon      Широта/долгота цели.
     * @param durationMs  Длительность анимации в миллисекундах.
     */
    fun flyTo(latLon: LatLon, animated: Boolean, durationMs: Int?, cameraOptions: MapCameraOptions)

    /**
     * Изменяет зум на [step] уровней вверх.
     * @param step     Размер шага зума.
     * @param animated Плавное изменение.
     */
    fun zoomIn(step: Float, animated: Boolean)

    /**
     * Изменяет зум на [step] уровней вниз.
     * @param step     Размер шага зума.
     * @param animated Плавное изменение.
     */
    fun zoomOut(step: Float, animated: Boolean)

    /**
     * Анимирует камеру, чтобы указанные граничные точки вместились в видимую область.
     */
    fun fitBounds(northWest: LatLon, southEast: LatLon, animated: Boolean)

    /**
     * Возвращает экранные координаты для указанных географических координат.
     */
    fun getScreenCoordinates(
        latLon: LatLon,
        onResult: (mapLatLon: LatLon, screenLocation: ScreenLocation) -> Unit
    )

    /**
     * Возвращает географические координаты для указанной точки экрана.
     */
    fun getCoordinates(
        point: ScreenLocation,
        onResult: (point: ScreenLocation, mapLatLon: MapLocation) -> Unit
    )

    /**
     * Показывает информационное окно (popup) над указанным маркером.
     *
     * @param markerId ID маркера, над которым нужно показать popup
     * @param content Текстовое содержимое popup
     */
    fun showPopUp(markerId: String, content: String)

    /**
     * Hides the popup opened by showPopUp for the same markerId.
     */
    fun hidePopUp(markerId: String)

    /** Подписывает обработчик на события карты. */
    fun subscribe(onEvent: (MapEvent) -> Unit)

    /** Отписывает обработчик от событий карты. */
    fun unsubscribe(onEvent: (MapEvent) -> Unit)
}
