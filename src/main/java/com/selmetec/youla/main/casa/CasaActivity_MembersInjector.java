/*
 * Dagger members injector that fills the injectable fields of a CasaActivity in a fixed order. The
 * four base-activity members are set first through BaseActivity_MembersInjector. Then come the
 * activity's own appRouter, casaActivityInitDelegateFactory and appInitializingStateManager. Three
 * base members are wrapped with DoubleCheck.lazy, so their providers run only on first use. The
 * other four values are resolved while injectMembers runs. The static inject methods write single
 * fields directly and can be used on their own.
 */
package com.selmetec.youla.main.casa;

import com.selmetec.youla.main.AppInitializingStateManager;
import com.selmetec.youla.main.navigation.YAppRouter;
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
public final class CasaActivity_MembersInjector implements MembersInjector<CasaActivity> {
  // Providers are stored unresolved. injectMembers decides per field whether to resolve now or
  // wrap in a lazy holder.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector;

  private final Provider<ActivityTracker> activityTracker;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlay;

  private final Provider<YAppRouter> yAppRouter;

  private final Provider<CasaActivityInitDelegateFactory> casaActivityInitDelegateFactory;

  private final Provider<AppInitializingStateManager> appInitializingStateManager;

  private CasaActivity_MembersInjector(
          Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegate,
          Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector,
          Provider<ActivityTracker> activityTracker,
          Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlay,
          Provider<YAppRouter> yAppRouter,
          Provider<CasaActivityInitDelegateFactory> casaActivityInitDelegateFactory,
          Provider<AppInitializingStateManager> appInitializingStateManager) {
    this.androidMediaPickerDelegate = androidMediaPickerDelegate;
    this.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
    this.activityTracker = activityTracker;
    this.recommendationTechNoticeOverlay = recommendationTechNoticeOverlay;
    this.yAppRouter = yAppRouter;
    this.casaActivityInitDelegateFactory = casaActivityInitDelegateFactory;
    this.appInitializingStateManager = appInitializingStateManager;
  }

  @Override
  public void injectMembers(CasaActivity instance) {
    // DoubleCheck.lazy makes a new Lazy on each injection. It calls the provider on its first get
    // and returns that same value afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegate));
    // Resolved immediately, unlike the lazily wrapped base members around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjector.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTracker));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlay));
    // The activity's own fields are set after the base ones. Each is resolved now, so a failing
    // provider surfaces during injection rather than on first use.
    injectAppRouter(instance, yAppRouter.get());
    injectCasaActivityInitDelegateFactory(instance, casaActivityInitDelegateFactory.get());
    injectAppInitializingStateManager(instance, appInitializingStateManager.get());
  }

  // Parameter order matches the constructor. The providers are stored without being called.
  public static MembersInjector<CasaActivity> create(
          Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
          Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
          Provider<ActivityTracker> activityTrackerProvider,
          Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
          Provider<YAppRouter> yAppRouterProvider,
          Provider<CasaActivityInitDelegateFactory> casaActivityInitDelegateFactoryProvider,
          Provider<AppInitializingStateManager> appInitializingStateManagerProvider) {
    return new CasaActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, yAppRouterProvider, casaActivityInitDelegateFactoryProvider, appInitializingStateManagerProvider);
  }

  // Writes the field directly, so CasaActivity.appRouter must be accessible from this class in the
  // same package. The annotation records which field is targeted.
  @InjectedFieldSignature("com.selmetec.youla.main.casa.CasaActivity.appRouter")
  public static void injectAppRouter(CasaActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  // Same direct write for the delegate factory field. Its value comes from a fresh get on the
  // provider during injectMembers.
  @InjectedFieldSignature("com.selmetec.youla.main.casa.CasaActivity.casaActivityInitDelegateFactory")
  public static void injectCasaActivityInitDelegateFactory(CasaActivity instance,
                                                           CasaActivityInitDelegateFactory casaActivityInitDelegateFactory) {
    instance.casaActivityInitDelegateFactory = casaActivityInitDelegateFactory;
  }

  // Same direct write for appInitializingStateManager, the last field set by injectMembers.
  @InjectedFieldSignature("com.selmetec.youla.main.casa.CasaActivity.appInitializingStateManager")
  public static void injectAppInitializingStateManager(CasaActivity instance,
                                                       AppInitializingStateManager appInitializingStateManager) {
    instance.appInitializingStateManager = appInitializingStateManager;
  }
}
