/*
 * Supplies ProductAutoBoostSideEffect instances to Dagger by holding one Provider for each
 * constructor dependency. create() wraps the three providers in a factory, get() pulls one value
 * from each provider and passes them to newInstance(), and newInstance() is the bare constructor
 * call. newInstance() can also be called directly with ready-made values.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.repository.VasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ActivityScope name is only recorded here. This class stores no built object, so every get()
 * call constructs a new side effect.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductAutoBoostSideEffect_Factory implements Factory<ProductAutoBoostSideEffect> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasRepository> vasRepositoryProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory.
   */
  private ProductAutoBoostSideEffect_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasRepository> vasRepositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  @Override
  public ProductAutoBoostSideEffect get() {
    // The providers are read left to right (resources, schedulers, VAS repository), which is the
    // constructor's parameter order. If one of them throws, no side effect is built.
    return newInstance(resourceProvider.get(), schedulersFactoryProvider.get(), vasRepositoryProvider.get());
  }

  public static ProductAutoBoostSideEffect_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasRepository> vasRepositoryProvider) {
    return new ProductAutoBoostSideEffect_Factory(resourceProvider, schedulersFactoryProvider, vasRepositoryProvider);
  }

  /**
   * This method does no checks of its own, so a null argument reaches the constructor unchanged.
   */
  public static ProductAutoBoostSideEffect newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, VasRepository vasRepository) {
    return new ProductAutoBoostSideEffect(resourceProvider, schedulersFactory, vasRepository);
  }
}
