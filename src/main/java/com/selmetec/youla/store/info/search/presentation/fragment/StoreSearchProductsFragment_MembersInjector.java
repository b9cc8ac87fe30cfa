/*
 * Fills the dependency fields of a StoreSearchProductsFragment for Dagger. create captures six
 * providers, and each injectMembers call draws values from them and writes them into the fragment
 * it is given. The media picker delegate goes in first, through the base fragment's injector and
 * wrapped in a lazy handle. The five fields declared on the fragment itself then receive instances
 * fetched at injection time. Each of those five fields also has a static inject method that sets
 * that field alone.
 */
package com.selmetec.youla.store.info.search.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchProductsViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

/**
 * Its only state is the final providers, so one injector can be reused for any number of fragment
 * instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class StoreSearchProductsFragment_MembersInjector implements MembersInjector<StoreSearchProductsFragment> {
  /**
   * This provider is only wrapped during injection, never called, so the delegate is built only
   * when the fragment first reads the lazy handle.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StoreSearchProductsViewModel>> viewModelFactoryProvider;

  /**
   * This is a second view-model factory, typed for the show-case view model, and it goes into its
   * own field next to the search factory.
   */
  private final Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showCaseViewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The constructor is private, so instances come only from create. It stores the providers
   * without calling them, so no dependency is built until injectMembers runs.
   */
  private StoreSearchProductsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreSearchProductsViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showCaseViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.showCaseViewModelFactoryProvider = showCaseViewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<StoreSearchProductsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreSearchProductsViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showCaseViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StoreSearchProductsFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, showCaseViewModelFactoryProvider, imageLoaderProvider, workExecutorProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(StoreSearchProductsFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result.
    // The base-class field is set before the subclass fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each of these get calls runs now, once per injectMembers call. Whether repeated injections
    // receive the same object depends on how the binding is scoped, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectShowCaseViewModelFactory(instance, showCaseViewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay non-private and reachable from this package.
   * The annotation records the field's full name.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreSearchProductsFragment instance,
      ViewModelFactory<StoreSearchProductsViewModel> viewModelFactory) {
    // A null argument is stored as is; nothing is checked.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment.showCaseViewModelFactory")
  public static void injectShowCaseViewModelFactory(StoreSearchProductsFragment instance,
      ViewModelFactory<BaseVm<StoreShowCaseViewState>> showCaseViewModelFactory) {
    instance.showCaseViewModelFactory = showCaseViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment.imageLoader")
  public static void injectImageLoader(StoreSearchProductsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment.workExecutor")
  public static void injectWorkExecutor(StoreSearchProductsFragment instance,
      Executor workExecutor) {
    // The executor is whatever the Executor binding supplies. This class does not choose its
    // threading.
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreSearchProductsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
