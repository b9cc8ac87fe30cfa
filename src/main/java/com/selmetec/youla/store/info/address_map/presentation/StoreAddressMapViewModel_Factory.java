/*
 * Builds StoreAddressMapViewModel instances for injection from four providers: schedulers, the
 * address map interactor, a marker provider and a String. get reads each provider once per call
 * and passes the values to newInstance, which calls the view model constructor in that order. The
 * factory stores only the providers and caches nothing, so every get returns a new view model.
 */
package com.selmetec.youla.store.info.address_map.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapInteractor;
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapMarkerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * QualifierMetadata lists one qualifier name for this binding, and the empty ScopeMetadata means
 * the view model is unscoped here.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreAddressMapViewModel_Factory implements Factory<StoreAddressMapViewModel> {
    private final Provider<SchedulersFactory> schedulersFactory;

    private final Provider<StoreAddressMapInteractor> storeAddressMapInteractor;

    private final Provider<StoreAddressMapMarkerProvider> storeAddressMapMarkerProvider;

    /**
     * The only input of a library type, passed to the constructor as the fourth argument.
     */
    private final Provider<String> stringValue;

    private StoreAddressMapViewModel_Factory(
            Provider<SchedulersFactory> schedulersFactory,
            Provider<StoreAddressMapInteractor> storeAddressMapInteractor,
            Provider<StoreAddressMapMarkerProvider> storeAddressMapMarkerProvider,
            Provider<String> stringValue) {

        this.schedulersFactory = schedulersFactory;
        this.storeAddressMapInteractor = storeAddressMapInteractor;
        this.storeAddressMapMarkerProvider = storeAddressMapMarkerProvider;
        this.stringValue = stringValue;
    }

    @Override
    public StoreAddressMapViewModel get() {
        // If StoreAddressMapInteractor_Factory backs the interactor provider, this call also
        // builds a fresh interactor, which in turn reads the repository provider.
        return newInstance(
                schedulersFactory.get(),
                storeAddressMapInteractor.get(),
                storeAddressMapMarkerProvider.get(),
                stringValue.get());
    }

    public static StoreAddressMapViewModel_Factory create(
            Provider<SchedulersFactory> schedulersFactory,
            Provider<StoreAddressMapInteractor> storeAddressMapInteractor,
            Provider<StoreAddressMapMarkerProvider> storeAddressMapMarkerProvider,
            Provider<String> stringValue) {

        return new StoreAddressMapViewModel_Factory(
                schedulersFactory,
                storeAddressMapInteractor,
                storeAddressMapMarkerProvider,
                stringValue);
    }

    /**
     * Calling this directly skips all providers, so the caller must supply every argument. None of
     * the arguments is checked for null here.
     */
    public static StoreAddressMapViewModel newInstance(
            SchedulersFactory schedulersFactory,
            StoreAddressMapInteractor storeAddressMapInteractor,
            StoreAddressMapMarkerProvider storeAddressMapMarkerProvider,
            String stringValue) {

        return new StoreAddressMapViewModel(
                schedulersFactory,
                storeAddressMapInteractor,
                storeAddressMapMarkerProvider,
                stringValue);
    }
}
