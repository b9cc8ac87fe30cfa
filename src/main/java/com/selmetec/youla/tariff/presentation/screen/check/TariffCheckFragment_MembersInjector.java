/*
 * Fills the four dependency fields of a TariffCheckFragment from Dagger providers. create wraps
 * the providers in an injector, and injectMembers then asks each provider for a value and hands it
 * to the matching static setter, which writes the fragment field directly. The static setters can
 * also be called on their own to set a single field without building an injector. No state is
 * shared beyond the four providers fixed at construction.
 */
package com.selmetec.youla.tariff.presentation.screen.check;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class TariffCheckFragment_MembersInjector implements MembersInjector<TariffCheckFragment> {
  /**
   * Each field holds the provider rather than its value, so every injectMembers call asks the
   * provider again. Whether that yields a shared or a fresh object depends on the binding behind
   * the provider.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<TariffCheckViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> workExecutorProvider;

  /**
   * Private, so instances come only through create.
   */
  private TariffCheckFragment_MembersInjector(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<TariffCheckViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Executor> workExecutorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<TariffCheckFragment> create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<TariffCheckViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Executor> workExecutorProvider) {
    return new TariffCheckFragment_MembersInjector(schedulersFactoryProvider, viewModelFactoryProvider, imageLoaderProvider, workExecutorProvider);
  }

  @Override
  public void injectMembers(TariffCheckFragment instance) {
    // Fields are set in this order: schedulersFactory, viewModelFactory, imageLoader,
    // workExecutor. No null check is made, so a null returned by a provider is stored as it is.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.check.TariffCheckFragment.schedulersFactory")
  public static void injectSchedulersFactory(TariffCheckFragment instance,
      SchedulersFactory schedulersFactory) {
    // The field is assigned directly, so TariffCheckFragment must keep it non-private and visible
    // within this package.
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.check.TariffCheckFragment.viewModelFactory")
  public static void injectViewModelFactory(TariffCheckFragment instance,
      ViewModelFactory<TariffCheckViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.check.TariffCheckFragment.imageLoader")
  public static void injectImageLoader(TariffCheckFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.check.TariffCheckFragment.workExecutor")
  public static void injectWorkExecutor(TariffCheckFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
