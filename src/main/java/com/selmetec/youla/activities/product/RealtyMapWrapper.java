/*
 * Drives a real-estate map screen. It places the camera at a start point taken from saved state or
 * the current filter, and reloads product points after the camera settles. It draws those points
 * as markers, and on a tap either selects a marker and opens the product container or zooms toward
 * a hint point. Three flags hold the shared state that gates loading: loadLock, hold and
 * noLoading. The camera, touch, click and filter streams all read and write them. Before events
 * start, the owner is expected to call the bind methods for the product view, loading view and
 * error handler, and to call release at the end.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.location.common.data.model.ExtendedLocationKt;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.loader.MarkerLoader;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductMapPoint;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.rxmap.MapObservableProvider;
import com.selmetec.youla.utils.MarkerDrawer;
import com.selmetec.youla.utils.ScreenUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wrapper для нашей карты: позиционирует ее в стартовую позицию,
 * загружает данные после остановки камеры, наносит маркеры, выделяет маркер, на который пользователь кликнул,
 * и поднимает контейнер с информацией о выделенном маркере.
 * <ul>
 * <li>Запрос данных выполняется после остановки камеры с задержкой 800 мс, если область карты это позволяет
 * ({@link MarkerLoader#canLoadByBounds(GoogleMap)})
 * <li>При клике на точку-подсказку камера приближается к ее границам или увеличивает зум на 2
 * <li>При клике на остальные точки выделяется маркер и отображается контейнер с объявлениями
 * </ul>
 */
class RealtyMapWrapper {
    /**
     * True from the moment a camera move starts (while not on hold) until the next camera idle. A
     * load that has waited through the debounce is dropped if the camera started moving again, and
     * filter changes are ignored while it is set.
     */
    private AtomicBoolean loadLock = new AtomicBoolean();
    /**
     * Whole-number zoom used for the start position and as the base for the +2 step on hint-point
     * clicks. It starts at 13 unless a saved zoom is restored.
     */
    private AtomicInteger currentZoom = new AtomicInteger();
    /**
     * Set while a single-item marker is selected and its container is open. It suppresses hiding
     * on camera move and all idle-driven loads, so the centering animation does not wipe the
     * selection. A touch on the open helper or a filter change clears it.
     */
    private AtomicBoolean hold = new AtomicBoolean();

    /**
     * Set only while the container-centering animation runs. While it is set, showLoadingView does
     * not schedule the spinner.
     */
    AtomicBoolean noLoading = new AtomicBoolean();

    private CompositeDisposable disposables;
    private Disposable filterDisposable;
    private SwipeRefreshLayout loadingView;
    /**
     * Kept so that hideLoadingView can cancel a spinner that was scheduled but has not appeared
     * yet.
     */
    private Runnable showLoadingRunnable;

    /**
     * Позиция с которой стартуем отображение карты
     */
    private ExtendedLocation startLocation;

    /**
     * The marker currently drawn as selected, or null. resetMarkerSelection reads it to restore
     * the icon, and showProductContainer reads it for the product list.
     */
    private Marker selectedMarker;

    private MarkerLoader markerLoader;
    private MarkerDrawer markerDrawer;

    /**
     * Instance of map on which items drawn
     */
    private GoogleMap map;
    /**
     * Visible bounds captured on every marker click. The back button uses them to return the
     * camera to where it was before the container opened.
     */
    private LatLngBounds lastBounds;

    private RealtyMapActivity.ProductContainer productContainer;
    private YErrorListener errorHandler;
    /**
     * Класс инкапсулирует в себе работу с картой и загрузку маркеров
     *
     * @param context     current Context
     * @param savedState  {@link Bundle} with eventually saved (restored) data
     * @param filterMapper {@link FilterParamsMapper} to add parameters to request
     */
    RealtyMapWrapper(Context context, Bundle savedState, FilterParamsMapper filterMapper) {
        YApplication application = YApplication.getApplication(context);
        RxFilterManager filterManager = application.getRxFilterManager();
        this.disposables = new CompositeDisposable();
        markerLoader = new MarkerLoader(application.requestManager, filterManager, filterMapper);
        markerDrawer = new MarkerDrawer(context);
        if (savedState != null) {
            // These keys are the ones saveMapState writes. If that call found no map and wrote
            // nothing, the location comes back null and the zoom falls back to 13.
            startLocation = savedState.getParcelable("extended_location_intent_key");
            currentZoom.set(savedState.getInt("zoom_extra_key", 13));
        } else {
            // With no saved state, the map starts at the location of the current filter at zoom
            // 13.
            startLocation = ExtendedLocationKt.toEntityLocation(filterManager.getCurrentFilter().getLocation());
            currentZoom.set(13);
        }
        // Guarantees that onMapReady can read lat and lng without a null check, even when neither
        // source gave a location.
        if (startLocation == null) startLocation = new ExtendedLocation();

        // Only the fact of a change is used. The mapped filter value is ignored, and
        // onCurrentFilterChange reads the map itself.
        this.filterDisposable = filterManager.getFilterChanges()
                .map(objects -> (com.selmetec.youla.filters.api.data.model.Filter) objects.getSecond())
                .subscribe(cf -> onCurrentFilterChange());
    }

