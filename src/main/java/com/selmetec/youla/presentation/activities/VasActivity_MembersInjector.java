/*
 * Fills the dependency fields of a VasActivity from eight Dagger providers. create stores the
 * providers without resolving them. injectMembers first hands four values to
 * BaseActivity_MembersInjector: the media picker delegate, activity tracker and recommendation
 * overlay as Lazy wrappers, and the fragment injector resolved eagerly. It then resolves the
 * router, schedulers factory, flow interactor and result mapper and writes each through its own
 * static setter.
 */
package com.selmetec.youla.presentation.activities;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.router.VasRouter;
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper;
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
 * Holds providers only, so the same injector can fill any number of VasActivity instances.
 */
@DaggerGenerated
@QualifierMetadata
public final class VasActivity_MembersInjector implements MembersInjector<VasActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<VasRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasFlowInteractor> flowInteractorProvider;

  /**
   * Supplies the mapper stored in editTariffActivityResultMapper; it is resolved eagerly along
   * with the other VasActivity fields.
   */
  private final Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider;

  /**
   * Private, so instances come only from create; it keeps the eight providers and calls none of
   * them.
   */
  private VasActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<VasRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasFlowInteractor> flowInteractorProvider,
      Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.flowInteractorProvider = flowInteractorProvider;
    this.editTariffActivityResultMapperProvider = editTariffActivityResultMapperProvider;
  }

  /**
   * Passes its arguments through unchanged, keeping the constructor's order of router, then
   * schedulers factory, then flow interactor.
   */
  public static MembersInjector<VasActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<VasRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasFlowInteractor> flowInteractorProvider,
      Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider) {
    return new VasActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, routerProvider, schedulersFactoryProvider, flowInteractorProvider, editTariffActivityResultMapperProvider);
  }

  @Override
  public void injectMembers(VasActivity instance) {
    // Base-activity members go first. The media picker delegate becomes a Lazy, so its provider
    // runs at most once, when the activity first calls get.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment injector is the one base-class value resolved during injection rather than on
    // first use.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // The tracker and the overlay are deferred the same way as the media picker delegate.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // VasActivity's own fields follow in provider order. Each get runs here, so a failing provider
    // stops injection and leaves the earlier fields set.
    injectRouter(instance, routerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectFlowInteractor(instance, flowInteractorProvider.get());
    injectEditTariffActivityResultMapper(instance, editTariffActivityResultMapperProvider.get());
  }

  /**
   * Stores the router reference directly, with no null check; the field must be non-private for
   * this same-package assignment.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.VasActivity.router")
  public static void injectRouter(VasActivity instance, VasRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.VasActivity.schedulersFactory")
  public static void injectSchedulersFactory(VasActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * A second call replaces the stored interactor; nothing here guards against injecting twice.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.VasActivity.flowInteractor")
  public static void injectFlowInteractor(VasActivity instance,
      VasFlowInteractor flowInteractor) {
    instance.flowInteractor = flowInteractor;
  }

  /**
   * Public and static, so this single field can be set without running injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.VasActivity.editTariffActivityResultMapper")
  public static void injectEditTariffActivityResultMapper(VasActivity instance,
      EditTariffActivityResultMapper editTariffActivityResultMapper) {
    instance.editTariffActivityResultMapper = editTariffActivityResultMapper;
  }
}
