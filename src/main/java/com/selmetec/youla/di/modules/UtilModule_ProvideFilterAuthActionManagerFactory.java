/*
 * Supplies the AuthActionFilter that UtilModule creates with no inputs, so the factory holds
 * nothing but the module.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.appactions.AuthActionFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideFilterAuthActionManagerFactory
    implements Factory<AuthActionFilter> {
  private final UtilModule module;

  private UtilModule_ProvideFilterAuthActionManagerFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public AuthActionFilter get() {
    return provideFilterAuthActionManager(module);
  }

  /**
   * create is the only way to build the factory, since the constructor is private; the module
   * given here is used on every get().
   */
  public static UtilModule_ProvideFilterAuthActionManagerFactory create(UtilModule module) {
    return new UtilModule_ProvideFilterAuthActionManagerFactory(module);
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static AuthActionFilter provideFilterAuthActionManager(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFilterAuthActionManager());
  }
}
