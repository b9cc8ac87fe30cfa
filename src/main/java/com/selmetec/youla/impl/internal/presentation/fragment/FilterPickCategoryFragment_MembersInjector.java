/*
 * Gives a FilterPickCategoryFragment its three dependencies. The base fragment's media picker
 * delegate is wrapped as a lazy handle, while a view model factory and a schedulers factory are
 * fetched at injection time. create wraps the three providers in an injector. injectMembers,
 * called once per fragment, passes each value to a static setter that writes the field.
 */
package com.selmetec.youla.impl.internal.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.impl.internal.presentation.view_model.FilterPickCategoryViewModel;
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
public final class FilterPickCategoryFragment_MembersInjector implements MembersInjector<FilterPickCategoryFragment> {
  /**
   * This provider is passed to DoubleCheck.lazy instead of being called, so the delegate is
   * created only when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private FilterPickCategoryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<FilterPickCategoryFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new FilterPickCategoryFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(FilterPickCategoryFragment instance) {
    // This runs before the two fields below, so the superclass field is set first. The Lazy caches
    // its first result for this fragment only.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Both providers are called on every injectMembers call, so a second call on the same fragment
    // overwrites both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryFragment.viewModelFactory")
  public static void injectViewModelFactory(FilterPickCategoryFragment instance,
      ViewModelFactory<FilterPickCategoryViewModel> viewModelFactory) {
    // The assignment is direct with no null check, so viewModelFactory must not become private or
    // move out of this package's reach.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryFragment.schedulersFactory")
  public static void injectSchedulersFactory(FilterPickCategoryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
