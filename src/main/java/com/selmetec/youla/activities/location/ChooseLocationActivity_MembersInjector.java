/*
 * Static setters that each store one injected collaborator into a package-visible field of a
 * ChooseLocationActivity instance. Each writes only its own field without checks, so the call
 * order does not matter and a later call overwrites an earlier value.
 */
package com.selmetec.youla.activities.location;

import com.selmetec.youla.geo.domain.delegate.GeoAutocompleteDelegate;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class ChooseLocationActivity_MembersInjector {
  public static void injectGeoCoderInteractor(ChooseLocationActivity instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  public static void injectSf(ChooseLocationActivity instance,
      SchedulersFactory sf) {
    instance.sf = sf;
  }

  public static void injectAutoCompleteDelegate(ChooseLocationActivity instance,
      GeoAutocompleteDelegate autoCompleteDelegate) {
    instance.autoCompleteDelegate = autoCompleteDelegate;
  }
}
