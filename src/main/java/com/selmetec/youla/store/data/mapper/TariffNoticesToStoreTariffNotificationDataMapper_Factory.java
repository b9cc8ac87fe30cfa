/*
 * Supplies TariffNoticesToStoreTariffNotificationDataMapper built with a TariffActionTypeMapper
 * taken from the payment services data layer. create stores the provider, and each get() resolves
 * it and constructs a new mapper through newInstance.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TariffNoticesToStoreTariffNotificationDataMapper_Factory implements Factory<TariffNoticesToStoreTariffNotificationDataMapper> {
  /**
   * Its type lives in another package, so a binding for it must be reachable from the component
   * that uses this factory.
   */
  private final Provider<TariffActionTypeMapper> tariffActionTypeMapper;

  private TariffNoticesToStoreTariffNotificationDataMapper_Factory(Provider<TariffActionTypeMapper> tariffActionTypeMapper) {
    this.tariffActionTypeMapper = tariffActionTypeMapper;
  }

  @Override
  public TariffNoticesToStoreTariffNotificationDataMapper get() {
    // One provider lookup per call; the returned mapper is never cached here.
    return newInstance(tariffActionTypeMapper.get());
  }

  public static TariffNoticesToStoreTariffNotificationDataMapper_Factory create(Provider<TariffActionTypeMapper> tariffActionTypeMapper) {
    return new TariffNoticesToStoreTariffNotificationDataMapper_Factory(tariffActionTypeMapper);
  }

  public static TariffNoticesToStoreTariffNotificationDataMapper newInstance(TariffActionTypeMapper tariffActionTypeMapper) {
    return new TariffNoticesToStoreTariffNotificationDataMapper(tariffActionTypeMapper);
  }
}
