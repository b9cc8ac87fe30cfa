/*
 * Supplies the product page's Actions to Dagger: get() asks its provider for an ActionsInitializer
 * and passes it to the companion's provideIslandProductActions method. The binding is marked
 * ActivityScope, which in Dagger means one Actions per component of that scope rather than one per
 * get() call.
 */
package com.selmetec.youla.product.island.di;

import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction;
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;
import selletor.reduktor.core.common.ActionsInitializer;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductInternalModule_Companion_ProvideIslandProductActions$youlaFactory implements Factory<Actions<IslandProductAction>> {
  // Held as a provider, so the initializer is requested only when get() runs.
  private final Provider<ActionsInitializer<IslandProductAction, IslandProductState>> initializerProvider;

  private IslandProductInternalModule_Companion_ProvideIslandProductActions$youlaFactory(
      Provider<ActionsInitializer<IslandProductAction, IslandProductState>> initializerProvider) {
    this.initializerProvider = initializerProvider;
  }

  @Override
  public Actions<IslandProductAction> get() {
    // Each call requests the initializer again; whether it is the same object depends on that
    // binding's scope.
    return provideIslandProductActions$youla(initializerProvider.get());
  }

  // Static entry point in place of the private constructor.
  public static IslandProductInternalModule_Companion_ProvideIslandProductActions$youlaFactory create(
      Provider<ActionsInitializer<IslandProductAction, IslandProductState>> initializerProvider) {
    return new IslandProductInternalModule_Companion_ProvideIslandProductActions$youlaFactory(initializerProvider);
  }

  public static Actions<IslandProductAction> provideIslandProductActions$youla(
      ActionsInitializer<IslandProductAction, IslandProductState> initializer) {
    // A null from the provides method throws NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(IslandProductInternalModule.Companion.provideIslandProductActions$youla(initializer));
  }
}
