/*
 * Dagger-generated members injector that fills the injectable fields of RealtyModerationActivity.
 * create stores one provider per dependency, and each injectMembers call first sets the four
 * BaseActivity members through BaseActivity_MembersInjector, then the activity's own imageLoader.
 * The media picker delegate, activity tracker and tech-notice overlay are wrapped in
 * DoubleCheck.lazy, so each is built on first use and then reused by that Lazy. The fragment
 * injector and image loader are taken from their providers at once during injection.
 */
package com.selmetec.youla.features.realty.moderation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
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

/**
 * The constructor is private, so create is the only way to build this injector.
 */
@QualifierMetadata
@DaggerGenerated
public final class RealtyModerationActivity_MembersInjector implements MembersInjector<RealtyModerationActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private RealtyModerationActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.injectorProvider = injectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RealtyModerationActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RealtyModerationActivity_MembersInjector(mediaPickerDelegateProvider, injectorProvider, activityTrackerProvider, techNoticeOverlayProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RealtyModerationActivity instance) {
    // DoubleCheck.lazy makes a new Lazy on each injection; the delegate is created only when first
    // requested through it, then cached.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // This provider is called during injection itself, unlike the Lazy-wrapped ones around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, injectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // The subclass field is set after all base-class members, matching Dagger's superclass-first
    // injection order.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The annotation records which field this method sets; the direct assignment relies on
   * imageLoader being non-private and on this class sharing the activity's package.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.realty.moderation.RealtyModerationActivity.imageLoader")
  public static void injectImageLoader(RealtyModerationActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
