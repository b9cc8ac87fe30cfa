/*
 * Dagger factory for ActionFacade that holds providers for an ActionFactory and an
 * ActionParamsFactory. On each get() it resolves both providers and passes the results to the
 * ActionFacade constructor. create() wraps the providers, while newInstance() builds the facade
 * directly from ready values.
 */
package com.selmetec.youla.base.action.api.factory;

import com.selmetec.youla.base.action.api.ActionFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionFacade_Factory implements Factory<ActionFacade> {
  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private ActionFacade_Factory(Provider<ActionFactory> actionFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public ActionFacade get() {
    // Nothing is cached here: every call resolves both providers again and returns a fresh
    // ActionFacade. Any sharing of instances depends on what the providers themselves return.
    return newInstance(actionFactoryProvider.get(), actionParamsFactoryProvider.get());
  }

  public static ActionFacade_Factory create(Provider<ActionFactory> actionFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new ActionFacade_Factory(actionFactoryProvider, actionParamsFactoryProvider);
  }

  public static ActionFacade newInstance(ActionFactory actionFactory,
      ActionParamsFactory actionParamsFactory) {
    return new ActionFacade(actionFactory, actionParamsFactory);
  }
}
