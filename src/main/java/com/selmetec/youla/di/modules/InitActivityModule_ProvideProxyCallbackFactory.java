/*
 * Produces the ClipboardCallback for the init activity graph under the AppInitActivityQ qualifier.
 * It has no dependencies, so the factory keeps only the module and calls its provideProxyCallback
 * on each get().
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.proxy.ClipboardCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.AppInitActivityQ")
@DaggerGenerated
public final class InitActivityModule_ProvideProxyCallbackFactory implements Factory<ClipboardCallback> {
  private final InitActivityModule module;

  public InitActivityModule_ProvideProxyCallbackFactory(InitActivityModule module) {
    this.module = module;
  }

  @Override
  public ClipboardCallback get() {
    // Every call reaches the module method again, so repeated gets return whatever the module
    // hands back that time.
    return provideProxyCallback(module);
  }

  public static InitActivityModule_ProvideProxyCallbackFactory create(InitActivityModule module) {
    return new InitActivityModule_ProvideProxyCallbackFactory(module);
  }

  public static ClipboardCallback provideProxyCallback(InitActivityModule instance) {
    // A null callback throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProxyCallback());
  }
}
