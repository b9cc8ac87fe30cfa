/*
 * Supplies an already created PackageSettingsFragment with its dependencies by assigning its
 * fields directly rather than through a constructor. create captures the providers and leaves them
 * untouched until injectMembers runs. injectMembers asks each provider for a value and assigns it
 * straight away, in the order the fields are declared here. The static per-field methods do the
 * same assignment with a caller's value, for code that needs to set a single field.
 */
package com.selmetec.youla.tariff.presentation.screen.package_settings;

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
public final class PackageSettingsFragment_MembersInjector implements MembersInjector<PackageSettingsFragment> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<PackageSettingsViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> workExecutorProvider;

  /**
   * Kept private so create is the only way in; storing the providers does not resolve any of them.
   */
  private PackageSettingsFragment_MembersInjector(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PackageSettingsViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> workExecutorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<PackageSettingsFragment> create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PackageSettingsViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> workExecutorProvider) {
    return new PackageSettingsFragment_MembersInjector(
        schedulersFactoryProvider, viewModelFactoryProvider, imageLoaderProvider, workExecutorProvider);
  }

  @Override
  public void injectMembers(PackageSettingsFragment instance) {
    // Resolution and assignment interleave: should a provider throw, say the image loader's, the
    // schedulers factory and view model factory are already written while the work executor is
    // not.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  /**
   * The string names the exact field written below; the direct assignment needs that field to be
   * non-private and visible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.package_settings.PackageSettingsFragment.schedulersFactory")
  public static void injectSchedulersFactory(PackageSettingsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.package_settings.PackageSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(PackageSettingsFragment instance,
      ViewModelFactory<PackageSettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.package_settings.PackageSettingsFragment.imageLoader")
  public static void injectImageLoader(PackageSettingsFragment instance,
      ImageLoader imageLoader) {
    // No null check is made, so a null image loader is stored as given.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.package_settings.PackageSettingsFragment.workExecutor")
  public static void injectWorkExecutor(PackageSettingsFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
