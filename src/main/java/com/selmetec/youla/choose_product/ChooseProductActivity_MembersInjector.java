/*
 * Fills the injectable fields of an already constructed ChooseProductActivity. injectMembers first
 * sets four inherited fields through BaseActivity_MembersInjector, then the four fields declared
 * on ChooseProductActivity through the static inject methods below. Three inherited values are
 * wrapped with DoubleCheck.lazy, so their objects are created on first use and then reused; the
 * other five are resolved immediately. Instances come only from create(), because the constructor
 * is private.
 */
package com.selmetec.youla.choose_product;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.YExecutors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChooseProductActivity_MembersInjector implements MembersInjector<ChooseProductActivity> {
  /**
   * Holds eight providers, one per injected field. None of them is resolved until injectMembers
   * runs.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ViewModelFactory<ChooseProductViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ChooseProductExternalRouter> routerProvider;

  /**
   * Private, so create() is the only way to obtain an injector. It only stores the providers.
   */
  private ChooseProductActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<ChooseProductViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ChooseProductExternalRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.executorsProvider = executorsProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Parameter order mirrors the constructor exactly. The first four providers feed base-activity
   * fields; the last four feed fields declared on ChooseProductActivity.
   */
  public static MembersInjector<ChooseProductActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<ChooseProductViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ChooseProductExternalRouter> routerProvider) {
    return new ChooseProductActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider, imageLoaderProvider, executorsProvider, routerProvider);
  }

  @Override
  public void injectMembers(ChooseProductActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once and caches the
    // result. The media picker delegate is therefore not built until the activity first asks for
    // it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragments injector is resolved eagerly, unlike the fields around it, so it already
    // exists when injection finishes.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    // The activity tracker, and the overlay on the next line, are deferred through their own
    // separate Lazy wrappers, so each one resolves independently.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Own fields are set after the inherited ones. Each static method below is a plain field
    // assignment, so the target fields must be accessible from this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The method assigns the
   * value as given, with no null check.
   */
  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.viewModelFactory")
  public static void injectViewModelFactory(ChooseProductActivity instance, ViewModelFactory<ChooseProductViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.imageLoader")
  public static void injectImageLoader(ChooseProductActivity instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.executors")
  public static void injectExecutors(ChooseProductActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  /**
   * The router is resolved during injectMembers, so each activity instance receives whatever
   * routerProvider returns at that moment.
   */
  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.router")
  public static void injectRouter(ChooseProductActivity instance, ChooseProductExternalRouter router) {
    instance.router = router;
  }
}
