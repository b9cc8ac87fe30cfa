/*
 * Dagger members injector for ProductDeliveryFieldsActivity. It keeps one provider per injected
 * dependency. injectMembers first fills the four fields declared on BaseActivity through
 * BaseActivity_MembersInjector, then the activity's own schedulersFactory. The media picker
 * delegate, activity tracker and tech-notice overlay are wrapped with DoubleCheck.lazy, so each is
 * built on first use and then reused. The dispatching injector and the schedulers factory are
 * fetched at injection time.
 */
package com.selmetec.youla.features.product.delivery_fields;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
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
public final class ProductDeliveryFieldsActivity_MembersInjector implements MembersInjector<ProductDeliveryFieldsActivity> {
  /**
   * Providers stay unresolved until injectMembers runs, so one injector can serve several activity
   * instances.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private; callers obtain an instance through create.
   */
  private ProductDeliveryFieldsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<ProductDeliveryFieldsActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductDeliveryFieldsActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, schedulersFactoryProvider);
  }

  /**
   * Base class fields are injected before the subclass field, following the class hierarchy.
   */
  @Override
  public void injectMembers(ProductDeliveryFieldsActivity instance) {
    // DoubleCheck.lazy makes a Lazy that calls the provider at most once and caches the result.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which works because schedulersFactory has package access and this
   * class is in the same package. The annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldsActivity.schedulersFactory")
  public static void injectSchedulersFactory(ProductDeliveryFieldsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