    /**
     * Подписываем карту на биндинг всех событий
     *
     * @param mapProvider обьект-обертка обеспечивающий доступ к основной карте и методам
     * @param openHelper вью, касания которой перехватываются для сброса выделения
     * @return yourself
     */
    RealtyMapWrapper bindMapEvents(MapObservableProvider mapProvider, View openHelper) {
        if (openHelper != null) {
            Disposable touchDisposable = RxView
                    .touches(openHelper, motionEvent -> {
                        // On a finger-down, the selection hold is released and the camera is
                        // re-sent to its own centre, so a normal camera cycle can reload markers.
                        // The open container is then closed.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            hold.set(false);
                            callIdleEvent();
                            hideProductContainer();
                        }
                        // The work happens inside the handled predicate. Returning false reports
                        // the touch as unhandled, so the view keeps receiving it and nothing is
                        // emitted downstream.
                        return false;
                    }).subscribe();
            disposables.add(touchDisposable);
        }

        Disposable mapReady =
                mapProvider
                        .getMapReadyObservable()
                        .subscribe(this::onMapReady);

        Disposable cameraMoveStarted =
                mapProvider
                        .getCameraMoveStartedObservable()
                        .filter(reason -> !hold.get())
                        .subscribe(aVoid -> {
                            loadLock.set(true);
                            hideProductContainer();
                        });

