/*
 * Sets the dependencies of a WatchLocationFragment. The media picker delegate goes in through the
 * base fragment's lazy setter, and then a location manager, a schedulers factory, a map view
 * factory and a view model factory for WatchLocationVm are each set. The five providers are passed
 * once to create and kept in final fields. Each injectMembers call reads them again, so whether
 * the fragment gets a shared or a fresh object depends on how each provider was bound. Each static
 * inject method writes exactly one field and can be called by itself.
 */
package com.selmetec.youla.features.location.watch;

import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WatchLocationFragment_MembersInjector implements MembersInjector<WatchLocationFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  /**
   * Typed to WatchLocationVm, so the fragment is handed a factory for that one view model type,
   * not the view model itself.
   */
  private final Provider<ViewModelFactory<WatchLocationVm>> viewModelFactoryProvider;

  /**
   * Private, so instances are made only through create, which passes the same five providers
   * straight through.
   */
  private WatchLocationFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<ViewModelFactory<WatchLocationVm>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WatchLocationFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<ViewModelFactory<WatchLocationVm>> viewModelFactoryProvider) {
    return new WatchLocationFragment_MembersInjector(
        androidMediaPickerDelegateProvider,
        locationManagerProvider,
        schedulersFactoryProvider,
        mapViewFactoryProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WatchLocationFragment instance) {
    // The base fragment field is set first and as a lazy wrapper, so the delegate provider is
    // called only when the fragment first uses it, and at most once.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These four fields are resolved eagerly, in this order, with one get on each provider per
    // injectMembers call.
    injectLocationManager(instance, locationManagerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.watch.WatchLocationFragment.locationManager")
  public static void injectLocationManager(WatchLocationFragment instance,
      RxLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.watch.WatchLocationFragment.schedulersFactory")
  public static void injectSchedulersFactory(WatchLocationFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.watch.WatchLocationFragment.mapViewFactory")
  public static void injectMapViewFactory(WatchLocationFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.watch.WatchLocationFragment.viewModelFactory")
  public static void injectViewModelFactory(WatchLocationFragment instance,
      ViewModelFactory<WatchLocationVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
