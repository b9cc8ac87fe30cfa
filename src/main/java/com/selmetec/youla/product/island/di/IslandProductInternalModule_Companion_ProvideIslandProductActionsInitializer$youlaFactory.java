/*
 * Supplies the ActionsInitializer that the page's Actions are built from. It has no dependencies,
 * so one stateless factory instance serves every caller.
 */
package com.selmetec.youla.product.island.di;

import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction;
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.common.ActionsInitializer;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductInternalModule_Companion_ProvideIslandProductActionsInitializer$youlaFactory implements Factory<ActionsInitializer<IslandProductAction, IslandProductState>> {
  @Override
  public ActionsInitializer<IslandProductAction, IslandProductState> get() {
    // Nothing is cached here; each call runs the provides method again.
    return provideIslandProductActionsInitializer$youla();
  }

  public static IslandProductInternalModule_Companion_ProvideIslandProductActionsInitializer$youlaFactory create(
      ) {
    // The holder class is loaded on first use, so the single instance is created lazily and only
    // once, and JVM class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static ActionsInitializer<IslandProductAction, IslandProductState> provideIslandProductActionsInitializer$youla(
      ) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IslandProductInternalModule.Companion.provideIslandProductActionsInitializer$youla());
  }

  private static final class InstanceHolder {
    static final IslandProductInternalModule_Companion_ProvideIslandProductActionsInitializer$youlaFactory INSTANCE = new IslandProductInternalModule_Companion_ProvideIslandProductActionsInitializer$youlaFactory();
  }
}
