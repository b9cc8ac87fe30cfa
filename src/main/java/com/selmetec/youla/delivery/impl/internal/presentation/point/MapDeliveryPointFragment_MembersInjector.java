/*
 * Fills the injected fields of MapDeliveryPointFragment for Dagger. The injector holds four
 * providers. injectMembers first sets the base fragment's media-picker delegate as a lazy wrapper,
 * then resolves and assigns the view model factory, image loader and map view factory with one
 * provider call each. The static inject methods each write a single field and can be called alone.
 * They assign the fragment's fields directly, so those fields must stay visible within the package
 * rather than private.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.map.MapViewFactory;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapDeliveryPointFragment_MembersInjector implements MembersInjector<MapDeliveryPointFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  // Private so that instances come from create, which returns the injector typed only as
  // MembersInjector.
  private MapDeliveryPointFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MapViewFactory> mapViewFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
  }

  @Override
  public void injectMembers(MapDeliveryPointFragment instance) {
    // DoubleCheck.lazy wraps the provider so the delegate is created on first use and then reused,
    // rather than built at injection time.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These three are resolved immediately, once per injectMembers call, so a provider failure
    // surfaces during injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
  }

  public static MembersInjector<MapDeliveryPointFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MapViewFactory> mapViewFactoryProvider) {
    return new MapDeliveryPointFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, imageLoaderProvider, mapViewFactoryProvider);
  }

  // The annotation records the fully qualified field that this method writes. Renaming or moving
  // that field requires updating this string to match.
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.MapDeliveryPointFragment.viewModelFactory")
  public static void injectViewModelFactory(MapDeliveryPointFragment instance,
      ViewModelFactory<DeliveryPointViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.MapDeliveryPointFragment.imageLoader")
  public static void injectImageLoader(MapDeliveryPointFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.MapDeliveryPointFragment.mapViewFactory")
  public static void injectMapViewFactory(MapDeliveryPointFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }
}
