/*
 * Builds MapViewModel objects that need a SavedStateHandle known only at creation time, alongside
 * three injected services. It does not implement the plain no-argument factory shape. Instead, get
 * takes the handle from the caller and resolves the three providers on each call.
 * MapViewModel_Factory_Impl wraps this class to expose it as MapViewModel.Factory.
 */
package com.selmetec.youla.map;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MapViewModel_Factory {
    /**
     * Providers are kept rather than values, so each view model gets whatever the providers return
     * at the moment it is created.
     */
    private final Provider<SchedulersFactory> schedulersFactory;
    private final Provider<PermissionsManager> permissionsManager;
    private final Provider<RxLocationManager> rxLocationManager;

    private MapViewModel_Factory(
        Provider<SchedulersFactory> schedulersFactory,
        Provider<PermissionsManager> permissionsManager,
        Provider<RxLocationManager> rxLocationManager) {
        this.schedulersFactory = schedulersFactory;
        this.permissionsManager = permissionsManager;
        this.rxLocationManager = rxLocationManager;
    }

    /**
     * Example: two calls with handles h1 and h2 give two distinct MapViewModels. Each is built
     * with its own handle, and schedulersFactory, permissionsManager and rxLocationManager are
     * each read once per call.
     */
    public MapViewModel get(SavedStateHandle handle) {
        return newInstance(
            handle,
            schedulersFactory.get(),
            permissionsManager.get(),
            rxLocationManager.get());
    }

    public static MapViewModel_Factory create(
        Provider<SchedulersFactory> schedulersFactory,
        Provider<PermissionsManager> permissionsManager,
        Provider<RxLocationManager> rxLocationManager) {
        return new MapViewModel_Factory(schedulersFactory, permissionsManager, rxLocationManager);
    }

    /**
     * Argument order follows the MapViewModel constructor, handle first.
     */
    public static MapViewModel newInstance(
        SavedStateHandle savedStateHandle,
        SchedulersFactory schedulersFactory,
        PermissionsManager permissionsManager,
        RxLocationManager rxLocationManager) {
        return new MapViewModel(savedStateHandle, schedulersFactory, permissionsManager, rxLocationManager);
    }
}
