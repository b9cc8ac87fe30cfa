/*
 * Fills the injectable fields of a RealtyShowMapFragment from seven providers captured by create.
 * injectMembers sets the one field inherited from the base fragment through
 * BaseFragment_MembersInjector, as a lazy wrapper, then resolves the remaining six providers
 * immediately and writes each value through its own static setter. The view model factory, a
 * schedulers factory, map view and marker icon factories, a filter manager and an image loader are
 * all on the fragment once injection returns. Every setter is a plain assignment, so a second
 * injectMembers call overwrites the fields with whatever the providers return then.
 */
package com.selmetec.youla.features.realty.show.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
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
public final class RealtyShowMapFragment_MembersInjector implements MembersInjector<RealtyShowMapFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  /**
   * Supplies the value stored in the fragment's mapIconViewFactory field; the provider and the
   * field are named differently but carry the same RealtyShowMapIconFactory.
   */
  private final Provider<RealtyShowMapIconFactory> mapIconFactoryProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Parameter order here and in create matches the order in which injectMembers later writes the
   * fields.
   */
  private RealtyShowMapFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<RealtyShowMapIconFactory> mapIconFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.mapIconFactoryProvider = mapIconFactoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RealtyShowMapFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<RealtyShowMapIconFactory> mapIconFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RealtyShowMapFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, mapViewFactoryProvider, mapIconFactoryProvider, filterManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RealtyShowMapFragment instance) {
    // The base fragment field receives a Lazy rather than the delegate: the provider runs on the
    // first get of that Lazy and its result is cached for later gets, with one wrapper per
    // fragment.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The six remaining providers are resolved one after another in this order; if one throws, the
    // fields above it are already set and those below stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    // The provider named for the icon factory fills the field named mapIconViewFactory, through a
    // setter that carries the field's name.
    injectMapIconViewFactory(instance, mapIconFactoryProvider.get());
    injectFilterManager(instance, filterManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so these fields must be visible from this
   * package; the annotation names the exact field written.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment.viewModelFactory")
  public static void injectViewModelFactory(RealtyShowMapFragment instance,
      ViewModelFactory<RealtyShowMapViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment.schedulersFactory")
  public static void injectSchedulersFactory(RealtyShowMapFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment.mapViewFactory")
  public static void injectMapViewFactory(RealtyShowMapFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment.mapIconViewFactory")
  public static void injectMapIconViewFactory(RealtyShowMapFragment instance,
      RealtyShowMapIconFactory mapIconViewFactory) {
    instance.mapIconViewFactory = mapIconViewFactory;
  }

  /**
   * No null check here or in the other setters, so a null from a provider is stored unchanged.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment.filterManager")
  public static void injectFilterManager(RealtyShowMapFragment instance,
      RxFilterManager filterManager) {
    instance.filterManager = filterManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment.imageLoader")
  public static void injectImageLoader(RealtyShowMapFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
