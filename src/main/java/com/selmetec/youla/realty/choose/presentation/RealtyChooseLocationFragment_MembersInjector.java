/*
 * Sets the injectable fields of a RealtyChooseLocationFragment from four providers. The
 * constructor, which is public here, or create stores the providers. injectMembers gives the media
 * picker delegate, wrapped in DoubleCheck.lazy, to BaseFragment_MembersInjector for the base
 * fragment's field. It then resolves and sets the fragment's view model factory, schedulers
 * factory and map view factory through the static inject methods.
 */
package com.selmetec.youla.realty.choose.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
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
public final class RealtyChooseLocationFragment_MembersInjector implements MembersInjector<RealtyChooseLocationFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  /**
   * Stores the providers only. Passing a null provider is not checked here and fails only when
   * injectMembers calls it.
   */
  public RealtyChooseLocationFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
  }

  /**
   * The base fragment field is injected before the fragment's own three fields. The lazy wrapper
   * means the media picker delegate is only created when the fragment first asks for it.
   */
  @Override
  public void injectMembers(RealtyChooseLocationFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The view model factory, schedulers factory and map view factory are resolved now, in this
    // order, so a failure in a later provider leaves the earlier fields already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
  }

  /**
   * Same as calling the constructor directly: it returns a new injector each time.
   */
  public static MembersInjector<RealtyChooseLocationFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider) {
    return new RealtyChooseLocationFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, mapViewFactoryProvider);
  }

  /**
   * Records the target field in the annotation. Like the other two setters, it can be used alone
   * to set one field.
   */
  @InjectedFieldSignature("com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationFragment.mapViewFactory")
  public static void injectMapViewFactory(RealtyChooseLocationFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationFragment.schedulersFactory")
  public static void injectSchedulersFactory(RealtyChooseLocationFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationFragment.viewModelFactory")
  public static void injectViewModelFactory(RealtyChooseLocationFragment instance,
      ViewModelFactory<RealtyChooseLocationViewModel> viewModelFactory) {
    // The fragment's field must not be private, since it is written directly from this class.
    instance.viewModelFactory = viewModelFactory;
  }
}
