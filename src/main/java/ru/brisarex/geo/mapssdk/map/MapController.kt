package ru.brisarex.geo.mapssdk.map

import kotlin.ReplaceWith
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
import ru.brisarex.geo.data.layers.Layer
import ru.brisarex.geo.data.layers.MapDataSource

/**
 * Контроллер для управления картой.
 * Предоставляет API для изменения зума, центрирования, работы с маркерами
 * и обработки событий карты.
 */
interface MapController {

    /**
     * Устанавливает обработчик нажатий на пользовательские маркеры.
     *
     * @param onClickListener callback, вызываемый при нажатии на маркер.
     * Аргументы: ID маркера, его локация.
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
     * Deprecated but still part of the interface, so existing callers compile with a warning. New
     * code should call flyTo, which also takes camera options and a duration in milliseconds. Zoom
     * here is a Float, while getZoom returns a Double.
     */
    fun setCenterWithZoom(mapLocation: MapLocation, zoom: Float, animated: Boolean)

    /**
     * Перемещает камеру к заданным координатам.
     *
     * @param center   Координаты новой точки в единицах `MapLocation`.
     * @param animated Выполнять ли плавную анимацию перехода.
     */
    @Deprecated(
        message = "Use flyTo() instead",
        replaceWith = ReplaceWith("flyTo(mapLocation = center, animated = animated, durationMs = null)")
    )
    /**
     * Deprecated together with setCenterWithZoom. It moves only the centre; flyTo is the
     * replacement that also takes an animation duration and camera options.
     */
    fun setCenter(center: MapLocation, animated: Boolean)

    /**
     * Устанавливает текущий уровень масштабирования карты.
     *
     * @param zoom     Уровень зума. Диапазон зависит от конкретной реализации.
     * @param animated Плавное изменение или мгновенное.
     */
    fun setZoom(zoom: Float, animated: Boolean)

    /**
     * Устанавливает угол поворота камеры (bearing) в градусах.
     *
     * @param bearing Угол поворота в градусах (0-360). 0 = вверх на север.
     * @param animated Плавное изменение или мгновенное.
     */
    fun setBearing(bearing: Float, animated: Boolean)

    /**
     * Изменяет стиль отображения карты.
     *
     * @param style Стиль отрисовки.
     */
    fun changeStyle(style: MapStyle)

    /**
     * Управляет возможностью перемещать карту жестами.
     *
     * @param enable Если `true`, карту можно двигать. Если `false` — блокировать драг.
     */
    fun enableDragPan(enable: Boolean)

    /**
     * Управляет возможностью изменять масштаб и вращать карту жестами.
     *
     * @param enable Если `true`, зум и поворот разрешены. Если `false` — отключены.
     */
    fun enableZoomRotate(enable: Boolean)

