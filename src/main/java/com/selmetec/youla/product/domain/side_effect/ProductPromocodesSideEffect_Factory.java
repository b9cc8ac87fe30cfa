/*
 * Produces ProductPromocodesSideEffect from configuration, a promocodes repository, resources and
 * schedulers: providers are stored at construction, get() resolves each one per call, and
 * newInstance forwards the four values to the side effect's constructor without caching the
 * result.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.promocodes.data.PromocodesRepository;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductPromocodesSideEffect_Factory implements Factory<ProductPromocodesSideEffect> {
  /**
   * This AbConfigProvider is the type from the network package, not the config.api one used by the
   * other factories here, so the binding that feeds it must be for this network type.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<PromocodesRepository> promocodesRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ProductPromocodesSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<PromocodesRepository> promocodesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.abConfigProvider = abConfigProvider;
    this.promocodesRepositoryProvider = promocodesRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductPromocodesSideEffect get() {
    // Four lookups happen in field order; if, for example, the repository provider throws, the
    // configuration object is already resolved but resources and schedulers are never requested.
    return newInstance(abConfigProvider.get(), promocodesRepositoryProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductPromocodesSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<PromocodesRepository> promocodesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductPromocodesSideEffect_Factory(abConfigProvider, promocodesRepositoryProvider, resourceProvider, schedulersFactoryProvider);
  }

  /**
   * Passing dependencies directly bypasses every provider, so no lookup or scope applies to
   * objects handed in here.
   */
  public static ProductPromocodesSideEffect newInstance(AbConfigProvider abConfigProvider,
      PromocodesRepository promocodesRepository, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory) {
    return new ProductPromocodesSideEffect(abConfigProvider, promocodesRepository, resourceProvider, schedulersFactory);
  }
}
