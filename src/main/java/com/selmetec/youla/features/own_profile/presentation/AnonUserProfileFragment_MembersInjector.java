/*
 * Injects dependencies into the fields of an AnonUserProfileFragment after the fragment object
 * already exists. create captures six providers once. injectMembers then resolves them and writes
 * each value through a static inject method, which sets a package-visible field directly. The
 * media picker delegate belongs to the base fragment and is injected through
 * BaseFragment_MembersInjector as a lazy wrapper, while the other five values are resolved
 * eagerly.
 */
package com.selmetec.youla.features.own_profile.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.own_profile.domain.AuthAnalytics;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.router.AppRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AnonUserProfileFragment_MembersInjector implements MembersInjector<AnonUserProfileFragment> {
  /**
   * Not resolved during injection; it is wrapped so that the delegate is created only on first
   * use.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Yields a ViewModelFactory for MyProfileVm rather than the view model itself.
   */
  private final Provider<ViewModelFactory<MyProfileVm>> viewModelFactoryProvider;

  private final Provider<MyProfileTracker> trackerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private AnonUserProfileFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<MyProfileVm>> viewModelFactoryProvider,
      Provider<MyProfileTracker> trackerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.appRouterProvider = appRouterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  /**
   * Base-class members are injected first, then the fragment's own fields in declaration order.
   * DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result, so
   * repeated use of the delegate reuses one instance. Every other field gets whatever its provider
   * returns at this moment. Calling injectMembers twice on the same fragment overwrites the fields
   * with newly resolved values.
   */
  @Override
  public void injectMembers(AnonUserProfileFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectAppRouter(instance, appRouterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface; callers hold it and reuse it for
   * each fragment instance.
   */
  public static MembersInjector<AnonUserProfileFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<MyProfileVm>> viewModelFactoryProvider,
      Provider<MyProfileTracker> trackerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new AnonUserProfileFragment_MembersInjector(mediaPickerDelegateProvider, appRouterProvider, imageLoaderProvider, viewModelFactoryProvider, trackerProvider, authAnalyticsProvider);
  }

  /**
   * Each static inject method assigns one field directly, so the target field must not be private;
   * the annotation records the field's fully qualified name.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment.appRouter")
  public static void injectAppRouter(AnonUserProfileFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment.imageLoader")
  public static void injectImageLoader(AnonUserProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(AnonUserProfileFragment instance,
      ViewModelFactory<MyProfileVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment.tracker")
  public static void injectTracker(AnonUserProfileFragment instance, MyProfileTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment.authAnalytics")
  public static void injectAuthAnalytics(AnonUserProfileFragment instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
