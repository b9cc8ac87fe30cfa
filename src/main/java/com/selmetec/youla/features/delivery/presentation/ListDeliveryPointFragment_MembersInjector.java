/*
 * Fills the Dagger-injected fields of a ListDeliveryPointFragment from three providers held since
 * construction. Each injectMembers call reads the providers again, so whether fragments share
 * instances depends on how those providers are scoped. The media picker delegate is handed to the
 * base fragment injector as a Lazy built by DoubleCheck.lazy, so it is not resolved until that
 * Lazy is first read. The view model factory and schedulers factory are fetched right away and
 * written straight into the fragment's fields. The static inject methods can also be called on
 * their own to set a single field.
 */
package com.selmetec.youla.features.delivery.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vm.DeliveryPointViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ListDeliveryPointFragment_MembersInjector implements MembersInjector<ListDeliveryPointFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ListDeliveryPointFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; each call returns a new injector
   * around the given providers.
   */
  public static MembersInjector<ListDeliveryPointFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ListDeliveryPointFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  /**
   * The base-class member is injected before this class's own fields, so both are set once the
   * call returns.
   */
  @Override
  public void injectMembers(ListDeliveryPointFragment instance) {
    // DoubleCheck.lazy defers the provider call until the Lazy is first read and caches that
    // result, but a new Lazy is built per injection, so fragments do not share the cached value.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.delivery.presentation.ListDeliveryPointFragment.viewModelFactory")
  public static void injectViewModelFactory(ListDeliveryPointFragment instance,
      ViewModelFactory<DeliveryPointViewModel> viewModelFactory) {
    // Assigns the field directly, so the fragment's viewModelFactory field must not be private and
    // must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.delivery.presentation.ListDeliveryPointFragment.schedulersFactory")
  public static void injectSchedulersFactory(ListDeliveryPointFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
