/*
 * Supplies a DynamicItemCreator from UtilModule, handing it the YAccountManager resolved through
 * managerProvider. The binding is unscoped, as the empty ScopeMetadata shows, and nothing is
 * stored between calls, so every get() resolves the manager and calls the module afresh.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator;
import com.selmetec.youla.features.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilModule_ProvideDynamicItemCreatorFactory
    implements Factory<DynamicItemCreator> {
  private final UtilModule module;

  private final Provider<YAccountManager> managerProvider;

  private UtilModule_ProvideDynamicItemCreatorFactory(
      UtilModule module, Provider<YAccountManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DynamicItemCreator get() {
    return provideDynamicItemCreator(module, managerProvider.get());
  }

  public static UtilModule_ProvideDynamicItemCreatorFactory create(
      UtilModule module, Provider<YAccountManager> managerProvider) {
    return new UtilModule_ProvideDynamicItemCreatorFactory(module, managerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, since Dagger does not let a
   * provides method yield null unless it is marked nullable.
   */
  public static DynamicItemCreator provideDynamicItemCreator(
      UtilModule instance, YAccountManager manager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDynamicItemCreator(manager));
  }
}
