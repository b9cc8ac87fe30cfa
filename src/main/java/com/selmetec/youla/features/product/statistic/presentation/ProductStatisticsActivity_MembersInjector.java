/*
 * Fills the injected fields of ProductStatisticsActivity. injectMembers first sets four
 * base-activity members through BaseActivity_MembersInjector. Three of them are wrapped in
 * DoubleCheck.lazy, so they resolve on first use and are reused afterwards, while the dispatching
 * injector resolves at once. It then assigns the activity's own three fields, each from one
 * provider call. The static inject methods write straight into those package-visible fields, and
 * those fields must be set before onCreate uses them to build the loader.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.product.statistic.data.ProductStatisticsApi;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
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
public final class ProductStatisticsActivity_MembersInjector implements MembersInjector<ProductStatisticsActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<ProductStatisticsApi> productStatisticsApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> yAdapterItemFactoryProvider;

  /**
   * Private, so instances come from create(). The providers are stored in parameter order, and
   * none is called until injectMembers.
   */
  private ProductStatisticsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ProductStatisticsApi> productStatisticsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.productStatisticsApiProvider = productStatisticsApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.yAdapterItemFactoryProvider = yAdapterItemFactoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. The providers must follow the same
   * order as the constructor parameters.
   */
  public static MembersInjector<ProductStatisticsActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ProductStatisticsApi> productStatisticsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider) {
    return new ProductStatisticsActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, productStatisticsApiProvider, schedulersFactoryProvider, yAdapterItemFactoryProvider);
  }

  @Override
  public void injectMembers(ProductStatisticsActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once and caches the
    // result, so this dependency is built only when first used.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the three lazy members, this injector is resolved immediately.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // The activity's own fields are set after the base-class ones, each from one call to its
    // provider.
    injectProductStatisticsApi(instance, productStatisticsApiProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectYAdapterItemFactory(instance, yAdapterItemFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. A direct assignment works because the
   * field is package-visible and this class shares the activity's package.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity.productStatisticsApi")
  public static void injectProductStatisticsApi(ProductStatisticsActivity instance,
      ProductStatisticsApi productStatisticsApi) {
    instance.productStatisticsApi = productStatisticsApi;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity.schedulersFactory")
  public static void injectSchedulersFactory(ProductStatisticsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity.yAdapterItemFactory")
  public static void injectYAdapterItemFactory(ProductStatisticsActivity instance,
      YAdapterItemFactory yAdapterItemFactory) {
    instance.yAdapterItemFactory = yAdapterItemFactory;
  }
}
