/*
 * Wraps UtilModule's BundleFactory binding. get() forwards straight to the static
 * provideAppBundleFactory, which calls the module and fails fast with a NullPointerException if
 * the module returns null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.utils.BundleFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: nothing is cached, and every injection site triggers its own module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideAppBundleFactoryFactory implements Factory<BundleFactory> {
  private final UtilModule module;

  private UtilModule_ProvideAppBundleFactoryFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public BundleFactory get() {
    return provideAppBundleFactory(module);
  }

  public static UtilModule_ProvideAppBundleFactoryFactory create(UtilModule module) {
    return new UtilModule_ProvideAppBundleFactoryFactory(module);
  }

  public static BundleFactory provideAppBundleFactory(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppBundleFactory());
  }
}
