/*
 * Builds TariffChoiceActionsMapper objects for dependency injection from one provider of the
 * payment-services TariffActionTypeMapper. create() wraps that provider. Each get() asks the
 * provider for a mapper and passes it to newInstance, which calls the constructor directly.
 */
package com.selmetec.youla.tariff.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffChoiceActionsMapper_Factory implements Factory<TariffChoiceActionsMapper> {
  // get() queries this provider on every call, so whether mappers share one action type mapper
  // depends on what this provider returns.
  private final Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapper;

  private TariffChoiceActionsMapper_Factory(Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapper) {
    this.actionTypeMapper = actionTypeMapper;
  }

  @Override
  public TariffChoiceActionsMapper get() {
    // Nothing is cached here, so each call yields a new TariffChoiceActionsMapper.
    return newInstance(actionTypeMapper.get());
  }

  public static TariffChoiceActionsMapper_Factory create(
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapper) {
    return new TariffChoiceActionsMapper_Factory(actionTypeMapper);
  }

  // Lets a caller that already holds an action type mapper build the mapper without any provider.
  public static TariffChoiceActionsMapper newInstance(com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper actionTypeMapper) {
    return new TariffChoiceActionsMapper(actionTypeMapper);
  }
}