    /**
     * Устанавливает обработчик кликов по карте.
     *
     * @param onClickListener callback, вызываемый при каждом клике по карте.
     */
    fun setOnMapClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit)

    /**
     * Устанавливает обработчик долгого нажатия по карте.
     *
     * @param onClickListener callback, вызываемый при долгом нажатии.
     */
    fun setOnMapLongClickListener(onClickListener: (MapLocation, ScreenLocation) -> Unit)

    /**
     * Устанавливает слушатель движения карты.
     *
     * @param onMapMoveListener callback, вызываемый при изменении камеры.
     * Аргументы: центр карты, текущий зум.
     */
    fun setOnMapMoveListener(onMapMoveListener: (MapLocation, Double, MapBounds?) -> Unit)

    /**
     * Устанавливает обработчик изменения зума.
     */
    fun setOnZoomChangedListener(listener: (Double, Double) -> Unit)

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
     * Устанавливает красивое смещение центра карты на следующее движение камеры.
     *
     * @param top      Отклонение от верхней границы.
     * @param left     Отклонение слева.
     * @param right    Отклонение справа.
     * @param bottom   Отклонение снизу.
     */
    fun setNextPadding(top: Double, left: Double, right: Double, bottom: Double)

    /**
     * Управляет режимом вождения (drive mode).
     *
     * @param isDriveModeOn Если `true`, то включен режим вождения. Если `false` — отключить.
     */
    fun setDriveMode(isDriveModeOn: Boolean)

    /**
     * Программно устанавливает местоположение пользователя для отрисовки его текущей позиции.
     *
     * @param mapLocation Новое местоположение в [MapLocation].
     */
    fun setCurrentLocation(mapLocation: MapLocation)

    /**
     * Возвращает текущие координаты центра карты.
     *
     * @return Текущий центр карты [LatLon] или `null`, если центр недоступен.
     */
    fun getCenterCoordinates(): LatLon?

    /**
     * Возвращает текущий уровень масштабирования карты.
     *
     * @return Актуальный зум или `null`, если он не определён.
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
    fun getScale(): Double?

    /**
     * Возвращает границы участка карты, отображённого на экране.
     *
     * @return Объект [MapBounds] с координатами углов или `null`, если статус не определён.
     */
    fun getMapBounds(): MapBounds?

    /**
     * Добавляет маркер на карту.
     */
    fun addMarker(marker: MarkerEntity)

    /**
     * Добавляет несколько маркеров на карту.
     */
    fun addMarkers(markers: List<MarkerEntity>)

    /**
     * Удаляет маркер по ID.
     */
    fun removeMarker(id: String)

    /**
     * Удаляет ВСЕ пользовательские маркеры с карты.
     */
    fun removeAllMarkers()

    /**
     * Перемещает маркер на новую позицию.
     *
     * @param id       ID маркера
     * @param location Новые координаты
     * @param animated Плавное перемещение или мгновенное
     * @param duration Длительность анимации в секундах
     */
    fun moveMarker(id: String, location: MapLocation, animated: Boolean, duration: Double)

    /**
     * Устанавливает источник данных о местоположении.
     *
     * @param source Источник местоположения.
     */
    fun setLocationSource(source: LocationSource)

    /**
     * Устанавливает источник данных о ориентации устройства.
     *
     * @param source Источник ориентации.
     */
    fun setOrientationSource(source: OrientationSource)

    /**
     * Показывает информационное окно (popup) над указанным маркером.
     *
     * @param markerId ID маркера, над которым нужно показать popup
     * @param content Текстовое содержимое popup
     */
    fun showPopUp(markerId: String, content: String)

    /**
     * Скрывает информационное окно (popup) для указанного маркера.
     *
     * @param markerId ID маркера, у которого нужно скрыть popup
     */
    fun hidePopUp(markerId: String)

    /** Добавляет источник данных на карту. */
    fun addMapDataSource(mapDataSource: MapDataSource)

    /** Добавляет слой на карту. */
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
     * Добавляет кластер на карту.
     */
    fun addCluster(cluster: Cluster)

    /**
     * Удаляет кластер по ID.
     */
    fun removeCluster(id: String)

    /** Удаляет обработчик нажатий на маркеры. */
    fun removeMarkerClickListener()

    /** Удаляет обработчик нажатий на кластеры. */
    fun removeClusterClickListener()

    /** Удаляет обработчик изменения зума. */
    fun removeZoomChangedListener()

    /** Удаляет обработчик движения карты. */
    fun removeOnMapMoveListener()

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
     * Перемещает камеру к заданным координатам.
     *
     * @param latLon     Широта/долгота цели.
     * @param animated   Анимированный переход.
     * @param durationMs Длительность анимации в миллисекундах.
     * @param cameraOptions Дополнительные параметры движения камеры.
     */
    fun flyTo(latLon: LatLon, animated: Boolean, durationMs: Int?, cameraOptions: MapCameraOptions)

    /**
     * Изменяет зум карты на шаг вверх.
     * @param step    Размер изменения зума.
     * @param animated Плавное изменение.
     */
    fun zoomIn(step: Float, animated: Boolean)

    /**
     * Изменяет зум карты на шаг вниз.
     * @param step    Размер изменения зума.
     * @param animated Плавное изменение.
     */
    fun zoomOut(step: Float, animated: Boolean)

    /**
     * Анимирует камеру так, чтобы указанные граничные точки оказались в видимой области карты.
     *
     * @param northWest Северо-западный угол ограничивающей рамки.
     * @param southEast Юго-восточный угол ограничивающей рамки.
     * @param animated  Плавная анимация.
     */
    fun fitBounds(northWest: LatLon, southEast: LatLon, animated: Boolean)

    /**
     * Возвращает экранные координаты для указанных географических координат.
     *
     * @param latLon   Широта/долгота, которые нужно преобразовать.
     * @param onResult Callback с результатом.
     */
    fun getScreenCoordinates(latLon: LatLon, onResult: (LatLon, ScreenLocation?) -> Unit)

    /**
     * Возвращает географические координаты для указанной точки экрана.
     *
     * @param point    Экранная точка для преобразования.
     * @param onResult Callback с результатом.
     */
    fun getCoordinates(point: ScreenLocation, onResult: (ScreenLocation, MapLocation?) -> Unit)

    /**
     * Добавляет слушатель ошибок карты.
     */
    fun addOnErrorListener(onErrorListener: (MapError) -> Unit)
}
