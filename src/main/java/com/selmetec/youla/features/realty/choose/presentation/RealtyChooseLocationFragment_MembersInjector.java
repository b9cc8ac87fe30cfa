/*
 * Fills the injected fields of a RealtyChooseLocationFragment from four providers. injectMembers
 * passes the media picker delegate, wrapped lazily, to BaseFragment_MembersInjector. It then sets
 * the view model factory, schedulers factory and map view factory fields that the fragment
 * declares. Those three are fetched from their providers at injection time, so a fragment injected
 * twice gets whatever the providers return on the second call.
 */
package com.selmetec.youla.features.realty.choose.presentation;

import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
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
public final class RealtyChooseLocationFragment_MembersInjector implements MembersInjector<RealtyChooseLocationFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  private RealtyChooseLocationFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
  }

  /**
   * The constructor is private, so callers must come here. Keeping the providers without calling
   * them defers every lookup until injectMembers.
   */
  public static MembersInjector<RealtyChooseLocationFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider) {
    return new RealtyChooseLocationFragment_MembersInjector(
        androidMediaPickerDelegateProvider,
        viewModelFactoryProvider,
        schedulersFactoryProvider,
        mapViewFactoryProvider);
  }

  @Override
  public void injectMembers(RealtyChooseLocationFragment instance) {
    // Only the base-class dependency is lazy. DoubleCheck.lazy gives a Lazy that calls the
    // provider on its first get and reuses that result afterwards.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(
        instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The three fragment fields are set one after another, after the base field. Each assignment
    // is independent, so the order matters only if a provider has side effects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
  }

  /**
   * Each static setter writes one field directly, which needs that field to be non-private and
   * visible from this package. The annotation names the field by its fully qualified path.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationFragment.viewModelFactory")
  public static void injectViewModelFactory(
      RealtyChooseLocationFragment instance,
      ViewModelFactory<RealtyChooseLocationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationFragment.schedulersFactory")
  public static void injectSchedulersFactory(
      RealtyChooseLocationFragment instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationFragment.mapViewFactory")
  public static void injectMapViewFactory(
      RealtyChooseLocationFragment instance, MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }
}
