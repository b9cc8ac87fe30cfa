/*
 * Supplies ProductDeliverySideEffect with five dependencies: category and delivery interactors,
 * resources, schedulers and YAccountManager. The flow is the same three steps as the other
 * factories here: store providers, resolve them all on get(), forward them through newInstance to
 * the constructor. The activity scope name on the class is metadata only; the factory has no field
 * for a built side effect, so it never returns a previously built object.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.delivery.DeliveryInteractor;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.network.YAccountManager;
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
public final class ProductDeliverySideEffect_Factory implements Factory<ProductDeliverySideEffect> {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<DeliveryInteractor> deliveryInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Field declaration order here is alphabetical by type, and it matches the parameter order
   * newInstance passes to the side effect's constructor.
   */
  private final Provider<YAccountManager> yAccountManagerProvider;

  public ProductDeliverySideEffect_Factory(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.deliveryInteractorProvider = deliveryInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  @Override
  public ProductDeliverySideEffect get() {
    // A null returned by any of the five providers is passed through unchanged; this factory adds
    // no null check, so whether null is accepted depends on the side effect's constructor.
    return newInstance(categoryInteractorProvider.get(), deliveryInteractorProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), yAccountManagerProvider.get());
  }

  public static ProductDeliverySideEffect_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    return new ProductDeliverySideEffect_Factory(categoryInteractorProvider, deliveryInteractorProvider, resourceProvider, schedulersFactoryProvider, yAccountManagerProvider);
  }

  /**
   * Static and stateless, so it can be called without any factory instance.
   */
  public static ProductDeliverySideEffect newInstance(
      CategoryInteractor categoryInteractor, DeliveryInteractor deliveryInteractor,
      ResourceProvider resourceProvider, SchedulersFactory schedulersFactory,
      YAccountManager yAccountManager) {
    return new ProductDeliverySideEffect(categoryInteractor, deliveryInteractor, resourceProvider, schedulersFactory, yAccountManager);
  }
}
