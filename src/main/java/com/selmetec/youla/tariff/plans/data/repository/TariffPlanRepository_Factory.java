/*
 * Builds TariffPlanRepository objects from a TariffPlanApi, three mappers and a Gson instance.
 * create stores the five providers; get() resolves them in a fixed order and passes the results to
 * newInstance, which calls the repository constructor. No repository is cached here, so each get()
 * returns a new one.
 */
package com.selmetec.youla.tariff.plans.data.repository;

import com.selmetec.youla.tariff.domain.mappers.TariffActionPlaceMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffActionTypeMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPlanActionStyleMapper;
import com.selmetec.youla.tariff.plans.data.api.TariffPlanApi;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffPlanRepository_Factory implements Factory<TariffPlanRepository> {
  /**
   * Supplies the API object the repository is built on; the same factory pattern produces it from
   * a URL provider and a request manager.
   */
  private final Provider<TariffPlanApi> apiProvider;

  private final Provider<TariffPlanActionStyleMapper> styleMapperProvider;

  private final Provider<TariffActionTypeMapper> actionTypeMapperProvider;

  private final Provider<TariffActionPlaceMapper> actionPlaceMapperProvider;

  private final Provider<Gson> gsonProvider;

  private TariffPlanRepository_Factory(Provider<TariffPlanApi> apiProvider,
      Provider<TariffPlanActionStyleMapper> styleMapperProvider,
      Provider<TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<TariffActionPlaceMapper> actionPlaceMapperProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.styleMapperProvider = styleMapperProvider;
    this.actionTypeMapperProvider = actionTypeMapperProvider;
    this.actionPlaceMapperProvider = actionPlaceMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TariffPlanRepository get() {
    // Resolution order is API, style mapper, action type mapper, action place mapper, then Gson;
    // it must match newInstance's parameter list, since all values are passed by position.
    return newInstance(apiProvider.get(), styleMapperProvider.get(), actionTypeMapperProvider.get(), actionPlaceMapperProvider.get(), gsonProvider.get());
  }

  public static TariffPlanRepository_Factory create(Provider<TariffPlanApi> apiProvider,
      Provider<TariffPlanActionStyleMapper> styleMapperProvider,
      Provider<TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<TariffActionPlaceMapper> actionPlaceMapperProvider, Provider<Gson> gsonProvider) {
    return new TariffPlanRepository_Factory(apiProvider, styleMapperProvider, actionTypeMapperProvider, actionPlaceMapperProvider, gsonProvider);
  }

  public static TariffPlanRepository newInstance(TariffPlanApi api,
      TariffPlanActionStyleMapper styleMapper, TariffActionTypeMapper actionTypeMapper,
      TariffActionPlaceMapper actionPlaceMapper, Gson gson) {
    // Usable directly with ready-made dependencies, bypassing providers altogether.
    return new TariffPlanRepository(api, styleMapper, actionTypeMapper, actionPlaceMapper, gson);
  }
}
