/*
 * Static setters that write each dependency straight into a field of a
 * RealtyChooseLocationActivity, one field per method; the calls are independent of one another, so
 * they can run in any order and each simply overwrites its field.
 */
package com.selmetec.youla.activities.location;

import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class RealtyChooseLocationActivity_MembersInjector {
  public static void injectGeoCoderInteractor(
      RealtyChooseLocationActivity instance, GeoCoderInteractor geoCoderInteractor) {
    // The field is assigned directly, so it cannot be private: this class reaches it from outside
    // the activity, within the same package.
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  public static void injectSf(RealtyChooseLocationActivity instance, SchedulersFactory sf) {
    instance.sf = sf;
  }

  public static void injectAddressMapper(RealtyChooseLocationActivity instance,
      AddressMapper addressMapper) {
    instance.addressMapper = addressMapper;
  }

  public static void injectCategoryInteractor(RealtyChooseLocationActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectProductLocationRepository(RealtyChooseLocationActivity instance,
      ProductLocationRepository productLocationRepository) {
    instance.productLocationRepository = productLocationRepository;
  }
}