        // Each idle releases the lock and checks the bounds, then cancels any running load and
        // schedules the spinner. The debounce then passes only the last idle of an 800 ms quiet
        // period, and only if no move started since. The request is built on the main thread,
        // loaded and given icons on io, and drawn back on main.
        Disposable mapIdle =
                mapProvider
                        .getCameraIdleObservable()
                        .filter(aVoid -> !hold.get())
                        .doOnEach(objectNotification -> loadLock.set(false))
                        .filter(aVoid ->
                        {
                            // When the visible area is not loadable, nothing is requested, so the
                            // spinner is turned off here.
                            boolean canLoadByBounds = markerLoader.canLoadByBounds(map);
                            if (!canLoadByBounds) hideLoadingView();
                            return canLoadByBounds;
                        })
                        .doOnEach(objectNotification ->  {
                            // Every accepted idle cancels the previous request before the
                            // debounce, so a slow response from an earlier position cannot race
                            // the new one.
                            markerLoader.cancelLoad();
                            showLoadingView();
                        })
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .filter(aVoid -> (!loadLock.get() && !hold.get()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aVoid -> prepareRequestData())
                        .observeOn(Schedulers.io())
                        .map(markerLoader::loadOnMapChange)
                        .map(response -> {
                            // Icons are prepared on the io thread, so the main thread only has to
                            // add markers. An empty response yields an empty list.
                            List<ProductMapPoint> newMarkerBatch = new ArrayList<>();
                            if (!response.isEmpty())
                                for (ProductMapPoint marker : response.getData())
                                    newMarkerBatch.add(addIcon(marker));
                            response.setData(newMarkerBatch);
                            return response;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            hideLoadingView();
                            // The hold is checked again because a marker may have been selected
                            // while the request was in flight. In that case the result is
                            // discarded, so the selected marker is not cleared.
                            if (map != null && !hold.get()) {
                                if (!response.hasError()) {
                                    // Each successful load replaces every marker on the map. The
                                    // point is stored as the tag so that click handling can read
                                    // its type, bounds and products.
                                    map.clear();
                                    for (ProductMapPoint meta : response.getData()) {
                                        MarkerOptions options = new MarkerOptions();
                                        options.position(new LatLng(meta.getLocation().getLat(), meta.getLocation().getLon()));
                                        options.icon(meta.getIcon());
                                        options.anchor(meta.getAnchorV(), meta.getAnchorU());
                                        Marker marker = map.addMarker(options);
                                        marker.setTag(meta);
                                    }
                                } else if (errorHandler != null){
                                    errorHandler.onYError(response.getError());
                                }
                            }
                        }, throwable -> {
                            // An error reaching this handler ends the idle subscription, so later
                            // camera idles no longer trigger loads.
                            hideLoadingView();
                            if (errorHandler != null) errorHandler.onYError(new YError(R.string.unknown_error, null, throwable));
                        });

        Disposable markerClicked =
                mapProvider.
                        getMarkerClickObservable()
                        .filter(marker -> marker.getTag() != null)
                        .subscribe(marker -> {
                            ProductMapPoint mapPoint = (ProductMapPoint) marker.getTag();
                            // Saved before the camera moves, so onBackPressed can restore this
                            // view.
                            lastBounds = map.getProjection().getVisibleRegion().latLngBounds;
                            // тип 1 - точка-подсказка, остальные отображаются в контейнере
                            boolean singleItem = mapPoint.getPointType() != 1;

                            // Per the code's own comment, type 1 is a hint point that is zoomed
                            // into. Every other type is treated as a selectable item and shown in
                            // the container.
                            if (singleItem) {
                                if (productContainer != null) {
                                    hideLoadingView();
                                    // Hold is set before the selection and the container
                                    // animation, so the camera events they cause do not reload and
                                    // clear the markers.
                                    hold.set(true);
                                    resetMarkerSelection();
                                    selectMarker(marker);
                                    showProductContainer(marker);
                                }
                            } else if (map != null) {
                                hideProductContainer();
                                if (mapPoint.hasBounds()) {
                                    // With bounds, the camera fits them with 40 dp padding on each
                                    // side.
                                    CameraUpdate cameraUpdate =
                                            CameraUpdateFactory.newLatLngBounds(
                                                    mapPoint.getBounds().asLatLngBounds(),
                                                    ScreenUtils.dpToPx(40)
                                            );
                                    map.animateCamera(cameraUpdate, 400, null);
                                } else {
                                    // Without bounds, the zoom grows from the truncated current
                                    // camera zoom. For example, a camera at 14.6 gives 14, and
                                    // increaseZoom then returns 16.
                                    currentZoom.set((int) map.getCameraPosition().zoom);
                                    setMapZoom(mapPoint.getLocation().getLat(),
                                            mapPoint.getLocation().getLon(),
                                            increaseZoom(),
                                            true);
                                }
                            }
                        }, Throwable::printStackTrace);

        // All four streams share one composite, so release can clear them together. The filter
        // subscription is kept separately.
        disposables.addAll(mapReady, cameraMoveStarted, mapIdle, markerClicked);
        return this;
    }

    private int increaseZoom() {
        // Mutates currentZoom as well as returning it, so the stored base moves with each
        // hint-point zoom.
        return currentZoom.addAndGet(2);
    }

