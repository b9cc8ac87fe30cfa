/*
 * Fills the injectable fields of a PortfolioSettingsFragment after the fragment has been created
 * by the framework rather than by Dagger. Create stores seven providers. InjectMembers first sets
 * the base fragment's media-picker delegate as a lazy value, then resolves the remaining six
 * providers one by one and writes each result through a static inject method. The fragment
 * therefore has every listed field set once injectMembers returns. It must not read them before
 * that point.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.portfolio.domain.router.PortfoliosRouter;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class PortfolioSettingsFragment_MembersInjector implements MembersInjector<PortfolioSettingsFragment> {
  /**
   * This provider is never resolved directly by this class. It is only wrapped in a lazy holder,
   * so the delegate is created on first use instead of during injection.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The fragment receives a factory for its view model, not the view model itself. This lets the
   * fragment build the view model later with a SavedStateHandle supplied at that time.
   */
  private final Provider<PortfolioSettingsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<PortfoliosRouter> routerProvider;

  private PortfolioSettingsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PortfolioSettingsViewModel.Factory> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<MediaPicker> mediaPickerProvider,
      Provider<PortfoliosRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * the static inject helpers.
   */
  public static MembersInjector<PortfolioSettingsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PortfolioSettingsViewModel.Factory> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<MediaPicker> mediaPickerProvider,
      Provider<PortfoliosRouter> routerProvider) {
    return new PortfolioSettingsFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider, mediaPickerProvider, routerProvider);
  }

  @Override
  public void injectMembers(PortfolioSettingsFragment instance) {
    // The base-class field is set first, through the base fragment's own injector.
    // DoubleCheck.lazy resolves the provider on the first get of the lazy value and returns that
    // same delegate on later gets.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each of these providers is resolved exactly once per injectMembers call. Injecting the same
    // fragment twice therefore replaces the fields with whatever the providers return the second
    // time.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The static setters assign fields directly, so these fragment fields must stay non-private and
   * writable from this package. The annotation records the fully qualified field each setter
   * targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment.imageLoader")
  public static void injectImageLoader(PortfolioSettingsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(PortfolioSettingsFragment instance,
      PortfolioSettingsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment.schedulersFactory")
  public static void injectSchedulersFactory(PortfolioSettingsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * The work executor is a plain java.util.concurrent.Executor. Which threads it runs on depends
   * entirely on the binding that supplies it.
   */
  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment.workExecutor")
  public static void injectWorkExecutor(PortfolioSettingsFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment.mediaPicker")
  public static void injectMediaPicker(PortfolioSettingsFragment instance,
      MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment.router")
  public static void injectRouter(PortfolioSettingsFragment instance, PortfoliosRouter router) {
    instance.router = router;
  }
}
