/*
 * Injects dependencies into a StorePageProductFragment. create stores seven providers, and
 * injectMembers resolves six of them and writes the results onto the fragment's fields, while the
 * media picker delegate goes through the base-fragment injector as a lazy handle. Compared with
 * the page fragment's injector, this one also supplies a ResourceProvider and has no store action
 * mapper. Each static inject method assigns exactly one field, so callers can set one dependency
 * on its own. The injector holds only its providers, so one instance can inject any number of
 * fragments.
 */
package com.selmetec.youla.store.info.pages.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.info.pages.presentation.view_model.StorePageProductViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class StorePageProductFragment_MembersInjector implements MembersInjector<StorePageProductFragment> {
  /**
   * Kept as a provider and wrapped at injection time, so the delegate is resolved on first use
   * rather than when the fragment is injected.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StorePageProductViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showcaseViewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Stores each provider unchanged; nothing is resolved here, so a provider that cannot build its
   * value fails only later, inside injectMembers.
   */
  private StorePageProductFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StorePageProductViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showcaseViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.showcaseViewModelFactoryProvider = showcaseViewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Used in place of the private constructor; every call yields a fresh injector around the same
   * providers.
   */
  public static MembersInjector<StorePageProductFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StorePageProductViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showcaseViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StorePageProductFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, showcaseViewModelFactoryProvider, imageLoaderProvider, workExecutorProvider, resourceProviderProvider, schedulersFactoryProvider);
  }

  /**
   * The order differs from the page fragment's injector, but each line writes a distinct field, so
   * the order only decides when each provider's get runs; all fields are set once this returns.
   */
  @Override
  public void injectMembers(StorePageProductFragment instance) {
    // Passing DoubleCheck.lazy instead of a resolved value means repeated reads through the Lazy
    // return one cached delegate, computed on the first read.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectShowcaseViewModelFactory(instance, showcaseViewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment.viewModelFactory")
  public static void injectViewModelFactory(StorePageProductFragment instance,
      ViewModelFactory<StorePageProductViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field and method names use a lowercase c in showcase, unlike showCaseViewModelFactory in
   * the page fragment; the annotation string names that exact field.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment.showcaseViewModelFactory")
  public static void injectShowcaseViewModelFactory(StorePageProductFragment instance,
      ViewModelFactory<BaseVm<StoreShowCaseViewState>> showcaseViewModelFactory) {
    instance.showcaseViewModelFactory = showcaseViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment.imageLoader")
  public static void injectImageLoader(StorePageProductFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment.workExecutor")
  public static void injectWorkExecutor(StorePageProductFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * Only this fragment's injector supplies a ResourceProvider; the field must be reachable from
   * this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment.resourceProvider")
  public static void injectResourceProvider(StorePageProductFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Injected last, after the view model factories and executor are already set on the instance.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment.schedulersFactory")
  public static void injectSchedulersFactory(StorePageProductFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
