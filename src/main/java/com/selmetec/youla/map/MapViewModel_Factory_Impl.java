/*
 * Adapts MapViewModel_Factory to the MapViewModel.Factory interface, forwarding each create call
 * together with its handle to the delegate's get.
 */
package com.selmetec.youla.map;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class MapViewModel_Factory_Impl implements MapViewModel.Factory {
    private final MapViewModel_Factory delegateFactory;

    MapViewModel_Factory_Impl(MapViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public MapViewModel create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }

    /**
     * Both static methods wrap one new adapter in an InstanceFactory, whose get returns that same
     * adapter every time. They differ only in the declared Provider type they return.
     */
    public static javax.inject.Provider<MapViewModel.Factory> create(MapViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new MapViewModel_Factory_Impl(delegateFactory));
    }

    public static Provider<MapViewModel.Factory> createFactoryProvider(
        MapViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new MapViewModel_Factory_Impl(delegateFactory));
    }
}
