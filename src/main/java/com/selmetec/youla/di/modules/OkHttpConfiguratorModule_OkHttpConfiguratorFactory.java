/*
 * Gives the Dagger graph an OkHttpConfigurator by delegating to OkHttpConfiguratorModule. create
 * stores the module, and each get calls the static okHttpConfigurator, which invokes the module
 * method afresh; nothing is cached in this class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.dependencies.OkHttpConfigurator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records DefaultOkHttpClient for this module method, and the empty scope
 * metadata marks the binding unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient")
@DaggerGenerated
public final class OkHttpConfiguratorModule_OkHttpConfiguratorFactory implements Factory<OkHttpConfigurator> {
  private final OkHttpConfiguratorModule module;

  private OkHttpConfiguratorModule_OkHttpConfiguratorFactory(OkHttpConfiguratorModule module) {
    this.module = module;
  }

  @Override
  public OkHttpConfigurator get() {
    return okHttpConfigurator(module);
  }

  public static OkHttpConfiguratorModule_OkHttpConfiguratorFactory create(
      OkHttpConfiguratorModule module) {
    return new OkHttpConfiguratorModule_OkHttpConfiguratorFactory(module);
  }

  public static OkHttpConfigurator okHttpConfigurator(OkHttpConfiguratorModule instance) {
    // A null from the module method throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.okHttpConfigurator());
  }
}
