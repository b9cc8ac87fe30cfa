/*
 * Builds OrderDetailsActionDelegate objects for Dagger from two stored providers, one for a
 * PushLoadInteractorFactory and one for an ActionParamsFactory. create stores both once, each get
 * resolves both and builds a new delegate, and newInstance does the same from values the caller
 * already holds.
 */
package com.selmetec.youla.appactions.factory.delegate;

import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsActionDelegate_Factory implements Factory<OrderDetailsActionDelegate> {
  private final Provider<PushLoadInteractorFactory> interactorFactoryProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private OrderDetailsActionDelegate_Factory(
      Provider<PushLoadInteractorFactory> interactorFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public OrderDetailsActionDelegate get() {
    // Both providers are asked on every call, interactor factory first and then params factory,
    // matching the constructor's parameter order; two get calls therefore ask each provider twice.
    return new OrderDetailsActionDelegate(interactorFactoryProvider.get(), actionParamsFactoryProvider.get());
  }

  public static OrderDetailsActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> interactorFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new OrderDetailsActionDelegate_Factory(interactorFactoryProvider, actionParamsFactoryProvider);
  }

  /** Proxies {@link OrderDetailsActionDelegate#OrderDetailsActionDelegate(PushLoadInteractorFactory, ActionParamsFactory)}. */
  public static OrderDetailsActionDelegate newInstance(PushLoadInteractorFactory interactorFactory, ActionParamsFactory actionParamsFactory) {
    // No provider is involved here, so whether the two collaborators are shared between delegates
    // is up to the caller.
    return new OrderDetailsActionDelegate(interactorFactory, actionParamsFactory);
  }
}
