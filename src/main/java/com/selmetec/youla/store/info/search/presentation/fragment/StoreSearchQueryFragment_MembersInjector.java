/*
 * Injects a StoreSearchQueryFragment. create captures four providers, and injectMembers uses them
 * in a fixed order. It first sets the base fragment's lazily created media picker delegate, then
 * the view-model factory, the work executor and the schedulers factory. Each of those three fields
 * also has a static setter that writes it directly, with no null check.
 */
package com.selmetec.youla.store.info.search.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchQueryViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class StoreSearchQueryFragment_MembersInjector implements MembersInjector<StoreSearchQueryFragment> {
  /**
   * The only provider not resolved during injection. It is handed to DoubleCheck.lazy instead.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StoreSearchQueryViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Only stores the providers. None is invoked here, so creating the injector builds no
   * dependency.
   */
  private StoreSearchQueryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreSearchQueryViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<StoreSearchQueryFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreSearchQueryViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StoreSearchQueryFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, workExecutorProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(StoreSearchQueryFragment instance) {
    // The same base-class step appears in the products fragment injector. The delegate's provider
    // runs only when the fragment first reads the lazy handle, and then at most once.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the delegate, these three providers are called right away, each once per fragment
    // injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must remain visible to this package. The annotation
   * names that field in full.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchQueryFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreSearchQueryFragment instance,
      ViewModelFactory<StoreSearchQueryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchQueryFragment.workExecutor")
  public static void injectWorkExecutor(StoreSearchQueryFragment instance,
      Executor workExecutor) {
    // The executor instance passes through unchanged. Nothing here wraps or validates it.
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchQueryFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreSearchQueryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
