/*
 * Dagger MembersInjector that fills LocationSearchActivity's @Inject fields from nine providers.
 * injectMembers first sets the four BaseActivity members through BaseActivity_MembersInjector,
 * then the five fields declared in the activity. The media picker, activity tracker and overlay
 * are wrapped with DoubleCheck.lazy, so they are only created on first access and cached
 * afterwards. The dispatching injector and all five activity fields are resolved immediately with
 * get(). The static inject methods assign the fields directly, which requires those fields to be
 * non-private and visible from this package.
 */
package com.selmetec.youla.features.location.search;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest;
import com.selmetec.youla.location.geo.api.domain.GeoAutocompleteDelegate;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.location.geo.api.domain.Prediction;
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

import java.util.List;

/**
 * QualifierMetadata records that one injected dependency carries the PredictionGeoSuggest
 * qualifier, matching the suggestionLoader field.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest")
public final class LocationSearchActivity_MembersInjector implements MembersInjector<LocationSearchActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<GeoAutocompleteDelegate> autoCompleteDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestionLoaderProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * The constructor is private, so instances are made only through create(). The providers are
   * stored as given and are resolved only when injectMembers runs.
   */
  private LocationSearchActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<GeoAutocompleteDelegate> autoCompleteDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestionLoaderProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationNoticeOverlayProvider = recommendationNoticeOverlayProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.autoCompleteDelegateProvider = autoCompleteDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.suggestionLoaderProvider = suggestionLoaderProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Parameters are in the same order as the constructor: the base-class providers first, then the
   * activity's own.
   */
  public static MembersInjector<LocationSearchActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<GeoAutocompleteDelegate> autoCompleteDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestionLoaderProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new LocationSearchActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationNoticeOverlayProvider, geoCoderInteractorProvider, autoCompleteDelegateProvider, schedulersFactoryProvider, suggestionLoaderProvider, databaseHelperProvider);
  }

  @Override
  public void injectMembers(LocationSearchActivity instance) {
    // The base-class members are set first, so the activity's own fields are filled after its
    // parent's.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved immediately rather than lazily, unlike the other three base-class dependencies.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationNoticeOverlayProvider));
    // Each activity field gets the provider's current instance. Whether that instance is shared or
    // new depends on the provider's binding scope.
    injectGeoCoderInteractor(instance, geoCoderInteractorProvider.get());
    injectAutoCompleteDelegate(instance, autoCompleteDelegateProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectSuggestionLoader(instance, suggestionLoaderProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * InjectedFieldSignature ties this setter to the exact field it writes, by fully qualified name.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.search.LocationSearchActivity.geoCoderInteractor")
  public static void injectGeoCoderInteractor(LocationSearchActivity instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.search.LocationSearchActivity.autoCompleteDelegate")
  public static void injectAutoCompleteDelegate(LocationSearchActivity instance,
      GeoAutocompleteDelegate autoCompleteDelegate) {
    instance.autoCompleteDelegate = autoCompleteDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.search.LocationSearchActivity.schedulersFactory")
  public static void injectSchedulersFactory(LocationSearchActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Carries the PredictionGeoSuggest qualifier, so this setter accepts the qualified prediction
   * loader binding.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.search.LocationSearchActivity.suggestionLoader")
  @PredictionGeoSuggest
  public static void injectSuggestionLoader(LocationSearchActivity instance,
      GeoSuggestLoadInteractor<List<Prediction>> suggestionLoader) {
    instance.suggestionLoader = suggestionLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.search.LocationSearchActivity.databaseHelper")
  public static void injectDatabaseHelper(LocationSearchActivity instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
