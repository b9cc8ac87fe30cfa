/*
 * Fills a SearchAddressFragment's fields in the same way as the delivery data fragment's injector.
 * It sets a lazily wrapped media picker delegate on the base fragment, then an eagerly resolved
 * schedulers factory and a view-model factory. Both fragments use factories typed for
 * DeliveryDataViewModel, so one provider of that factory type can serve either fragment.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SearchAddressFragment_MembersInjector implements MembersInjector<SearchAddressFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Typed for DeliveryDataViewModel rather than a view model of its own, the same type the
   * delivery data fragment's injector takes.
   */
  private final Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider;

  private SearchAddressFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider) {
    // References are kept without checks; nothing is requested from them until injectMembers runs.
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchAddressFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider) {
    return new SearchAddressFragment_MembersInjector(androidMediaPickerDelegateProvider, schedulersFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchAddressFragment instance) {
    // The lazy wrapper calls the delegate's provider at most once, on the fragment's first get,
    // and returns the cached object after that.
    com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Eager resolution in a fixed order. A throw from the schedulers provider leaves the
    // view-model factory field unassigned.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so the field must be non-private. The static form lets callers assign it
   * without going through a provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.data.SearchAddressFragment.schedulersFactory")
  public static void injectSchedulersFactory(SearchAddressFragment instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.data.SearchAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchAddressFragment instance,
      ViewModelFactory<DeliveryDataViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
