/*
 * Completes an already constructed TariffSettingsFragment by writing four dependency fields,
 * following the same pattern as the package settings injector. create captures the providers.
 * injectMembers resolves each one and assigns it before moving to the next, in the fixed order
 * schedulers factory, view model factory, image loader, work executor. The static helpers each
 * perform a single field write, so a caller can set one dependency without touching the rest.
 * Repeated injectMembers calls overwrite all four fields with whatever the providers return at
 * that moment.
 */
package com.selmetec.youla.tariff.presentation.screen.tariff_settings;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class TariffSettingsFragment_MembersInjector implements MembersInjector<TariffSettingsFragment> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<TariffSettingsViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> workExecutorProvider;

  /**
   * Private; only create builds the injector, and no provider is invoked here, so dependencies
   * stay unresolved until injection.
   */
  private TariffSettingsFragment_MembersInjector(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<TariffSettingsViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> workExecutorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<TariffSettingsFragment> create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<TariffSettingsViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> workExecutorProvider) {
    return new TariffSettingsFragment_MembersInjector(
        schedulersFactoryProvider, viewModelFactoryProvider, imageLoaderProvider, workExecutorProvider);
  }

  @Override
  public void injectMembers(TariffSettingsFragment instance) {
    // Any exception from a provider stops injection at that point, leaving earlier fields written
    // and later ones unchanged.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsFragment.schedulersFactory")
  public static void injectSchedulersFactory(TariffSettingsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(TariffSettingsFragment instance,
      ViewModelFactory<TariffSettingsViewModel> viewModelFactory) {
    // The view model factory arrives typed to TariffSettingsViewModel to match the field's
    // declared generic type; a factory for another view model would not compile here.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsFragment.imageLoader")
  public static void injectImageLoader(TariffSettingsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The annotation holds the fully qualified name of the target field, and the plain assignment
   * below compiles only while workExecutor is accessible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsFragment.workExecutor")
  public static void injectWorkExecutor(TariffSettingsFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
