/*
 * Fills the injectable fields of an existing TariffListFragment from six providers. injectMembers
 * first gives the base-fragment injector a lazy wrapper around the media picker delegate provider,
 * then resolves the image loader, view model factory, schedulers factory, worker executor and
 * resource provider and writes each into the fragment through its static inject method. The
 * fragment must already be constructed, and each call to injectMembers resolves the five eager
 * providers again.
 */
package com.selmetec.youla.tariff.presentation.fragments;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.tariff.presentation.viewmodels.TariffViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffListFragment_MembersInjector implements MembersInjector<TariffListFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  // Although the fragment field it fills is named imageLoaderProvider, this supplies an
  // ImageLoader, and that field receives the resolved ImageLoader rather than a provider.
  private final Provider<ImageLoader> imageLoaderProvider2;

  private final Provider<ViewModelFactory<TariffViewModel>> viewModelFactoryProvider2;

  private final Provider<SchedulersFactory> schedulersFactoryProvider2;

  private final Provider<Executor> workerExecutorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Only reachable through create; the constructor stores the providers without resolving any of
  // them.
  private TariffListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<ViewModelFactory<TariffViewModel>> viewModelFactoryProvider2,
      Provider<SchedulersFactory> schedulersFactoryProvider2,
      Provider<Executor> workerExecutorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
    this.schedulersFactoryProvider2 = schedulersFactoryProvider2;
    this.workerExecutorProvider = workerExecutorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public void injectMembers(TariffListFragment instance) {
    // The base class receives a Lazy, so the delegate provider is not queried until the fragment
    // first reads it, and that first result is reused afterwards.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The remaining values are fetched immediately, in this order, and assigned as plain field
    // writes.
    injectImageLoaderProvider(instance, imageLoaderProvider2.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider2.get());
    injectWorkerExecutor(instance, workerExecutorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  // Entry point for building this injector; callers receive it typed as MembersInjector.
  public static MembersInjector<TariffListFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<ViewModelFactory<TariffViewModel>> viewModelFactoryProvider2,
      Provider<SchedulersFactory> schedulersFactoryProvider2,
      Provider<Executor> workerExecutorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TariffListFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider2, viewModelFactoryProvider2, schedulersFactoryProvider2, workerExecutorProvider, resourceProvider);
  }

  // Each static setter assigns the one fragment field named in its annotation, which requires that
  // field to be reachable from this package; renaming or retyping a field there needs the matching
  // setter and annotation string changed too.
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffListFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(TariffListFragment instance,
      ImageLoader imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffListFragment.resourceProvider")
  public static void injectResourceProvider(TariffListFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffListFragment.schedulersFactory")
  public static void injectSchedulersFactory(TariffListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffListFragment.viewModelFactory")
  public static void injectViewModelFactory(TariffListFragment instance,
      ViewModelFactory<TariffViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Static setters can be used on their own to set one field without resolving the other
  // providers.
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffListFragment.workerExecutor")
  public static void injectWorkerExecutor(TariffListFragment instance, Executor workerExecutor) {
    instance.workerExecutor = workerExecutor;
  }
}
