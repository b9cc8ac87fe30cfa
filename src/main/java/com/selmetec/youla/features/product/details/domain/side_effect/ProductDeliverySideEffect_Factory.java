/*
 * Builds ProductDeliverySideEffect objects for Dagger. The dependencies are a category interactor,
 * a delivery interactor, resources, schedulers and the account manager, each held behind a
 * Provider. create() wraps the providers, get() resolves each one once per call in field order,
 * and newInstance() passes the results to the constructor. The factory holds only these final
 * references and no built object.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.delivery.DeliveryInteractor;
import com.selmetec.youla.features.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ActivityScope annotation records the scope and nothing else. get() still constructs anew on
 * every call.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductDeliverySideEffect_Factory implements Factory<ProductDeliverySideEffect> {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<DeliveryInteractor> deliveryInteractorProvider;

  /**
   * resourceProvider is a Dagger Provider whose get() returns a ResourceProvider. The constructor
   * receives that object, not the wrapper.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The account manager provider is stored under a shorter name than its type. The constructor
   * parameter for YAccountManager is still the fifth argument.
   */
  private final Provider<YAccountManager> accountManagerProvider;

  private ProductDeliverySideEffect_Factory(Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.deliveryInteractorProvider = deliveryInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProductDeliverySideEffect get() {
    // The values are pulled from the providers in order (category, delivery, resources,
    // schedulers, account manager) and handed on in that same order. If any call fails, no side
    // effect is created.
    return newInstance(categoryInteractorProvider.get(), deliveryInteractorProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), accountManagerProvider.get());
  }

  public static ProductDeliverySideEffect_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider) {
    // create() takes the providers in constructor order and wraps them without touching them.
    return new ProductDeliverySideEffect_Factory(categoryInteractorProvider, deliveryInteractorProvider, resourceProvider, schedulersFactoryProvider, accountManagerProvider);
  }

  /**
   * All five parameter types differ, so an argument in the wrong position would fail to compile.
   * Values reach the constructor as given, with no checks.
   */
  public static ProductDeliverySideEffect newInstance(CategoryInteractor categoryInteractor,
      DeliveryInteractor deliveryInteractor, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, YAccountManager accountManager) {
    return new ProductDeliverySideEffect(categoryInteractor, deliveryInteractor, resourceProvider, schedulersFactory, accountManager);
  }
}
