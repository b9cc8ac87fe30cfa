/*
 * Fills the injectable fields of a DeliveryDataActivity from five providers: four fields declared
 * on the shared base activity, plus the activity's own view-model factory. create only stores the
 * providers, so nothing is built until injectMembers runs. The fragment dispatcher and the
 * view-model factory are resolved right away. The media picker delegate, activity tracker and
 * notice overlay are handed over as lazy wrappers that call their provider only on first use. The
 * base-class fields are written before the activity's own field.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data;

import com.selmetec.youla.di.factory.ViewModelFactory;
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
public final class DeliveryDataActivity_MembersInjector implements MembersInjector<DeliveryDataActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Read eagerly in injectMembers, unlike the three providers that are passed through
   * DoubleCheck.lazy, so any failure in it shows up during injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider;

  private DeliveryDataActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider) {
    // Providers are stored without checks. A null provider behind an eagerly read field makes
    // injectMembers throw a NullPointerException, not this constructor.
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryDataActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<DeliveryDataViewModel>> viewModelFactoryProvider) {
    return new DeliveryDataActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryDataActivity instance) {
    // DoubleCheck.lazy asks the provider only when the activity first calls get on the Lazy, and a
    // second get returns that same cached object. Each injection builds its own wrapper, so the
    // cache is per activity instance.
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved now, not lazily, so the dispatcher already exists before the activity's own code
    // runs. If this provider throws, the field set on the line above stays set and the later ones
    // are left unassigned.
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The provider is called once per injection. Whether two activities share one factory
    // therefore depends on what the supplied provider returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory cannot be private and must be reachable from
   * this package. Being static, it also lets a caller set the field by hand without any provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataActivity.viewModelFactory")
  public static void injectViewModelFactory(DeliveryDataActivity instance,
      ViewModelFactory<DeliveryDataViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
