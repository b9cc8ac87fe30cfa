/*
 * Builds OrderDetailsActionDelegate objects from two dependencies, a PushLoadInteractorFactory and
 * an ActionParamsFactory. The factory stores a provider for each; get() resolves both and
 * constructs a new delegate. The static newInstance() performs the same construction for callers
 * that already have the instances.
 */
package com.selmetec.youla.domain.factory.delegate;

import com.selmetec.youla.base.common.action.domain.factory.ActionParamsFactory;
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsActionDelegate_Factory implements Factory<OrderDetailsActionDelegate> {
  private final Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  public OrderDetailsActionDelegate_Factory(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.pushLoadInteractorFactoryProvider = pushLoadInteractorFactoryProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public OrderDetailsActionDelegate get() {
    // Both providers are resolved in argument order, the interactor factory first, and each call
    // returns a new delegate. If either provider throws, no delegate is built.
    return newInstance(pushLoadInteractorFactoryProvider.get(), actionParamsFactoryProvider.get());
  }

  public static OrderDetailsActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new OrderDetailsActionDelegate_Factory(pushLoadInteractorFactoryProvider, actionParamsFactoryProvider);
  }

  public static OrderDetailsActionDelegate newInstance(
      PushLoadInteractorFactory pushLoadInteractorFactory,
      ActionParamsFactory actionParamsFactory) {
    // Parameter order follows the delegate's constructor.
    return new OrderDetailsActionDelegate(pushLoadInteractorFactory, actionParamsFactory);
  }
}
