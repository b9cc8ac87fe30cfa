/*
 * Builds AutoAnswerMapper objects, each from a week-day mapper and an event mapper. create stores
 * the two providers, and each get asks both providers for an object and passes them to
 * newInstance, which calls the constructor. The factory therefore caches nothing itself, and
 * whether the mappers are shared depends on what the providers return.
 */
package com.selmetec.youla.autoanswers.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoAnswerMapper_Factory implements Factory<AutoAnswerMapper> {
  private final Provider<AutoAnswerWeekDayMapper> weekDayMapperProvider;

  private final Provider<AutoAnswerEventMapper> eventMapperProvider;

  private AutoAnswerMapper_Factory(Provider<AutoAnswerWeekDayMapper> weekDayMapperProvider,
      Provider<AutoAnswerEventMapper> eventMapperProvider) {
    this.weekDayMapperProvider = weekDayMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public AutoAnswerMapper get() {
    // Providers are queried in constructor argument order, week-day mapper first.
    return newInstance(weekDayMapperProvider.get(), eventMapperProvider.get());
  }

  public static AutoAnswerMapper_Factory create(
      Provider<AutoAnswerWeekDayMapper> weekDayMapperProvider,
      Provider<AutoAnswerEventMapper> eventMapperProvider) {
    return new AutoAnswerMapper_Factory(weekDayMapperProvider, eventMapperProvider);
  }

  /**
   * Can be called directly with ready-made mappers, bypassing the providers entirely.
   */
  public static AutoAnswerMapper newInstance(AutoAnswerWeekDayMapper weekDayMapper,
      AutoAnswerEventMapper eventMapper) {
    return new AutoAnswerMapper(weekDayMapper, eventMapper);
  }
}