    /**
     * Отображаем контейнер с данными об обьявлении:
     * - отображаем контейнер с продуктами выбранного маркера
     * - после его отрисовки передвигаем карту в позицию, при которой можно увидеть выбранный маркер
     *
     * @param marker - выбранный маркер
     */
    private void showProductContainer(Marker marker) {
        // Reads selectedMarker rather than the argument, so selectMarker must have run first for
        // this same marker.
        ProductMapPoint mapPoint = (ProductMapPoint) selectedMarker.getTag();
        if (mapPoint != null) {
            productContainer.show(mapPoint.getProducts());

            // Posted to the container so that its height is measured after show has laid it out.
            productContainer.getDataContainer().post(() -> {
                Projection projection = map.getProjection();
                int containerHeight = productContainer.getHeight();
                Point mapPoint1 = projection.toScreenLocation(marker.getPosition());
                // The new centre is placed below the marker by half the container height minus 20
                // dp. With a 600 px container and 20 dp equal to 60 px, the centre moves 240 px
                // down, so the marker sits 240 px above the middle, clear of the container.
                CameraUpdate cameraUpdate =
                        CameraUpdateFactory.newLatLng(projection.fromScreenLocation(
                                new Point(mapPoint1.x, mapPoint1.y + containerHeight / 2 - ScreenUtils.dpToPx(20))));
                // Cleared in both onFinish and onCancel, so an interrupted animation cannot leave
                // the spinner permanently suppressed.
                noLoading.set(true);
                map.animateCamera(cameraUpdate, 400, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        noLoading.set(false);
                    }

                    @Override
                    public void onCancel() {
                        noLoading.set(false);
                    }
                });
            });
        }
    }

    private void resetMarkerSelection() {
        // Redraws the previous marker as unselected and forgets it. If its tag is null, the
        // reference is kept.
        if (selectedMarker != null) {
            ProductMapPoint mapPoint = (ProductMapPoint) selectedMarker.getTag();

            if (mapPoint != null) {
                mapPoint.setSelected(false);
                markerDrawer.prepareMarker(mapPoint);
                selectedMarker.setIcon(mapPoint.getIcon());
                selectedMarker.setAnchor(mapPoint.getAnchorV(), mapPoint.getAnchorU());
                selectedMarker = null;
            }
        }
    }

    private void selectMarker(Marker marker) {
        ProductMapPoint mapPoint = (ProductMapPoint) marker.getTag();

        if (mapPoint != null) {
            mapPoint.setSelected(true);
            // The drawer rebuilds the icon and anchor from the point's selected flag, so the flag
            // must be set before this call.
            markerDrawer.prepareMarker(mapPoint);
            marker.setIcon(mapPoint.getIcon());
            marker.setAnchor(mapPoint.getAnchorV(), mapPoint.getAnchorU());
            // The highest z-index puts the selected marker above its neighbours.
            marker.setZIndex(Integer.MAX_VALUE);
            selectedMarker = marker;
        }
    }

    /**
     * Установить вью контейнера объявлений для отображения их по клику
     * на выбранную точку {@link Marker}
     *
     * @param container - view with min data on selected products
     * @return yourself
     */
    RealtyMapWrapper bindProductView(RealtyMapActivity.ProductContainer container) {
        this.productContainer = container;
        return this;
    }

    /**
     * Установить view для отображения статуса загрузки
     * @param loadingView instance of SwipeRefreshLayout
     * @return yourself
     */
    RealtyMapWrapper bindLoadingView(SwipeRefreshLayout loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    /**
     * Освобождение ресурсов используемых контейнером
     */
    public void release() {
        // clear disposes the map subscriptions but leaves the composite usable.
        if (disposables != null && !disposables.isDisposed()) disposables.clear();
        if (filterDisposable != null && !filterDisposable.isDisposed()) filterDisposable.dispose();
        // Called without a null check, so bindProductView must have been called before release.
        productContainer.unsubscribe();

        markerDrawer.clearCache();
        markerLoader.cancelLoad();
        errorHandler = null;
    }

    /**
     * Сохранение состояние класса в {@link Bundle} в момент сворачивания
     *
     * @param bundle {@link Bundle} в котором сохраняем данные
     * @return сохраненная {@link Bundle}
     */
    Bundle saveMapState(Bundle bundle) {
        // Without a ready map, nothing is written, and the next construction falls back to an
        // empty location and zoom 13.
        if (map != null) {
            LatLng latLng = map.getCameraPosition().target;
            ExtendedLocation ex = new ExtendedLocation();
            ex.lat = latLng.latitude;
            ex.lng = latLng.longitude;
            bundle.putParcelable("extended_location_intent_key", ex);
            // The zoom is stored as an int, so fractional zoom is truncated on restore.
            bundle.putInt("zoom_extra_key", (int) map.getCameraPosition().zoom);
        }
        return bundle;
    }

    // Update MarkerData into Map
    // ---------------------------------------------------------------------------------------------

    /**
     * Подготовить данные для запроса на сервер
     *
     * @return set of parameters for request
     */
    private MarkerLoader.RequestData prepareRequestData() {
        // Runs on the main thread, where the map's camera and projection can be read.
        return MarkerLoader.RequestData.fromMap(map);
    }

    /**
     * Добавляем иконку маркерам подключая данные класс к методу map().
     *
     * @param point точка, по которой генерим данные для маркера {@link Marker}
     * @return та же точка, но с уже заданной иконкой
     */
    private ProductMapPoint addIcon(final ProductMapPoint point) {
        // Mutates the given point in place; the same instance is returned for use in map().
        markerDrawer.prepareMarker(point);
        return point;
    }

    // Animation point
    // ---------------------------------------------------------------------------------------------

    /**
     * Обработать полученную карту - связать с ней,
     * установить настройки и стартовую точку в стартовую точку запуска нашей карты
     *
     * @param map - карта загруженная с сервиса google map
     */
    private void onMapReady(GoogleMap map) {
        this.map = map;
        // The start position is applied instantly, without animation.
        setMapZoom(startLocation.lat, startLocation.lng, this.currentZoom.get(), false);

        // Rotation and tilt are disabled, so the visible region stays a north-up rectangle.
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.getUiSettings().setTiltGesturesEnabled(false);
    }

    /**
     * Установить центр и зум карты в указанной позиции.
     * Если карта еще не создана, ничего не делаем
     *
     * @param lat      - широта центра отображения
     * @param lon      - долгота центра отображения
     * @param zoom     - уровень зума
     * @param animated - флаг указывает на анимированность установки нашей карты
     */
    private void setMapZoom(double lat, double lon, int zoom, boolean animated) {
        // Called before the map is ready, this does nothing, and the request is not queued.
        if (map != null) {
            CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom);
            if (animated) {
                map.animateCamera(cameraUpdate, 400, null);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    private void setMapLocation(double lat, double lon, boolean animated) {
        if (map != null) {
            CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
            if (animated) {
                map.animateCamera(cameraUpdate, 400, null);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    private void setMapBounds(LatLngBounds bounds, int padding, boolean animate) {
        // A null bounds value is ignored, as is an absent map.
        if (map != null && bounds != null) {
            CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newLatLngBounds(bounds, padding);
            if (animate) {
                map.animateCamera(cameraUpdate, 400, null);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * Перемещаем центр карты в заданную позицию
     *
     * @param location - локация, до которой нужно перейти
     */
    public void animateTo(ExtendedLocation location) {
        // A null location is ignored. Only the centre changes; the zoom is kept.
        if (location != null)
            setMapLocation(location.lat, location.lng, true);
    }

    // State tracking and utils
    // ---------------------------------------------------------------------------------------------

    public boolean onBackPressed() {
        // Returns true only when the back press was used to close the container and restore the
        // bounds saved at the last marker click.
        boolean result = false;
        if (productContainer.isShown()) {
            hideProductContainer();
            // Zero padding fits exactly the region that was visible when the marker was tapped.
            setMapBounds(lastBounds, 0, true);
            result = true;
        }
        return result;
    }

    private void hideProductContainer() {
        // The selection is reset before hiding, so the marker icon returns to its normal state
        // together with the container.
        resetMarkerSelection();
        productContainer.hide();
    }

    private void onCurrentFilterChange() {
        // Ignored while the camera is moving or before the map is ready. In that case the change
        // is picked up only by a later idle load.
        if (!loadLock.get() && map != null) {
            hold.set(false);
            map.clear();
            hideProductContainer();
            CameraPosition position = map.getCameraPosition();
            LatLng latLng = position.target;
            // Re-sends the current position as an animated update, so the reload with the new
            // filter goes through the camera idle chain instead of being requested here.
            setMapZoom(latLng.latitude, latLng.longitude, (int) position.zoom, true);
        }
    }

    private void callIdleEvent() {
        if (map != null) {
            // Animates to the current target only to produce a camera cycle. Position and zoom
            // stay unchanged.
            LatLng latLng = map.getCameraPosition().target;
            setMapLocation(latLng.latitude, latLng.longitude, true);
        }
    }

    public GoogleMap getMap() {
        return map;
    }

    public RealtyMapWrapper bindErrorHandler(YErrorListener errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    private void showLoadingView() {
        if (!noLoading.get()) {
            // The spinner appears only if the load outlasts 400 ms. loadingView must be bound
            // before any idle event reaches this method.
            showLoadingRunnable = () -> loadingView.setRefreshing(true);
            loadingView.postDelayed(showLoadingRunnable, 400);
        }
    }

    private void hideLoadingView() {
        // Cancels a pending spinner before turning it off, so a late runnable cannot show it again
        // after the load ended.
        loadingView.removeCallbacks(showLoadingRunnable);
        loadingView.setRefreshing(false);
    }
}
