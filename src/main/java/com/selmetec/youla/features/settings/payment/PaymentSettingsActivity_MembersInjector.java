/*
 * Dagger MembersInjector for PaymentSettingsActivity. It holds one provider per injected
 * dependency. injectMembers first fills the four base-activity fields through the base activity's
 * injector, then assigns the activity's nine own fields through static per-field methods. Three
 * base dependencies are wrapped in DoubleCheck.lazy and resolved on first use; every other
 * dependency is fetched from its provider during injection.
 */
package com.selmetec.youla.features.settings.payment;

import com.selmetec.youla.analytics.SafePayAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.user.data.UserApi;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The activity is created by Android rather than by Dagger, so its dependencies arrive through
 * field assignment in injectMembers instead of a constructor.
 */
@DaggerGenerated
@QualifierMetadata
public final class PaymentSettingsActivity_MembersInjector implements MembersInjector<PaymentSettingsActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Despite their names, currentUserInfoProvider and apiUrlProvider here are providers; they feed
   * the activity fields of the same names.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<SafePayAnalytics> safePayAnalyticsProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Private, so instances come only from create, which passes the providers in the same order.
   */
  private PaymentSettingsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SafePayAnalytics> safePayAnalyticsProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.userApiProvider = userApiProvider;
    this.userServiceProvider = userServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.safePayAnalyticsProvider = safePayAnalyticsProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  /**
   * Every parameter has a different generic type, so passing them in the wrong order fails to
   * compile instead of assigning the wrong dependency.
   */
  public static MembersInjector<PaymentSettingsActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SafePayAnalytics> safePayAnalyticsProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new PaymentSettingsActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, appAlertManagerProvider, accountManagerProvider, currentUserInfoProvider, userApiProvider, userServiceProvider, schedulersFactoryProvider, supportHelperProvider, safePayAnalyticsProvider, apiUrlProvider);
  }

  @Override
  public void injectMembers(PaymentSettingsActivity instance) {
    // DoubleCheck.lazy returns a Lazy that resolves its provider on the first get and then returns
    // that cached instance for this activity.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Fetched eagerly, unlike the three lazily wrapped base dependencies around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // Each field gets whatever its provider returns at this moment; whether that instance is
    // shared or new depends on the provider's binding.
    injectAppAlertManager(instance, appAlertManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCurrentUserInfoProvider(instance, currentUserInfoProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectSafePayAnalytics(instance, safePayAnalyticsProvider.get());
    injectApiUrlProvider(instance, apiUrlProvider.get());
  }

  /**
   * A static per-field setter of the same form this class calls on BaseActivity_MembersInjector.
   * It writes the activity field directly, so that field must not be private and must stay in this
   * package.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.accountManager")
  public static void injectAccountManager(PaymentSettingsActivity instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The activity appends its bind-card path to this object's value.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.apiUrlProvider")
  public static void injectApiUrlProvider(PaymentSettingsActivity instance,
      ApiUrlProvider apiUrlProvider) {
    instance.apiUrlProvider = apiUrlProvider;
  }

  /**
   * The activity uses it to record whether the enable-delivery dialog and the create promo have
   * been shown.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.appAlertManager")
  public static void injectAppAlertManager(PaymentSettingsActivity instance,
      AppAlertManager appAlertManager) {
    instance.appAlertManager = appAlertManager;
  }

  /**
   * The activity reads the user, the user id and the authorisation state from it.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(PaymentSettingsActivity instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }

  /**
   * The activity logs the opening of the card web view through it.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.safePayAnalytics")
  public static void injectSafePayAnalytics(PaymentSettingsActivity instance,
      SafePayAnalytics safePayAnalytics) {
    instance.safePayAnalytics = safePayAnalytics;
  }

  /**
   * Supplies the work and main schedulers that every request in the activity subscribes and
   * observes on.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.schedulersFactory")
  public static void injectSchedulersFactory(PaymentSettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Opens the payment promo when the info row is clicked.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.supportHelper")
  public static void injectSupportHelper(PaymentSettingsActivity instance,
      SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  /**
   * Used only for the confirmation check when payment is switched off.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.userApi")
  public static void injectUserApi(PaymentSettingsActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  /**
   * Used for both the settings update and the card reset.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.payment.PaymentSettingsActivity.userService")
  public static void injectUserService(PaymentSettingsActivity instance,
      UserServiceProvider userService) {
    instance.userService = userService;
  }
}
