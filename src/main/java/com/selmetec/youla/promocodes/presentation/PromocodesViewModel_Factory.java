/*
 * Constructs PromocodesViewModel for the Dagger graph from six dependencies: a date formatter,
 * analytics, the promocodes repository, a background factory, a resource provider and a schedulers
 * factory. The factory stores one provider for each dependency. get resolves all of them on every
 * call and passes them by position to newInstance, which invokes the constructor. create and the
 * public constructor take the same providers in the same order.
 */
package com.selmetec.youla.promocodes.presentation;

import com.selmetec.youla.promocodes.data.PromocodesRepository;
import com.selmetec.youla.promocodes.domain.PromocodesAnalytics;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodesViewModel_Factory implements Factory<PromocodesViewModel> {
  private final Provider<DateTimeFormatter> formatterProvider;

  /**
   * Typed to the PromocodesAnalytics interface rather than to an implementation, so the graph must
   * contain a binding for that interface key.
   */
  private final Provider<PromocodesAnalytics> analyticsProvider;

  /**
   * Also an interface-typed key, so the concrete repository is chosen by the graph's binding, not
   * by this factory.
   */
  private final Provider<PromocodesRepository> repositoryProvider;

  private final Provider<PromocodesBackgroundFactory> backgroundFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public PromocodesViewModel_Factory(Provider<DateTimeFormatter> formatterProvider,
      Provider<PromocodesAnalytics> analyticsProvider,
      Provider<PromocodesRepository> repositoryProvider,
      Provider<PromocodesBackgroundFactory> backgroundFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.formatterProvider = formatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.backgroundFactoryProvider = backgroundFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public PromocodesViewModel get() {
    // All six providers are called in parameter order on each get, so every call yields a separate
    // view model and resolves every dependency again; if any provider throws, no view model is
    // built.
    return newInstance(formatterProvider.get(), analyticsProvider.get(), repositoryProvider.get(), backgroundFactoryProvider.get(), resourceProviderProvider.get(), schedulersFactoryProvider.get());
  }

  public static PromocodesViewModel_Factory create(
      Provider<DateTimeFormatter> formatterProvider,
      Provider<PromocodesAnalytics> analyticsProvider,
      Provider<PromocodesRepository> repositoryProvider,
      Provider<PromocodesBackgroundFactory> backgroundFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    // Returns a new factory each time, unlike the dependency-free factories that share one held
    // instance.
    return new PromocodesViewModel_Factory(formatterProvider, analyticsProvider, repositoryProvider, backgroundFactoryProvider, resourceProviderProvider, schedulersFactoryProvider);
  }

  public static PromocodesViewModel newInstance(DateTimeFormatter formatter,
      PromocodesAnalytics analytics, PromocodesRepository repository,
      PromocodesBackgroundFactory backgroundFactory, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory) {
    // This is the only place the constructor is called, so adding a view-model dependency means
    // changing this signature, get, create, the constructor and adding a new field.
    return new PromocodesViewModel(formatter, analytics, repository, backgroundFactory, resourceProvider, schedulersFactory);
  }
}
