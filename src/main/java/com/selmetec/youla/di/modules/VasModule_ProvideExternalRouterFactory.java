/*
 * Yields a YVasExternalRouter for Dagger from the module alone; with no provided inputs, get()
 * just calls the static provideExternalRouter.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.router.YVasExternalRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VasModule_ProvideExternalRouterFactory implements Factory<YVasExternalRouter> {
  private final VasModule module;

  public VasModule_ProvideExternalRouterFactory(VasModule module) {
    this.module = module;
  }

  @Override
  public YVasExternalRouter get() {
    return provideExternalRouter(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the quoted message.
   */
  public static YVasExternalRouter provideExternalRouter(VasModule module) {
    return Preconditions.checkNotNull(module.provideExternalRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
