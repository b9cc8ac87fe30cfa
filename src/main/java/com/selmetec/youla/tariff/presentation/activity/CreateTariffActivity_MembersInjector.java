/*
 * Fills the injected fields of a CreateTariffActivity from seven providers. create stores them,
 * and each injectMembers call sets the four base-activity fields through
 * BaseActivity_MembersInjector. It then sets the three fields of this activity: the flow
 * interactor, the schedulers factory and the router. Three base fields get DoubleCheck lazies that
 * defer their providers until first read; the other four providers are called during injection.
 */
package com.selmetec.youla.tariff.presentation.activity;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.domain.router.CreateTariffRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CreateTariffActivity_MembersInjector implements MembersInjector<CreateTariffActivity> {
  /**
   * Wrapped in DoubleCheck.lazy during injection; the resulting Lazy caches the first value it
   * obtains.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Called directly during injection, not wrapped, so the base activity receives the injector
   * object itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * Source of the activity's flowInteractor field, resolved eagerly once per injectMembers call.
   */
  private final Provider<TariffFlowInteractor> flowInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CreateTariffRouter> routerProvider;

  /**
   * Private: only create builds instances, forwarding the seven providers in stored order.
   */
  private CreateTariffActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<TariffFlowInteractor> flowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CreateTariffRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.flowInteractorProvider = flowInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(CreateTariffActivity instance) {
    // Base fields come first. Three get Lazy wrappers that postpone their provider until read,
    // while the fragments injector on the next line is fetched now.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // This activity's own fields follow, each provider called once here. A provider that throws
    // stops injection before the remaining fields are set.
    injectFlowInteractor(instance, flowInteractorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector; the parameter order matches the constructor and
   * the field order.
   */
  public static MembersInjector<CreateTariffActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<TariffFlowInteractor> flowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CreateTariffRouter> routerProvider) {
    return new CreateTariffActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, flowInteractorProvider, schedulersFactoryProvider, routerProvider);
  }

  /**
   * Single field assignment with no null check. The target field is written directly, so it must
   * stay accessible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.CreateTariffActivity.flowInteractor")
  public static void injectFlowInteractor(
      CreateTariffActivity instance, TariffFlowInteractor flowInteractor) {
    instance.flowInteractor = flowInteractor;
  }

  /**
   * Sets the router field, the last one injectMembers writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.CreateTariffActivity.router")
  public static void injectRouter(CreateTariffActivity instance, CreateTariffRouter router) {
    instance.router = router;
  }

  /**
   * Sets the schedulers factory, written between the flow interactor and the router in
   * injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.CreateTariffActivity.schedulersFactory")
  public static void injectSchedulersFactory(
      CreateTariffActivity instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
