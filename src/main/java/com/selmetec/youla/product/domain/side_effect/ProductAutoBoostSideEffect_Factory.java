/*
 * Builds ProductAutoBoostSideEffect objects on demand: three providers are captured once, and
 * every get() resolves each of them and passes the results, in constructor order, through
 * newInstance. Nothing is cached here, so two get() calls yield two distinct side-effect objects.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.repository.VasRepository;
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
public final class ProductAutoBoostSideEffect_Factory implements Factory<ProductAutoBoostSideEffect> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasRepository> vasRepositoryProvider;

  public ProductAutoBoostSideEffect_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasRepository> vasRepositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  @Override
  public ProductAutoBoostSideEffect get() {
    // Resolution order is resource, schedulers, then repository; a failure in any provider aborts
    // construction and surfaces directly from this call.
    return newInstance(resourceProvider.get(), schedulersFactoryProvider.get(), vasRepositoryProvider.get());
  }

  public static ProductAutoBoostSideEffect_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasRepository> vasRepositoryProvider) {
    return new ProductAutoBoostSideEffect_Factory(resourceProvider, schedulersFactoryProvider, vasRepositoryProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this to skip provider lookup
   * entirely; it does nothing beyond forwarding to the constructor.
   */
  public static ProductAutoBoostSideEffect newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, VasRepository vasRepository) {
    return new ProductAutoBoostSideEffect(resourceProvider, schedulersFactory, vasRepository);
  }
}
