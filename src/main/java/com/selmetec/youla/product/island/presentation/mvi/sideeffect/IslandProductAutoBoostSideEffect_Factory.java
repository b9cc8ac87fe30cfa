/*
 * Builds IslandProductAutoBoostSideEffect objects from providers of a SchedulersFactory, a
 * VasRepository and a DateTimeFormatter. Here the schedulers come first, matching this
 * constructor's parameter order. create wraps the three providers. get resolves them on every call
 * in that order and hands them to newInstance, which builds a new side effect each time.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.repository.VasRepository;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductAutoBoostSideEffect_Factory implements Factory<IslandProductAutoBoostSideEffect> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasRepository> vasRepositoryProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private IslandProductAutoBoostSideEffect_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  /**
   * Schedulers, repository and formatter are resolved in this order on each call. The factory
   * reuses nothing from a previous call.
   */
  @Override
  public IslandProductAutoBoostSideEffect get() {
    return newInstance(schedulersFactoryProvider.get(), vasRepositoryProvider.get(), dateTimeFormatterProvider.get());
  }

  public static IslandProductAutoBoostSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new IslandProductAutoBoostSideEffect_Factory(schedulersFactoryProvider, vasRepositoryProvider, dateTimeFormatterProvider);
  }

  /**
   * Arguments are passed positionally, so their order must stay aligned with the constructor:
   * schedulers, then repository, then formatter.
   */
  public static IslandProductAutoBoostSideEffect newInstance(SchedulersFactory schedulersFactory,
      VasRepository vasRepository, DateTimeFormatter dateTimeFormatter) {
    return new IslandProductAutoBoostSideEffect(schedulersFactory, vasRepository, dateTimeFormatter);
  }
}
