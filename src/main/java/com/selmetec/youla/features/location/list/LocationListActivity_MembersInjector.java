/*
 * Fills the injectable fields of a LocationListActivity from ten Dagger providers that are stored
 * when the injector is built. injectMembers sets the four fields declared on the base activity
 * through BaseActivity_MembersInjector first, then the six fields of this activity through the
 * static inject methods. Base state is therefore in place before the subclass fields are set.
 * Three base fields and the suggestion loader receive DoubleCheck lazies, which call their
 * provider only on the first get() and reuse that result. All other providers are resolved eagerly
 * with get() while injection runs.
 */
package com.selmetec.youla.features.location.list;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.location.geo_access.WelcomeScreenAnalytics;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.data.GeoObject;
import com.selmetec.youla.location.geo.api.di.GeoObjectGeoSuggest;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.List;

/**
 * The qualifier recorded here is the one carried by injectSuggestLoadInteractorLazy, so the
 * suggestion loader is bound by qualifier and not by its type alone.
 */
@QualifierMetadata("com.selmetec.youla.location.geo.api.di.GeoObjectGeoSuggest")
@DaggerGenerated
public final class LocationListActivity_MembersInjector implements MembersInjector<LocationListActivity> {
  /**
   * Each provider is kept unresolved; nothing is obtained from it until injectMembers runs, and
   * each injectMembers call asks its providers again.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider;

  private final Provider<GeoObjectToExtendedLocationMapper> featureLocationMapperProvider;

  /**
   * The only provider holding the qualified GeoObject suggestion loader; injectMembers wraps it in
   * a lazy, so the interactor is obtained when the activity first uses it and not during
   * injection.
   */
  private final Provider<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WelcomeScreenAnalytics> welcomeScreenAnalyticsProvider;

  private final Provider<YoulaGeoApi> youlaGeoApiProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  /**
   * Private, so create is the only way to build the injector; the arguments are stored in the same
   * order as the fields.
   */
  private LocationListActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<GeoObjectToExtendedLocationMapper> featureLocationMapperProvider,
      Provider<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WelcomeScreenAnalytics> welcomeScreenAnalyticsProvider,
      Provider<YoulaGeoApi> youlaGeoApiProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationNoticeOverlayProvider = recommendationNoticeOverlayProvider;
    this.featureLocationMapperProvider = featureLocationMapperProvider;
    this.suggestLoadInteractorProvider = suggestLoadInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.welcomeScreenAnalyticsProvider = welcomeScreenAnalyticsProvider;
    this.youlaGeoApiProvider = youlaGeoApiProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
  }

  /**
   * Takes the providers in the order the constructor expects; swapping two arguments of the same
   * type would compile but inject the wrong provider.
   */
  public static MembersInjector<LocationListActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<GeoObjectToExtendedLocationMapper> featureLocationMapperProvider,
      Provider<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WelcomeScreenAnalytics> welcomeScreenAnalyticsProvider,
      Provider<YoulaGeoApi> youlaGeoApiProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider) {
    return new LocationListActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationNoticeOverlayProvider, featureLocationMapperProvider, suggestLoadInteractorProvider, schedulersFactoryProvider, welcomeScreenAnalyticsProvider, youlaGeoApiProvider, geoCoderInteractorProvider);
  }

  /**
   * Each static inject method assigns one field directly, so that field must not be private in
   * LocationListActivity; it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.list.LocationListActivity.featureLocationMapper")
  public static void injectFeatureLocationMapper(LocationListActivity instance,
      GeoObjectToExtendedLocationMapper featureLocationMapper) {
    instance.featureLocationMapper = featureLocationMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.list.LocationListActivity.geoCoderInteractor")
  public static void injectGeoCoderInteractor(LocationListActivity instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.list.LocationListActivity.mWelcomeScreenAnalytics")
  public static void injectMWelcomeScreenAnalytics(LocationListActivity instance,
      WelcomeScreenAnalytics mWelcomeScreenAnalytics) {
    instance.mWelcomeScreenAnalytics = mWelcomeScreenAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.list.LocationListActivity.schedulersFactory")
  public static void injectSchedulersFactory(LocationListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Unlike the other setters this one takes a Lazy, so callers must pass a wrapper rather than the
   * interactor itself.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.list.LocationListActivity.suggestLoadInteractorLazy")
  @GeoObjectGeoSuggest
  public static void injectSuggestLoadInteractorLazy(LocationListActivity instance,
      Lazy<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorLazy) {
    instance.suggestLoadInteractorLazy = suggestLoadInteractorLazy;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.list.LocationListActivity.youlaGeoApi")
  public static void injectYoulaGeoApi(LocationListActivity instance, YoulaGeoApi youlaGeoApi) {
    instance.youlaGeoApi = youlaGeoApi;
  }

  @Override
  public void injectMembers(LocationListActivity instance) {
    // Base-class fields come first; the media picker delegate is wrapped so its provider is not
    // called until the activity asks for it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment injector is resolved eagerly here, unlike the three lazily wrapped base fields
    // around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationNoticeOverlayProvider));
    // Activity fields follow the base fields; every one except the suggestion loader is resolved
    // with get() at this point.
    injectFeatureLocationMapper(instance, featureLocationMapperProvider.get());
    // DoubleCheck.lazy gives a Lazy that caches the first provided interactor and returns the same
    // one on later get() calls.
    injectSuggestLoadInteractorLazy(instance, DoubleCheck.lazy(suggestLoadInteractorProvider));
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMWelcomeScreenAnalytics(instance, welcomeScreenAnalyticsProvider.get());
    injectYoulaGeoApi(instance, youlaGeoApiProvider.get());
    injectGeoCoderInteractor(instance, geoCoderInteractorProvider.get());
  }
}
