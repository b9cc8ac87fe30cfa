/*
 * Fills the dependency fields of a GeoAccessActivity from fifteen providers that one injector
 * object holds. create() stores the providers without calling them, so nothing is resolved until
 * injectMembers runs on a concrete activity. injectMembers first sets the four BaseActivity fields
 * through BaseActivity_MembersInjector, three of them as lazy handles. It then sets the eleven
 * GeoAccessActivity fields through this class's static inject methods. Each static method writes
 * one field and can be called alone by any injector that needs to set a single field, the way this
 * class reuses BaseActivity_MembersInjector.
 */
package com.selmetec.youla.features.location.geo_access;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.PrivacyPolicyTextProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.main.AppInitInteractor;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GeoAccessActivity_MembersInjector implements MembersInjector<GeoAccessActivity> {
  /**
   * This provider is wrapped in DoubleCheck.lazy on every injection, so it is not called until the
   * activity first reads the Lazy, and it is called at most once for that Lazy.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Unlike the three other base-class providers, this one is called eagerly in injectMembers, so
   * its value is built while injection runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  /**
   * This provider and the next one are handed to the activity only as DoubleCheck lazies, the same
   * way as the media picker delegate.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  private final Provider<AppInitInteractor> appInitInteractorProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  /**
   * Feeds injectWelcomeScreenAnalytics. WelcomeScreenAnalytics_Factory builds a new object on
   * every get(), so if that factory backs this provider, each injected activity receives its own
   * instance.
   */
  private final Provider<WelcomeScreenAnalytics> welcomeScreenAnalyticsProvider;

  /**
   * Feeds the activity's yAccountManager field through injectYAccountManager, so the name here
   * differs from the field it fills.
   */
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<PrivacyPolicyTextProvider> privacyPolicyTextProviderProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * The constructor is private, so create() is the only way to build an injector. Every argument
   * is kept exactly as given, and none is called here.
   */
  private GeoAccessActivity_MembersInjector(Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<WelcomeScreenAnalytics> welcomeScreenAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<PrivacyPolicyTextProvider> privacyPolicyTextProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.appInitInteractorProvider = appInitInteractorProvider;
    this.authStatusProvider = authStatusProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.welcomeScreenAnalyticsProvider = welcomeScreenAnalyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.privacyPolicyTextProviderProvider = privacyPolicyTextProviderProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * Returns a new injector on each call. The injector holds providers only, never an activity, so
   * the same one can inject any number of activities.
   */
  public static MembersInjector<GeoAccessActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<WelcomeScreenAnalytics> welcomeScreenAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<PrivacyPolicyTextProvider> privacyPolicyTextProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new GeoAccessActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, appInitInteractorProvider, authStatusProvider, geoCoderInteractorProvider, filterManagerProvider, locationManagerProvider, schedulersFactoryProvider, userServiceProvider, welcomeScreenAnalyticsProvider, accountManagerProvider, privacyPolicyTextProviderProvider, permissionsManagerProvider);
  }

  /**
   * The annotation string is the fully qualified class name followed by the field this method
   * writes. The value is stored as passed, with no null check, so a null argument leaves the field
   * null.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.yAccountManager")
  public static void injectYAccountManager(GeoAccessActivity instance, YAccountManager accountManager) {
    instance.yAccountManager = accountManager;
  }

  /**
   * Like every static inject method here, this one writes one non-private field directly and
   * returns nothing, so calling it again simply overwrites the earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.appInitInteractor")
  public static void injectAppInitInteractor(GeoAccessActivity instance,
      AppInitInteractor appInitInteractor) {
    instance.appInitInteractor = appInitInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.authStatusProvider")
  public static void injectAuthStatusProvider(GeoAccessActivity instance,
      AuthStatusProvider authStatusProvider) {
    instance.authStatusProvider = authStatusProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.rxFilterManager")
  public static void injectRxFilterManager(GeoAccessActivity instance, RxFilterManager filterManager) {
    instance.rxFilterManager = filterManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.geoCoderInteractor")
  public static void injectGeoCoderInteractor(GeoAccessActivity instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.rxLocationManager")
  public static void injectRxLocationManager(GeoAccessActivity instance,
      RxLocationManager locationManager) {
    instance.rxLocationManager = locationManager;
  }

  /**
   * The string, this method name and the field must change together.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.welcomeScreenAnalytics")
  public static void injectWelcomeScreenAnalytics(GeoAccessActivity instance,
      WelcomeScreenAnalytics mWelcomeScreenAnalytics) {
    instance.welcomeScreenAnalytics = mWelcomeScreenAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.permissionsManager")
  public static void injectPermissionsManager(GeoAccessActivity instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.privacyPolicyTextProvider")
  public static void injectPrivacyPolicyTextProvider(GeoAccessActivity instance,
      PrivacyPolicyTextProvider privacyPolicyTextProvider) {
    instance.privacyPolicyTextProvider = privacyPolicyTextProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.schedulersFactory")
  public static void injectSchedulersFactory(GeoAccessActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoAccessActivity.userServiceProvider")
  public static void injectUserServiceProvider(GeoAccessActivity instance,
      UserServiceProvider userService) {
    instance.userServiceProvider = userService;
  }

  /**
   * Each provider's get() is called once per call of this method, in the order written. If one
   * throws, every field after it stays unset on that activity.
   */
  @Override
  public void injectMembers(GeoAccessActivity instance) {
    // DoubleCheck.lazy makes a fresh Lazy for each activity. Whether two activities' Lazies end up
    // returning the same delegate object depends on the provider, not on this code.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // The activity's own fields are set only after all four base-class fields, so by the time
    // these providers run, the BaseActivity part of the instance is already filled.
    injectAppInitInteractor(instance, appInitInteractorProvider.get());
    injectAuthStatusProvider(instance, authStatusProvider.get());
    injectGeoCoderInteractor(instance, geoCoderInteractorProvider.get());
    injectRxFilterManager(instance, filterManagerProvider.get());
    injectRxLocationManager(instance, locationManagerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectUserServiceProvider(instance, userServiceProvider.get());
    // This call and the ones below use their providers eagerly, so every dependency listed here is
    // created or fetched during injection, even if the activity never uses it.
    injectWelcomeScreenAnalytics(instance, welcomeScreenAnalyticsProvider.get());
    injectYAccountManager(instance, accountManagerProvider.get());
    injectPrivacyPolicyTextProvider(instance, privacyPolicyTextProviderProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }
}
