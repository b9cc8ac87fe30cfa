/*
 * Sets the address mapper, geocoder and schedulers fields on a LocationFilterDialog by direct
 * assignment. The three methods don't depend on each other, so their order doesn't matter, but all
 * must run before the dialog reads these fields.
 */
package com.selmetec.youla.filters.fastfilters.location;

import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class LocationFilterDialog_MembersInjector {
  /**
   * Writes straight into the field, so the field must stay visible within this package; making it
   * private breaks this assignment.
   */
  public static void injectAddressMapper(LocationFilterDialog instance, AddressMapper addressMapper) {
    instance.addressMapper = addressMapper;
  }

  public static void injectGeoCoderInteractor(LocationFilterDialog instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  public static void injectSchedulersFactory(LocationFilterDialog instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
