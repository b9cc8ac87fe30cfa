/*
 * Static setters that write five dependencies straight into package-visible fields of
 * LocationListActivity, one per method, with no checks.
 */
package com.selmetec.youla.activities.location;

import com.selmetec.youla.analitycs.WelcomeScreenAnalytics;
import com.selmetec.youla.api.YoulaGeoApi;
import com.selmetec.youla.geo.data.model.GeoObject;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.models.GeoObjectToExtendedLocationMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.Lazy;

import java.util.List;

public final class LocationListActivity_MembersInjector {
  public static void injectMWelcomeScreenAnalytics(LocationListActivity instance,
      WelcomeScreenAnalytics mWelcomeScreenAnalytics) {
    instance.mWelcomeScreenAnalytics = mWelcomeScreenAnalytics;
  }

  public static void injectFeatureLocationMapper(LocationListActivity instance,
      GeoObjectToExtendedLocationMapper featureLocationMapper) {
    instance.featureLocationMapper = featureLocationMapper;
  }

  /**
   * Holds a dagger.Lazy, so the interactor is created on the first get() call and the same
   * instance is returned after that.
   */
  public static void injectSuggestLoadInteractorLazy(LocationListActivity instance,
      Lazy<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorLazy) {
    instance.suggestLoadInteractorLazy = suggestLoadInteractorLazy;
  }

  public static void injectSchedulersFactory(LocationListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectYoulaGeoApi(LocationListActivity instance, YoulaGeoApi youlaGeoApi) {
    instance.youlaGeoApi = youlaGeoApi;
  }
}
