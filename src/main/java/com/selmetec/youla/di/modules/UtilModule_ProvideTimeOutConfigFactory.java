/*
 * Supplies the CompositeNetworkTimeOutConfig that UtilModule builds from a Context, using the
 * context resolved through contextProvider on each get(). The ApplicationContext qualifier is
 * recorded on the class, and so is the Singleton scope, though this class itself caches no config.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;

import com.selmetec.youla.di.modules.network.CompositeNetworkTimeOutConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideTimeOutConfigFactory
    implements Factory<CompositeNetworkTimeOutConfig> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private UtilModule_ProvideTimeOutConfigFactory(
      UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CompositeNetworkTimeOutConfig get() {
    return provideTimeOutConfig(module, contextProvider.get());
  }

  public static UtilModule_ProvideTimeOutConfigFactory create(
      UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideTimeOutConfigFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException when the module returns null; a caller already holding a Context
   * can use this method without a factory.
   */
  public static CompositeNetworkTimeOutConfig provideTimeOutConfig(
      UtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTimeOutConfig(context));
  }
}
