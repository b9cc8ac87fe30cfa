/*
 * Fills the injectable fields of ChooseDeliveryPointFragment. First the media picker delegate from
 * BaseFragment, as a Lazy, then five fields of the fragment itself, from the view model factory to
 * the router factory. Each injectMembers call reads every provider again, so which instances the
 * fragment gets depends on each binding's scope. Only the media picker delegate is deferred. The
 * other five are created during injection, so a failing binding shows up there rather than at
 * first use.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChooseDeliveryPointFragment_MembersInjector implements MembersInjector<ChooseDeliveryPointFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Gives the fragment a factory rather than a view model, because building
   * ChooseDeliveryPointViewModel needs a SavedStateHandle that is only available at runtime.
   */
  private final Provider<ChooseDeliveryPointViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Supplies ChooseDeliveryPointRouterFactory, which is itself built from a DeliveryFlowRouter
   * provider.
   */
  private final Provider<ChooseDeliveryPointRouterFactory> chooseDeliveryPointRouterFactoryProvider;

  private ChooseDeliveryPointFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ChooseDeliveryPointViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ChooseDeliveryPointRouterFactory> chooseDeliveryPointRouterFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.chooseDeliveryPointRouterFactoryProvider = chooseDeliveryPointRouterFactoryProvider;
  }

  /**
   * Returns a new injector per call. All six provider types differ, so the argument order is
   * checked by the compiler.
   */
  public static MembersInjector<ChooseDeliveryPointFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ChooseDeliveryPointViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ChooseDeliveryPointRouterFactory> chooseDeliveryPointRouterFactoryProvider) {
    return new ChooseDeliveryPointFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, imageLoaderProvider, mapViewFactoryProvider, schedulersFactoryProvider, chooseDeliveryPointRouterFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseDeliveryPointFragment instance) {
    // The base fragment member is set first. A new Lazy is made for each fragment, so its cached
    // delegate is not shared across fragments.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each of these get() calls builds or fetches its dependency immediately, in the order the
    // fields are listed.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectChooseDeliveryPointRouterFactory(instance, chooseDeliveryPointRouterFactoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which a private field would not allow. The
   * annotation names the field being filled.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment.viewModelFactory")
  public static void injectViewModelFactory(ChooseDeliveryPointFragment instance,
      ChooseDeliveryPointViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct write of the image loader field.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment.imageLoader")
  public static void injectImageLoader(ChooseDeliveryPointFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Direct write of the map view factory field.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment.mapViewFactory")
  public static void injectMapViewFactory(ChooseDeliveryPointFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  /**
   * Direct write of the schedulers factory field.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment.schedulersFactory")
  public static void injectSchedulersFactory(ChooseDeliveryPointFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Direct write of the router factory field, which the fragment holds and can build its router
   * from.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment.chooseDeliveryPointRouterFactory")
  public static void injectChooseDeliveryPointRouterFactory(ChooseDeliveryPointFragment instance,
      ChooseDeliveryPointRouterFactory chooseDeliveryPointRouterFactory) {
    instance.chooseDeliveryPointRouterFactory = chooseDeliveryPointRouterFactory;
  }
}
