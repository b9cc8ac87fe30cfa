/*
 * Fills the injected members of YDynamicFieldActivity from six providers. injectMembers first sets
 * the members declared by BaseActivity through BaseActivity_MembersInjector. It then assigns the
 * activity's own imageLoader and dynamicItemCreator fields. create is the only way to build an
 * instance, because the constructor is private.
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
public final class YDynamicFieldActivity_MembersInjector implements MembersInjector<YDynamicFieldActivity> {
  /**
   * One provider per injected member, held for the injector's lifetime and queried on each
   * injectMembers call.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<DynamicItemCreator> dynamicItemCreatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private YDynamicFieldActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.dynamicItemCreatorProvider = dynamicItemCreatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the private constructor. The
   * returned injector can be applied to any number of activity instances.
   */
  public static MembersInjector<YDynamicFieldActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new YDynamicFieldActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, dynamicItemCreatorProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(YDynamicFieldActivity instance) {
    // These three members receive DoubleCheck.lazy wrappers, so each value is obtained from its
    // provider on first use and then reused. The other three members call get() here, at injection
    // time.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are set after the BaseActivity members. Both are read in onCreate,
    // so injection has to happen before it.
    injectDynamicItemCreator(instance, dynamicItemCreatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, and the annotation names that field by its full path. The field
   * must therefore stay non-private and keep that name.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.YDynamicFieldActivity.dynamicItemCreator")
  public static void injectDynamicItemCreator(YDynamicFieldActivity instance,
      DynamicItemCreator dynamicItemCreator) {
    instance.dynamicItemCreator = dynamicItemCreator;
  }

  /**
   * The same direct assignment for the image loader, which setupRecyclerView passes to
   * FieldDynamicAdapter.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.YDynamicFieldActivity.imageLoader")
  public static void injectImageLoader(YDynamicFieldActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
