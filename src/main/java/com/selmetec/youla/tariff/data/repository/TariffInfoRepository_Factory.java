/*
 * Constructs TariffInfoRepository objects from the tariff API plus three mappers, for plan action
 * style, action type and action place. create() captures the four providers once. Every get() call
 * resolves all four in that order and passes the results by position to newInstance(). The three
 * mapper parameters have distinct types, so swapping two of them fails type checking, but the
 * argument order must still match the repository constructor.
 */
package com.selmetec.youla.tariff.data.repository;

import com.selmetec.youla.tariff.data.api.TariffApi;
import com.selmetec.youla.tariff.domain.mappers.TariffActionPlaceMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffActionTypeMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPlanActionStyleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class TariffInfoRepository_Factory implements Factory<TariffInfoRepository> {
  private final Provider<TariffApi> apiProvider;

  private final Provider<TariffPlanActionStyleMapper> planStyleMapperProvider;

  private final Provider<TariffActionTypeMapper> actionTypeMapperProvider;

  private final Provider<TariffActionPlaceMapper> actionPlaceMapperProvider;

  /**
   * Private and reached only through create(), which passes the four providers in the same order
   * as its own parameters.
   */
  private TariffInfoRepository_Factory(Provider<TariffApi> apiProvider,
      Provider<TariffPlanActionStyleMapper> planStyleMapperProvider,
      Provider<TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<TariffActionPlaceMapper> actionPlaceMapperProvider) {
    this.apiProvider = apiProvider;
    this.planStyleMapperProvider = planStyleMapperProvider;
    this.actionTypeMapperProvider = actionTypeMapperProvider;
    this.actionPlaceMapperProvider = actionPlaceMapperProvider;
  }

  @Override
  public TariffInfoRepository get() {
    // Each provider's get() runs once per repository. If one throws, construction stops before the
    // repository constructor runs, and the providers after it are not read.
    return newInstance(apiProvider.get(), planStyleMapperProvider.get(), actionTypeMapperProvider.get(), actionPlaceMapperProvider.get());
  }

  public static TariffInfoRepository_Factory create(Provider<TariffApi> apiProvider,
      Provider<TariffPlanActionStyleMapper> planStyleMapperProvider,
      Provider<TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<TariffActionPlaceMapper> actionPlaceMapperProvider) {
    return new TariffInfoRepository_Factory(apiProvider, planStyleMapperProvider, actionTypeMapperProvider, actionPlaceMapperProvider);
  }

  public static TariffInfoRepository newInstance(TariffApi api,
      TariffPlanActionStyleMapper planStyleMapper, TariffActionTypeMapper actionTypeMapper,
      TariffActionPlaceMapper actionPlaceMapper) {
    return new TariffInfoRepository(api, planStyleMapper, actionTypeMapper, actionPlaceMapper);
  }
}
