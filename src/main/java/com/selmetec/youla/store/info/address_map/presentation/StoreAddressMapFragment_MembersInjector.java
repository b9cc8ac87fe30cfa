/*
 * Fills the injectable fields of an existing StoreAddressMapFragment, using five providers
 * captured by create. injectMembers first sets the base fragment's media picker delegate as a lazy
 * handle, then reads the other four providers and writes each value into its field through the
 * static inject methods. Those static methods assign the fragment's fields directly from another
 * class, so the fields cannot be private. Each inject method can also be called on its own to set
 * one field.
 */
package com.selmetec.youla.store.info.address_map.presentation;

import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The injector holds only final provider references, so one injector can fill any number of
 * fragments. Each fragment receives values fetched from the providers during its own injectMembers
 * call.
 */
@DaggerGenerated
@QualifierMetadata
public final class StoreAddressMapFragment_MembersInjector implements MembersInjector<StoreAddressMapFragment> {
    private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate;

    private final Provider<MapViewFactory> mapViewFactory;

    private final Provider<SchedulersFactory> schedulersFactory;

    /**
     * The two view model factory providers differ in type. This one is typed on BaseVm of
     * StoreShowCaseViewState, while the next one is typed on StoreAddressMapViewModel.
     */
    private final Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> storeShowCaseViewModelFactory;

    private final Provider<ViewModelFactory<StoreAddressMapViewModel>> storeAddressMapViewModelFactory;

    private StoreAddressMapFragment_MembersInjector(
            Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate,
            Provider<MapViewFactory> mapViewFactory,
            Provider<SchedulersFactory> schedulersFactory,
            Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> storeShowCaseViewModelFactory,
            Provider<ViewModelFactory<StoreAddressMapViewModel>> storeAddressMapViewModelFactory) {

        this.androidMediaPickerDelegate = androidMediaPickerDelegate;
        this.mapViewFactory = mapViewFactory;
        this.schedulersFactory = schedulersFactory;
        this.storeShowCaseViewModelFactory = storeShowCaseViewModelFactory;
        this.storeAddressMapViewModelFactory = storeAddressMapViewModelFactory;
    }

    @Override
    public void injectMembers(StoreAddressMapFragment instance) {
        // The media picker delegate is wrapped with DoubleCheck.lazy instead of being fetched, so
        // its provider is not called during injection. The first get on the returned Lazy calls
        // the provider, and later gets return that same object. This field is written through
        // BaseFragment_MembersInjector rather than through a method of this class.
        BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegate));
        // The remaining four providers are resolved eagerly, in declaration order. If one of them
        // throws, the fields after it stay unset.
        StoreAddressMapFragment_MembersInjector.injectMapViewFactory(instance, mapViewFactory.get());
        StoreAddressMapFragment_MembersInjector.injectSchedulersFactory(instance, schedulersFactory.get());
        StoreAddressMapFragment_MembersInjector.injectStoreShowCaseViewModelFactory(instance, storeShowCaseViewModelFactory.get());
        StoreAddressMapFragment_MembersInjector.injectStoreAddressMapViewModelFactory(instance, storeAddressMapViewModelFactory.get());
    }

    /**
     * Returns the injector through the MembersInjector interface. The providers are stored, not
     * called, so their values need to be available only by the first injectMembers.
     */
    public static MembersInjector<StoreAddressMapFragment> create(
            Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate,
            Provider<MapViewFactory> mapViewFactory,
            Provider<SchedulersFactory> schedulersFactory,
            Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> storeShowCaseViewModelFactory,
            Provider<ViewModelFactory<StoreAddressMapViewModel>> storeAddressMapViewModelFactory) {

        return new StoreAddressMapFragment_MembersInjector(androidMediaPickerDelegate, mapViewFactory, schedulersFactory, storeShowCaseViewModelFactory, storeAddressMapViewModelFactory);
    }

    /**
     * Writes the given value with no null check, replacing whatever the field held. The annotation
     * records the fully qualified field that this method targets.
     */
    @InjectedFieldSignature("com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment.mapViewFactory")
    public static void injectMapViewFactory(
            StoreAddressMapFragment instance,
            MapViewFactory mapViewFactory) {
        instance.mapViewFactory = mapViewFactory;
    }

    /**
     * Same direct assignment as the other inject methods, and injectMembers calls it second among
     * the eager writes.
     */
    @InjectedFieldSignature("com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment.schedulersFactory")
    public static void injectSchedulersFactory(
            StoreAddressMapFragment instance,
            SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    @InjectedFieldSignature("com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment.storeShowCaseViewModelFactory")
    public static void injectStoreShowCaseViewModelFactory(
            StoreAddressMapFragment instance,
            ViewModelFactory<BaseVm<StoreShowCaseViewState>> storeShowCaseViewModelFactory) {
        instance.storeShowCaseViewModelFactory = storeShowCaseViewModelFactory;
    }

    /**
     * The last of the four eager writes, which injectMembers makes after the show case factory is
     * set.
     */
    @InjectedFieldSignature("com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment.storeAddressMapViewModelFactory")
    public static void injectStoreAddressMapViewModelFactory(
            StoreAddressMapFragment instance,
            ViewModelFactory<StoreAddressMapViewModel> storeAddressMapViewModelFactory) {
        instance.storeAddressMapViewModelFactory = storeAddressMapViewModelFactory;
    }
}
