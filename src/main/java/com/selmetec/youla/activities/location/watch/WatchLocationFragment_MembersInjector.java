/*
 * Fills the dependency fields of a WatchLocationFragment from five providers. injectMembers passes
 * the media picker delegate, wrapped in a Lazy, to the base-fragment setter. It then sets the
 * fragment's location manager, scheduler factory, map view factory and view-model factory through
 * the static helpers below. Unlike the activity injectors, this one supplies no fragment injector.
 */
package com.selmetec.youla.activities.location.watch;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.fragments.BaseFragment_MembersInjector;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.map.MapViewFactory;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WatchLocationFragment_MembersInjector implements MembersInjector<WatchLocationFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  /**
   * Typed to WatchLocationVm, so the fragment receives a factory for that view model, not a view
   * model instance.
   */
  private final Provider<ViewModelFactory<WatchLocationVm>> viewModelFactoryProvider;

  public WatchLocationFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<ViewModelFactory<WatchLocationVm>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WatchLocationFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<ViewModelFactory<WatchLocationVm>> viewModelFactoryProvider) {
    return new WatchLocationFragment_MembersInjector(mediaPickerDelegateProvider, locationManagerProvider, schedulersFactoryProvider, mapViewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WatchLocationFragment instance) {
    // Only this dependency is deferred through DoubleCheck.lazy: the provider runs once on the
    // first Lazy.get(), and the Lazy caches the result.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The remaining four are resolved now, in this order, so a provider that throws stops
    // injection and leaves the later fields unset.
    injectLocationManager(instance, locationManagerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.location.watch.WatchLocationFragment.locationManager")
  public static void injectLocationManager(WatchLocationFragment instance,
      RxLocationManager locationManager) {
    // The field is assigned directly, which requires it to be non-private and visible from this
    // package; the annotation names the exact field written.
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.location.watch.WatchLocationFragment.schedulersFactory")
  public static void injectSchedulersFactory(WatchLocationFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.location.watch.WatchLocationFragment.mapViewFactory")
  public static void injectMapViewFactory(WatchLocationFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.location.watch.WatchLocationFragment.viewModelFactory")
  public static void injectViewModelFactory(WatchLocationFragment instance,
      ViewModelFactory<WatchLocationVm> viewModelFactory) {
    // Stores the factory as given; no view model is created during injection.
    instance.viewModelFactory = viewModelFactory;
  }
}
