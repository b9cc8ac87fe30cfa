/*
 * Supplies the IdlingRegistry that UtilModule creates with no inputs, through get() or the static
 * provideIdlingRegistry.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.utils.idling.IdlingRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope appears only as metadata; the class stores no registry, so each get() calls
 * the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideIdlingRegistryFactory implements Factory<IdlingRegistry> {
  private final UtilModule module;

  private UtilModule_ProvideIdlingRegistryFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public IdlingRegistry get() {
    return provideIdlingRegistry(module);
  }

  public static UtilModule_ProvideIdlingRegistryFactory create(UtilModule module) {
    return new UtilModule_ProvideIdlingRegistryFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static IdlingRegistry provideIdlingRegistry(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideIdlingRegistry());
  }
}
