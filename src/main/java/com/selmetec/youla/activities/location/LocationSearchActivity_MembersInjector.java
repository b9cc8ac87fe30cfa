/*
 * Static helpers that write the injected geocoder interactor and autocomplete delegate straight
 * into LocationSearchActivity's package-private fields, which is why they share its package.
 */
package com.selmetec.youla.activities.location;

import com.selmetec.youla.geo.domain.delegate.GeoAutocompleteDelegate;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;

public final class LocationSearchActivity_MembersInjector  {
  public static void injectGeoCoderInteractor(LocationSearchActivity instance, GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  public static void injectAutoCompleteDelegate(LocationSearchActivity instance,
      GeoAutocompleteDelegate autoCompleteDelegate) {
    instance.autoCompleteDelegate = autoCompleteDelegate;
  }
}
