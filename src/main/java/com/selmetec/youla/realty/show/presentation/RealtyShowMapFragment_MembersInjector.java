/*
 * Fills the injectable fields of a RealtyShowMapFragment once it exists. create, or the public
 * constructor, stores six providers. injectMembers first sets the base fragment's media-picker
 * delegate as a DoubleCheck.lazy wrapper, then resolves the other five providers immediately and
 * writes them to the fragment's own fields in declaration order. Only the media-picker delegate is
 * deferred, so the view-model factory, schedulers, map-view factory, icon factory and filter
 * manager are all obtained at injection time.
 */
package com.selmetec.youla.realty.show.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.map.MapViewFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealtyShowMapFragment_MembersInjector implements MembersInjector<RealtyShowMapFragment> {
  // Wrapped with DoubleCheck.lazy rather than read, so the delegate is built on first use.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  // Provides the RealtyShowMapIconFactory that ends up in the fragment's mapIconViewFactory field.
  private final Provider<RealtyShowMapIconFactory> mapIconViewFactoryProvider;

  // Yields an RxFilterManager. RealtyShowMapViewModel_Factory also asks for one, and whether both
  // receive the same instance depends on the binding's scope.
  private final Provider<RxFilterManager> filterManagerProvider;

  // Public, so the injector can be built either directly or through create with the same
  // arguments.
  public RealtyShowMapFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<RealtyShowMapIconFactory> mapIconViewFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.mapIconViewFactoryProvider = mapIconViewFactoryProvider;
    this.filterManagerProvider = filterManagerProvider;
  }

  public static MembersInjector<RealtyShowMapFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<RealtyShowMapIconFactory> mapIconViewFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider) {
    return new RealtyShowMapFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, mapViewFactoryProvider, mapIconViewFactoryProvider, filterManagerProvider);
  }

  // Unlike the activity, the fragment receives no DispatchingAndroidInjector or tracker here.
  // Because five get() calls run eagerly, a provider that throws aborts injection after the
  // earlier fields have already been written.
  @Override
  public void injectMembers(RealtyShowMapFragment instance) {
    // Builds only the Lazy wrapper; the delegate provider itself is not called yet.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    injectMapIconViewFactory(instance, mapIconViewFactoryProvider.get());
    injectFilterManager(instance, filterManagerProvider.get());
  }

  // Each static inject method performs a plain field write, so the target field must be
  // non-private and the value is stored without a null check.
  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment.viewModelFactory")
  public static void injectViewModelFactory(RealtyShowMapFragment instance,
      ViewModelFactory<RealtyShowMapViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment.schedulersFactory")
  public static void injectSchedulersFactory(RealtyShowMapFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment.mapViewFactory")
  public static void injectMapViewFactory(RealtyShowMapFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment.mapIconViewFactory")
  public static void injectMapIconViewFactory(RealtyShowMapFragment instance,
      RealtyShowMapIconFactory mapIconViewFactory) {
    instance.mapIconViewFactory = mapIconViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment.filterManager")
  public static void injectFilterManager(RealtyShowMapFragment instance,
      RxFilterManager filterManager) {
    instance.filterManager = filterManager;
  }
}
