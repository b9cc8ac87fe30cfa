/*
 * Fills the three injectable fields of a FilterPickCategoryFragment. injectMembers first hands the
 * media picker delegate provider to BaseFragment_MembersInjector as a Lazy, so it is built only on
 * first use. It then eagerly resolves and stores the view-model factory and schedulers factory
 * declared on the fragment. The static per-field methods do the actual field writes.
 */
package com.selmetec.youla.filters.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.presentation.view_model.FilterPickCategoryViewModel;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FilterPickCategoryFragment_MembersInjector implements MembersInjector<FilterPickCategoryFragment> {
  /**
   * Providers are stored untouched; creating the injector resolves none of them.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public FilterPickCategoryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public void injectMembers(FilterPickCategoryFragment instance) {
    // Base-class field first; DoubleCheck.lazy caches the delegate after its first get(),
    // separately for each injected fragment.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved now, not lazily, so the factory is ready before the fragment creates its view
    // model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  public static MembersInjector<FilterPickCategoryFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    // Static factory that forwards its three providers to the constructor in order.
    return new FilterPickCategoryFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  /**
   * Writes the field directly, so FilterPickCategoryFragment.schedulersFactory must be visible
   * from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryFragment.schedulersFactory")
  public static void injectSchedulersFactory(FilterPickCategoryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryFragment.viewModelFactory")
  public static void injectViewModelFactory(FilterPickCategoryFragment instance,
      ViewModelFactory<FilterPickCategoryViewModel> viewModelFactory) {
    // No null check: whatever the provider returned is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
