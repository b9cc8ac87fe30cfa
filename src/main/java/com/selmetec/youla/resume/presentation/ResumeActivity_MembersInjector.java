/*
 * Fills the dependency fields of a ResumeActivity from seven providers that are held from
 * construction onward. injectMembers first hands four values to the base-activity injector and
 * then sets the activity's own router, image picker and view-model factory through the static
 * inject methods below. Three of the base values are wrapped with DoubleCheck.lazy, so their
 * providers are asked only when the activity first uses the wrapper. The other four values are
 * fetched immediately during injection.
 */
package com.selmetec.youla.resume.presentation;

import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.resume.domain.router.ResumeRouter;
import com.selmetec.youla.resume.presentation.resume_form.ResumeFormViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ResumeActivity_MembersInjector implements MembersInjector<ResumeActivity> {
  /**
   * Passed to the activity lazily rather than resolved, so building the media picker delegate
   * waits until the activity first reads it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider;

  private final Provider<ResumeRouter> routerProvider;

  private final Provider<MediaPicker> imagePickerProvider;

  private final Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from create, which passes the providers through unchanged and
   * in the same order.
   */
  private ResumeActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<ResumeRouter> routerProvider,
      Provider<MediaPicker> imagePickerProvider,
      Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.noticeOverlayProvider = noticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResumeActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<ResumeRouter> routerProvider,
      Provider<MediaPicker> imagePickerProvider,
      Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider) {
    return new ResumeActivity_MembersInjector(
        mediaPickerDelegateProvider,
        dispatchingInjectorProvider,
        activityTrackerProvider,
        noticeOverlayProvider,
        routerProvider,
        imagePickerProvider,
        viewModelFactoryProvider);
  }

  /**
   * The four base-class members are written before the three declared on ResumeActivity, and a
   * provider that throws stops injection partway, leaving every later field unset.
   */
  @Override
  public void injectMembers(ResumeActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the three neighbouring base members, the fragment injector is resolved right away, so
    // a failure to build it shows up during injection rather than on first use.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(noticeOverlayProvider));
    // router, imagePicker and viewModelFactory are fetched eagerly, and whether repeated
    // injections share one object depends on how these providers were bound.
    injectRouter(instance, routerProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes, and direct assignment
   * from another class means that field cannot be private.
   */
  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.ResumeActivity.router")
  public static void injectRouter(ResumeActivity instance, ResumeRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.ResumeActivity.imagePicker")
  public static void injectImagePicker(ResumeActivity instance, MediaPicker imagePicker) {
    instance.imagePicker = imagePicker;
  }

  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.ResumeActivity.viewModelFactory")
  public static void injectViewModelFactory(ResumeActivity instance,
      ResumeFormViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
