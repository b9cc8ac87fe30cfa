/*
 * Supplies the ClipboardCallback for the app-start graph. Each get() calls
 * InitActivityModule.provideProxyCallback, and a null result is rejected. There are no providers,
 * so the module instance is the only state.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.domain.provider.ClipboardCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.AppInitActivityQ")
@ScopeMetadata
public final class InitActivityModule_ProvideProxyCallbackFactory implements Factory<ClipboardCallback> {
  private final InitActivityModule module;

  private InitActivityModule_ProvideProxyCallbackFactory(InitActivityModule module) {
    this.module = module;
  }

  @Override
  public ClipboardCallback get() {
    return provideProxyCallback(module);
  }

  public static InitActivityModule_ProvideProxyCallbackFactory create(InitActivityModule module) {
    return new InitActivityModule_ProvideProxyCallbackFactory(module);
  }

  public static ClipboardCallback provideProxyCallback(InitActivityModule instance) {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // objects it is injected into.
    return Preconditions.checkNotNullFromProvides(instance.provideProxyCallback());
  }
}
