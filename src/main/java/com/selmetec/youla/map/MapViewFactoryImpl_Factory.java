/*
 * Builds MapViewFactoryImpl objects from two providers. The AbConfigProvider is resolved on each
 * get, while the MapView provider itself is handed to the new object, so the object can obtain map
 * views later.
 */
package com.selmetec.youla.map;

import com.selmetec.youla.base.map.MapView;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class MapViewFactoryImpl_Factory implements Factory<MapViewFactoryImpl> {
    private final Provider<MapView> mapView;
    private final Provider<AbConfigProvider> abConfigProvider;

    private MapViewFactoryImpl_Factory(
        Provider<MapView> mapView,
        Provider<AbConfigProvider> abConfigProvider) {
        this.mapView = mapView;
        this.abConfigProvider = abConfigProvider;
    }

    /**
     * Each call creates a new instance; the singleton scope recorded on the class is not applied
     * here, so sharing one instance depends on whoever holds this factory.
     */
    @Override
    public MapViewFactoryImpl get() {
        return newInstance(mapView, abConfigProvider.get());
    }

    public static MapViewFactoryImpl_Factory create(
        Provider<MapView> mapView,
        Provider<AbConfigProvider> abConfigProvider) {
        return new MapViewFactoryImpl_Factory(mapView, abConfigProvider);
    }

    /**
     * Takes the javax.inject.Provider type, which the stored Provider satisfies, so callers
     * outside this factory can pass any such provider.
     */
    public static MapViewFactoryImpl newInstance(
        javax.inject.Provider<MapView> mapView,
        AbConfigProvider abConfigProvider) {
        return new MapViewFactoryImpl(mapView, abConfigProvider);
    }
}
