/*
 * Supplies the BackgroundUpdateManager binding by calling
 * ManagerModule.provideLegacyBackgroundUpdateManager. get() uses the module stored by create and
 * goes through the static helper, so a direct call and an injection share the same null check. The
 * Singleton scope is only recorded as metadata: this class keeps no result, and each get() asks
 * the module again.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerModule_ProvideLegacyBackgroundUpdateManagerFactory implements Factory<BackgroundUpdateManager> {
  private final ManagerModule module;

  private ManagerModule_ProvideLegacyBackgroundUpdateManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public BackgroundUpdateManager get() {
    return provideLegacyBackgroundUpdateManager(module);
  }

  public static ManagerModule_ProvideLegacyBackgroundUpdateManagerFactory create(
      ManagerModule module) {
    return new ManagerModule_ProvideLegacyBackgroundUpdateManagerFactory(module);
  }

  public static BackgroundUpdateManager provideLegacyBackgroundUpdateManager(
      ManagerModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // here, so the null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyBackgroundUpdateManager());
  }
}
