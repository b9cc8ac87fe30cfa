/*
 * Builds IslandProductShareManagerCallback objects for Dagger: create wraps a provider of
 * IslandProductAction Actions, and each get call asks that provider for an Actions instance and
 * passes it through newInstance to the callback constructor.
 */
package com.selmetec.youla.product.island.presentation.callback;

import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductShareManagerCallback_Factory implements Factory<IslandProductShareManagerCallback> {
  // Queried once per get call, so whether callbacks share one Actions instance depends on the
  // scope of the provider passed to create.
  private final Provider<Actions<IslandProductAction>> actionsProvider;

  private IslandProductShareManagerCallback_Factory(
      Provider<Actions<IslandProductAction>> actionsProvider) {
    this.actionsProvider = actionsProvider;
  }

  @Override
  public IslandProductShareManagerCallback get() {
    return newInstance(actionsProvider.get());
  }

  public static IslandProductShareManagerCallback_Factory create(
      Provider<Actions<IslandProductAction>> actionsProvider) {
    return new IslandProductShareManagerCallback_Factory(actionsProvider);
  }

  public static IslandProductShareManagerCallback newInstance(
      Actions<IslandProductAction> actions) {
    return new IslandProductShareManagerCallback(actions);
  }
}
