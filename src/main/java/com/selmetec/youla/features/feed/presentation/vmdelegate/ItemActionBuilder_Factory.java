/*
 * Dagger factory that builds ItemActionBuilder objects from a provider of ActionFacade. create
 * wraps the provider, get resolves it and passes the facade to newInstance, and newInstance calls
 * the constructor directly.
 */
package com.selmetec.youla.features.feed.presentation.vmdelegate;

import com.selmetec.youla.base.action.api.factory.ActionFacade;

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
public final class ItemActionBuilder_Factory implements Factory<ItemActionBuilder> {
  private final Provider<ActionFacade> actionFacadeProvider;

  private ItemActionBuilder_Factory(Provider<ActionFacade> actionFacadeProvider) {
    this.actionFacadeProvider = actionFacadeProvider;
  }

  @Override
  public ItemActionBuilder get() {
    // The provider is queried on every call and a new ItemActionBuilder is constructed each time;
    // the factory keeps no cached instance.
    return newInstance(actionFacadeProvider.get());
  }

  public static ItemActionBuilder_Factory create(Provider<ActionFacade> actionFacadeProvider) {
    return new ItemActionBuilder_Factory(actionFacadeProvider);
  }

  public static ItemActionBuilder newInstance(ActionFacade actionFacade) {
    return new ItemActionBuilder(actionFacade);
  }
}
