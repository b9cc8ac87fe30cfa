/*
 * Assembles TariffEditDelegate objects from seven dependencies: a SchedulersFactory, a
 * ResourceProvider, a DateTimeFormatter, the edit, tariff and upgrade-addition interactors, and
 * the TariffPlanRepository. create() captures the seven providers in a fixed order and the private
 * constructor stores them. get() resolves each provider once per call in that same order, and
 * newInstance() forwards the values by position to the delegate constructor. Adding or removing a
 * dependency means changing all four parameter lists and the two argument lists together.
 */
package com.selmetec.youla.tariff.domain.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.tariff.domain.interactors.TariffEditInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffUpgradeAdditionInteractor;
import com.selmetec.youla.tariff.plans.data.repository.TariffPlanRepository;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffEditDelegate_Factory implements Factory<TariffEditDelegate> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix; it still holds a Provider of
   * ResourceProvider, not a ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<TariffEditInteractor> editInteractorProvider;

  private final Provider<TariffInteractor> tariffInteractorProvider;

  private final Provider<TariffUpgradeAdditionInteractor> upgradeAdditionInteractorProvider;

  private final Provider<TariffPlanRepository> planRepositoryProvider;

  /**
   * Only stores the providers; none is read until get() runs.
   */
  private TariffEditDelegate_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<TariffEditInteractor> editInteractorProvider,
      Provider<TariffInteractor> tariffInteractorProvider,
      Provider<TariffUpgradeAdditionInteractor> upgradeAdditionInteractorProvider,
      Provider<TariffPlanRepository> planRepositoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.editInteractorProvider = editInteractorProvider;
    this.tariffInteractorProvider = tariffInteractorProvider;
    this.upgradeAdditionInteractorProvider = upgradeAdditionInteractorProvider;
    this.planRepositoryProvider = planRepositoryProvider;
  }

  @Override
  public TariffEditDelegate get() {
    // All seven providers are queried on each call. If any one throws, construction is aborted,
    // and the values already fetched from earlier providers go unused.
    return newInstance(schedulersFactoryProvider.get(), resourceProvider.get(), dateTimeFormatterProvider.get(), editInteractorProvider.get(), tariffInteractorProvider.get(), upgradeAdditionInteractorProvider.get(), planRepositoryProvider.get());
  }

  public static TariffEditDelegate_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<TariffEditInteractor> editInteractorProvider,
      Provider<TariffInteractor> tariffInteractorProvider,
      Provider<TariffUpgradeAdditionInteractor> upgradeAdditionInteractorProvider,
      Provider<TariffPlanRepository> planRepositoryProvider) {
    return new TariffEditDelegate_Factory(schedulersFactoryProvider, resourceProvider, dateTimeFormatterProvider, editInteractorProvider, tariffInteractorProvider, upgradeAdditionInteractorProvider, planRepositoryProvider);
  }

  /**
   * TariffEditInteractor and TariffInteractor have different types, so swapping them fails type
   * checking, but the order must still follow the delegate constructor.
   */
  public static TariffEditDelegate newInstance(SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, DateTimeFormatter dateTimeFormatter,
      TariffEditInteractor editInteractor, TariffInteractor tariffInteractor,
      TariffUpgradeAdditionInteractor upgradeAdditionInteractor,
      TariffPlanRepository planRepository) {
    return new TariffEditDelegate(schedulersFactory, resourceProvider, dateTimeFormatter, editInteractor, tariffInteractor, upgradeAdditionInteractor, planRepository);
  }
}
