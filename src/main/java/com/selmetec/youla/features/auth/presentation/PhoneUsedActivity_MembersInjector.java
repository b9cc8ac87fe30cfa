/*
 * Sets PhoneUsedActivity's dependencies from one Provider per dependency. injectMembers first sets
 * the four BaseActivity members through BaseActivity_MembersInjector, then assigns the four fields
 * declared in PhoneUsedActivity directly. Three of the base members receive DoubleCheck.lazy
 * wrappers, so their providers are only called on first use. The remaining five providers are
 * called during injection. Instances are built only through create, because the constructor is
 * private.
 */
package com.selmetec.youla.features.auth.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.auth.data.PhoneAuthApi;
import com.selmetec.youla.features.network.YAccountManager;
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
public final class PhoneUsedActivity_MembersInjector implements MembersInjector<PhoneUsedActivity> {
  // The field order matches the constructor and create parameters; the first four serve
  // BaseActivity members, the last four this activity's fields.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<PhoneAuthApi> phoneAuthApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private PhoneUsedActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PhoneAuthApi> phoneAuthApiProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.phoneAuthApiProvider = phoneAuthApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  // Arguments are passed straight to the constructor in the same order.
  public static MembersInjector<PhoneUsedActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PhoneAuthApi> phoneAuthApiProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new PhoneUsedActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, phoneAuthApiProvider, schedulersFactoryProvider, imageLoaderProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(PhoneUsedActivity instance) {
    // DoubleCheck.lazy wraps a provider so that the first get on the lazy calls it once and later
    // calls return the cached instance.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the other base members, the fragment injector is obtained from its provider at
    // injection time.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Each call takes a fresh get from the provider, so whether repeated injections share an
    // instance depends on the provider's own scoping.
    injectPhoneAuthApi(instance, phoneAuthApiProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  // The annotation records which field this helper fills. The method is static and writes the
  // field directly, which works because the field is non-private and in the same package.
  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneUsedActivity.phoneAuthApi")
  public static void injectPhoneAuthApi(PhoneUsedActivity instance, PhoneAuthApi phoneAuthApi) {
    instance.phoneAuthApi = phoneAuthApi;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneUsedActivity.schedulersFactory")
  public static void injectSchedulersFactory(PhoneUsedActivity instance,
      SchedulersFactory schedulersFactory) {
    // Same direct assignment as injectPhoneAuthApi.
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneUsedActivity.imageLoader")
  public static void injectImageLoader(PhoneUsedActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneUsedActivity.accountManager")
  public static void injectAccountManager(PhoneUsedActivity instance,
      YAccountManager accountManager) {
    // The last dependency assigned by injectMembers.
    instance.accountManager = accountManager;
  }
}
