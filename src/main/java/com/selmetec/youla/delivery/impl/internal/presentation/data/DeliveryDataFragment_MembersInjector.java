/*
 * Fills a DeliveryDataFragment's fields from three stored providers. The media picker delegate
 * declared on the base fragment goes in as a lazy wrapper. The fragment's own schedulers factory
 * and view-model factory are resolved immediately, in that order. Each injectMembers call queries
 * each eager provider exactly once.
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
public final class DeliveryDataFragment_MembersInjector implements MembersInjector<DeliveryDataFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider;

  private DeliveryDataFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider) {
    // Stored as given with no null check. A missing provider for an eagerly resolved field only
    // fails once injectMembers calls get on it.
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryDataFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider) {
    return new DeliveryDataFragment_MembersInjector(androidMediaPickerDelegateProvider, schedulersFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryDataFragment instance) {
    // The wrapper defers the delegate's provider until the fragment first uses the Lazy, then
    // caches the result for this fragment only.
    com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved eagerly before the view-model factory. If the schedulers provider throws, the line
    // below never runs and viewModelFactory stays unassigned.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so schedulersFactory cannot be private. The annotation names the
   * exact field this method assigns.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataFragment.schedulersFactory")
  public static void injectSchedulersFactory(DeliveryDataFragment instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataFragment.viewModelFactory")
  public static void injectViewModelFactory(DeliveryDataFragment instance,
      ViewModelFactory<DeliveryDataViewModel> viewModelFactory) {
    // Plain assignment with no null check. Whatever the provider returned, null included, ends up
    // in the field.
    instance.viewModelFactory = viewModelFactory;
  }
}
