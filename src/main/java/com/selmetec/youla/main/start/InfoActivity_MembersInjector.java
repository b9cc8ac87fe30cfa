/*
 * Dagger members injector for InfoActivity, holding eight providers. injectMembers first sets the
 * four BaseActivity fields through BaseActivity_MembersInjector. It then sets the activity's own
 * proxyActivityManager, vasFlowInteractor, promotionServiceDelegate and schedulersFactory fields,
 * in that order. Three base fields get DoubleCheck.lazy wrappers and are resolved on first use;
 * the dispatching injector and all four InfoActivity fields are fetched immediately. The
 * class-level InfoActivityQ metadata matches the qualifier on the proxy activity manager field.
 */
package com.selmetec.youla.main.start;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.qualifier.pam.InfoActivityQ;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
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
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.InfoActivityQ")
public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  /**
   * Must supply the InfoActivityQ-qualified binding, matching the annotation on
   * injectProxyActivityManager.
   */
  private final Provider<ProxyActivityManager> proxyActivityManagerProvider;

  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<PromotionServiceDelegate> promotionServiceDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private; instances come only from create, which takes the providers in the same order.
   */
  private InfoActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ProxyActivityManager> proxyActivityManagerProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.proxyActivityManagerProvider = proxyActivityManagerProvider;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.promotionServiceDelegateProvider = promotionServiceDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<InfoActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ProxyActivityManager> proxyActivityManagerProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new InfoActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, proxyActivityManagerProvider, vasFlowInteractorProvider, promotionServiceDelegateProvider, schedulersFactoryProvider);
  }

  /**
   * Each static inject method assigns one package-visible InfoActivity field directly, so this
   * class has to live in InfoActivity's package. These methods can also be called on their own,
   * outside injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.main.start.InfoActivity.promotionServiceDelegate")
  public static void injectPromotionServiceDelegate(InfoActivity instance,
      PromotionServiceDelegate promotionServiceDelegate) {
    instance.promotionServiceDelegate = promotionServiceDelegate;
  }

  /**
   * The qualifier annotation records that this field expects the InfoActivityQ binding rather than
   * an unqualified ProxyActivityManager.
   */
  @InjectedFieldSignature("com.selmetec.youla.main.start.InfoActivity.proxyActivityManager")
  @InfoActivityQ
  public static void injectProxyActivityManager(InfoActivity instance,
      ProxyActivityManager proxyActivityManager) {
    instance.proxyActivityManager = proxyActivityManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.main.start.InfoActivity.schedulersFactory")
  public static void injectSchedulersFactory(InfoActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.main.start.InfoActivity.vasFlowInteractor")
  public static void injectVasFlowInteractor(InfoActivity instance,
      VasFlowInteractor vasFlowInteractor) {
    instance.vasFlowInteractor = vasFlowInteractor;
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    // These Lazy wrappers are created fresh for this instance; the objects behind them are not
    // fetched until the activity first calls get on them.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // Resolved eagerly, so whatever the provider must build for the manager is built at injection
    // time, and any failure in it surfaces here.
    injectProxyActivityManager(instance, proxyActivityManagerProvider.get());
    injectVasFlowInteractor(instance, vasFlowInteractorProvider.get());
    // The assignment order in injectMembers, not the alphabetical order of the static methods, is
    // the order that actually runs.
    injectPromotionServiceDelegate(instance, promotionServiceDelegateProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }
}
