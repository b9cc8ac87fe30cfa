/*
 * Fills the injectable fields of an AddLocationFragment from five providers. The media picker
 * delegate inherited from the base fragment is stored behind a lazy wrapper. The view-model
 * factory, schedulers factory, map view factory and router are each fetched once and assigned in
 * injectMembers. create is the only way to build the injector, and each static inject method sets
 * one field on its own.
 */
package com.selmetec.youla.choose_location.presentation.add_location;

import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.choose_location.presentation.ChooseLocationRouter;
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
public final class AddLocationFragment_MembersInjector implements MembersInjector<AddLocationFragment> {
  /**
   * Wrapped with DoubleCheck.lazy during injection, so this provider's get runs only when the
   * fragment first uses the delegate; the result is then cached.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Supplies a ViewModelFactory typed to AddLocationViewModel, not the view model itself; which
   * view model instance the fragment gets is left to that factory.
   */
  private final Provider<ViewModelFactory<AddLocationViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  private final Provider<ChooseLocationRouter> routerProvider;

  private AddLocationFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<AddLocationViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<ChooseLocationRouter> routerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<AddLocationFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<AddLocationViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<ChooseLocationRouter> routerProvider) {
    return new AddLocationFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, mapViewFactoryProvider, routerProvider);
  }

  /**
   * The base-class field is set first, then the fragment's own fields in declaration order. Each
   * provider's get is called exactly once per call, so injecting the same fragment again
   * overwrites every field with freshly fetched values.
   */
  @Override
  public void injectMembers(AddLocationFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and must stay reachable from this
   * package; the other inject methods rely on the same.
   */
  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.add_location.AddLocationFragment.viewModelFactory")
  public static void injectViewModelFactory(AddLocationFragment instance,
      ViewModelFactory<AddLocationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.add_location.AddLocationFragment.schedulersFactory")
  public static void injectSchedulersFactory(AddLocationFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.add_location.AddLocationFragment.mapViewFactory")
  public static void injectMapViewFactory(AddLocationFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  /**
   * The router type comes from the parent choose_location package, the same type
   * ChooseLocationFragment_MembersInjector injects.
   */
  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.add_location.AddLocationFragment.router")
  public static void injectRouter(AddLocationFragment instance, ChooseLocationRouter router) {
    instance.router = router;
  }
}
