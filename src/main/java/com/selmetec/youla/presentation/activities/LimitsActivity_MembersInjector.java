/*
 * Fills the dependency fields of a LimitsActivity from nine Dagger providers. create only stores
 * the providers; injectMembers then runs once per activity. It first routes four of them into
 * base-activity fields through BaseActivity_MembersInjector, three of those wrapped as Lazy. It
 * then resolves the other five and writes them through this class's static setters. The Lazy
 * wrappers delay building the media picker delegate, activity tracker and recommendation overlay
 * until the activity first asks for them; every other value is built during injection.
 */
package com.selmetec.youla.presentation.activities;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.domain.router.LimitsRouter;
import com.selmetec.youla.payment_services.domain.delegate.UpdateAppDialogDelegate;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.presentation.viewmodels.LimitsListViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Stores only providers, so one injector instance can be reused for every LimitsActivity it
 * injects.
 */
@DaggerGenerated
@QualifierMetadata
public final class LimitsActivity_MembersInjector implements MembersInjector<LimitsActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<LimitsFlowInteractor> flowInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The value injected is a ViewModelFactory, so no LimitsListViewModel is created by this class
   * during injection.
   */
  private final Provider<ViewModelFactory<LimitsListViewModel>> limitsListViewModelFactoryProvider;

  private final Provider<LimitsRouter> routerProvider;

  private final Provider<UpdateAppDialogDelegate> updateAppDialogDelegateProvider;

  /**
   * Private and side-effect free: it keeps the nine providers and calls none of them.
   */
  private LimitsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<LimitsFlowInteractor> flowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<LimitsListViewModel>> limitsListViewModelFactoryProvider,
      Provider<LimitsRouter> routerProvider,
      Provider<UpdateAppDialogDelegate> updateAppDialogDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.flowInteractorProvider = flowInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.limitsListViewModelFactoryProvider = limitsListViewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.updateAppDialogDelegateProvider = updateAppDialogDelegateProvider;
  }

  /**
   * Passes its nine arguments straight to the constructor in the same order.
   */
  public static MembersInjector<LimitsActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<LimitsFlowInteractor> flowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<LimitsListViewModel>> limitsListViewModelFactoryProvider,
      Provider<LimitsRouter> routerProvider,
      Provider<UpdateAppDialogDelegate> updateAppDialogDelegateProvider) {
    return new LimitsActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, flowInteractorProvider, schedulersFactoryProvider, limitsListViewModelFactoryProvider, routerProvider, updateAppDialogDelegateProvider);
  }

  @Override
  public void injectMembers(LimitsActivity instance) {
    // Base-activity members are written before any LimitsActivity field. The media picker delegate
    // goes in as a Lazy whose provider is called at most once, on the first get.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike its three base-class neighbours, the fragment injector is resolved eagerly, so it is
    // already in place when injectMembers returns.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // The tracker and the overlay are also wrapped as Lazy, which defers their construction to the
    // activity's first use.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Activity-specific fields follow, and each get runs now. A provider that throws stops
    // injection, and the fields already written stay set.
    injectFlowInteractor(instance, flowInteractorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectLimitsListViewModelFactory(instance, limitsListViewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUpdateAppDialogDelegate(instance, updateAppDialogDelegateProvider.get());
  }

  /**
   * Writes the field directly and does no checks. The field must be non-private for this
   * same-package access, and a repeated call overwrites the earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.LimitsActivity.flowInteractor")
  public static void injectFlowInteractor(LimitsActivity instance,
      LimitsFlowInteractor flowInteractor) {
    instance.flowInteractor = flowInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.LimitsActivity.schedulersFactory")
  public static void injectSchedulersFactory(LimitsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.LimitsActivity.limitsListViewModelFactory")
  public static void injectLimitsListViewModelFactory(LimitsActivity instance,
      ViewModelFactory<LimitsListViewModel> limitsListViewModelFactory) {
    instance.limitsListViewModelFactory = limitsListViewModelFactory;
  }

  /**
   * The LimitsRouter is stored in the activity's router field as given.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.LimitsActivity.router")
  public static void injectRouter(LimitsActivity instance, LimitsRouter router) {
    instance.router = router;
  }

  /**
   * Public and static, so this single field can be set without running injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.activities.LimitsActivity.updateAppDialogDelegate")
  public static void injectUpdateAppDialogDelegate(LimitsActivity instance,
      UpdateAppDialogDelegate updateAppDialogDelegate) {
    instance.updateAppDialogDelegate = updateAppDialogDelegate;
  }
}
