/*
 * Fills the injected members of a SubwayActivity from five providers. create keeps the providers,
 * and injectMembers hands four of them to the BaseActivity injector methods and sets imageLoader
 * directly. The media picker delegate, activity tracker and notice overlay go in as DoubleCheck
 * lazies, so each of their providers is called at most once, on the first get. The fragments
 * injector and the image loader are fetched straight away.
 */
package com.selmetec.youla.features.location.subway.presentation;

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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubwayActivity_MembersInjector implements MembersInjector<SubwayActivity> {
  // One provider per injected member, kept here and reused for every later injectMembers call.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // Private, so instances come only from create.
  private SubwayActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.injectorProvider = injectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.noticeOverlayProvider = noticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SubwayActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SubwayActivity_MembersInjector(mediaPickerDelegateProvider, injectorProvider, activityTrackerProvider, noticeOverlayProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SubwayActivity instance) {
    // The base class members are set first, then the field declared on SubwayActivity itself.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, injectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(noticeOverlayProvider));
    // The loader is fetched from its provider on each injection, so the binding's scope decides
    // whether activities share one instance.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.subway.presentation.SubwayActivity.imageLoader")
  public static void injectImageLoader(SubwayActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
