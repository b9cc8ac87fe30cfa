/*
 * Fills the dependency fields of a ThemeSettingsActivity from seven providers that are fixed when
 * the injector is built through create. injectMembers first sets the four members that belong to
 * the base activity by calling BaseActivity_MembersInjector, and only then assigns the three
 * fields declared on ThemeSettingsActivity itself. Three of the base members receive Lazy
 * wrappers, so their providers are not called during injection; the other four dependencies are
 * resolved with get() at once. The static inject methods let a single field be set without
 * building the whole injector.
 */
package com.selmetec.youla.theme_settings.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ThemeSettingsActivity_MembersInjector implements MembersInjector<ThemeSettingsActivity> {
  /**
   * Wrapped in DoubleCheck.lazy during injection, so the delegate is created on the first
   * Lazy.get() rather than when the activity is injected.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * The only base-activity dependency resolved immediately, so the fragment injector exists as
   * soon as injectMembers returns.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider;

  private final Provider<ViewModelFactory<ThemeSettingsViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Only stores the providers and resolves none of them; nothing is created until injectMembers
   * runs.
   */
  private ThemeSettingsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<ViewModelFactory<ThemeSettingsViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.fragmentsInjectorProvider = fragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationNoticeOverlayProvider = recommendationNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Public entry point, since the constructor is private; the argument order must match the
   * constructor's parameters because both take seven providers.
   */
  public static MembersInjector<ThemeSettingsActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<ViewModelFactory<ThemeSettingsViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ThemeSettingsActivity_MembersInjector(mediaPickerDelegateProvider, fragmentsInjectorProvider, activityTrackerProvider, recommendationNoticeOverlayProvider, viewModelFactoryProvider, imageLoaderProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(ThemeSettingsActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, caches the result and
    // returns the same object on later calls, with thread-safe double-checked locking.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, fragmentsInjectorProvider.get());
    // Like the media picker and the overlay, the activity tracker is handed over as a Lazy, so a
    // provider that fails would throw on first use rather than here.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationNoticeOverlayProvider));
    // Fields of the subclass are assigned after the base members, so by the time the view-model
    // factory is set, every base dependency is already in place.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay visible within this package; the
   * annotation records which field is targeted.
   */
  @InjectedFieldSignature("com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(ThemeSettingsActivity instance,
      ViewModelFactory<ThemeSettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivity.imageLoader")
  public static void injectImageLoader(ThemeSettingsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same pattern as the other setters: a direct field assignment that performs no null check.
   */
  @InjectedFieldSignature("com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivity.schedulersFactory")
  public static void injectSchedulersFactory(ThemeSettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
