/*
 * Injects MapFragment's three dependencies by writing each one straight into its package-visible
 * field. There is one static method per @Inject field, and each simply overwrites that field.
 */
package com.selmetec.youla.fragments.location;

import com.selmetec.youla.geo.domain.delegate.GeoAutocompleteDelegate;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class MapFragment_MembersInjector {
  public static void injectSf(MapFragment instance, SchedulersFactory sf) {
    instance.sf = sf;
  }

  public static void injectAutoCompleteDelegate(
      MapFragment instance, GeoAutocompleteDelegate autoCompleteDelegate) {
    instance.autoCompleteDelegate = autoCompleteDelegate;
  }

  public static void injectGeoCoderInteractor(
      MapFragment instance, GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }
}
