/*
 * Creates VasRepository objects for Dagger from five providers: three API clients and two mappers.
 * create captures the providers once, and each get resolves all five and passes them to
 * newInstance, which calls the constructor directly. The factory holds no state beyond the
 * provider references. The empty ScopeMetadata leaves the binding unscoped, so every get yields a
 * fresh repository.
 */
package com.selmetec.youla.repository;

import com.selmetec.youla.api.VasApi;
import com.selmetec.youla.api.VasAutoBoostApi;
import com.selmetec.youla.api.VasAutoRenewalApi;
import com.selmetec.youla.domain.mappers.VasAutoBoostMapper;
import com.selmetec.youla.domain.mappers.VasIdToAutoPromotionTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VasRepository_Factory implements Factory<VasRepository> {
  private final Provider<VasApi> vasApi;

  private final Provider<VasAutoRenewalApi> vasAutoRenewalApi;

  private final Provider<VasAutoBoostApi> vasAutoBoostApi;

  private final Provider<VasIdToAutoPromotionTypeMapper> vasIdToAutoPromotionTypeMapper;

  private final Provider<VasAutoBoostMapper> vasAutoBoostMapper;

  // Private, so instances come only from create; the providers are stored unresolved and not read
  // until get.
  private VasRepository_Factory(Provider<VasApi> vasApi,
      Provider<VasAutoRenewalApi> vasAutoRenewalApi, Provider<VasAutoBoostApi> vasAutoBoostApi,
      Provider<VasIdToAutoPromotionTypeMapper> vasIdToAutoPromotionTypeMapper,
      Provider<VasAutoBoostMapper> vasAutoBoostMapper) {
    this.vasApi = vasApi;
    this.vasAutoRenewalApi = vasAutoRenewalApi;
    this.vasAutoBoostApi = vasAutoBoostApi;
    this.vasIdToAutoPromotionTypeMapper = vasIdToAutoPromotionTypeMapper;
    this.vasAutoBoostMapper = vasAutoBoostMapper;
  }

  @Override
  public VasRepository get() {
    // Every provider is queried on each call, so an unscoped dependency is also rebuilt for each
    // repository; the argument order must match the VasRepository constructor.
    return newInstance(vasApi.get(), vasAutoRenewalApi.get(), vasAutoBoostApi.get(), vasIdToAutoPromotionTypeMapper.get(), vasAutoBoostMapper.get());
  }

  public static VasRepository_Factory create(Provider<VasApi> vasApi,
      Provider<VasAutoRenewalApi> vasAutoRenewalApi, Provider<VasAutoBoostApi> vasAutoBoostApi,
      Provider<VasIdToAutoPromotionTypeMapper> vasIdToAutoPromotionTypeMapper,
      Provider<VasAutoBoostMapper> vasAutoBoostMapper) {
    return new VasRepository_Factory(vasApi, vasAutoRenewalApi, vasAutoBoostApi, vasIdToAutoPromotionTypeMapper, vasAutoBoostMapper);
  }

  // Lets a caller that already holds all five dependencies build the repository without going
  // through providers.
  public static VasRepository newInstance(VasApi vasApi, VasAutoRenewalApi vasAutoRenewalApi,
      VasAutoBoostApi vasAutoBoostApi, VasIdToAutoPromotionTypeMapper vasIdToAutoPromotionTypeMapper,
      VasAutoBoostMapper vasAutoBoostMapper) {
    return new VasRepository(vasApi, vasAutoRenewalApi, vasAutoBoostApi, vasIdToAutoPromotionTypeMapper, vasAutoBoostMapper);
  }
}
