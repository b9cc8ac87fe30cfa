/*
 * Fills the injected fields of an AdditionFieldsActivity from six Dagger providers. injectMembers
 * hands four of them to BaseActivity_MembersInjector for the inherited fields, then writes the
 * mapper and the image loader into the activity's own fields. The media picker delegate, activity
 * tracker and overlay are passed as DoubleCheck.lazy wrappers, which create their object on the
 * first get and reuse it afterwards. The dispatching injector, mapper and image loader are fetched
 * at once.
 */
package com.selmetec.youla.features.dynamic.presentation;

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

@QualifierMetadata
@DaggerGenerated
public final class AdditionFieldsActivity_MembersInjector implements MembersInjector<AdditionFieldsActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  private final Provider<FilterFieldFromSelectItemMapper> fieldMapperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Private, so instances come only from create.
   */
  private AdditionFieldsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<FilterFieldFromSelectItemMapper> fieldMapperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.fieldMapperProvider = fieldMapperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<AdditionFieldsActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<FilterFieldFromSelectItemMapper> fieldMapperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AdditionFieldsActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, fieldMapperProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AdditionFieldsActivity instance) {
    // The four inherited fields are set first, each through its own static method on the base
    // class injector.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // Each provider's get is called once per injection, so the activity keeps whatever instance
    // the provider returns at that moment.
    injectFieldMapper(instance, fieldMapperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is non-private and this class
   * shares the activity's package; the annotation names that field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.AdditionFieldsActivity.fieldMapper")
  public static void injectFieldMapper(AdditionFieldsActivity instance,
      FilterFieldFromSelectItemMapper fieldMapper) {
    instance.fieldMapper = fieldMapper;
  }

  /**
   * Same direct write for the image loader field, with the same package and visibility needs.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.AdditionFieldsActivity.imageLoader")
  public static void injectImageLoader(AdditionFieldsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
