/*
 * Supplies ApiHostsConfig by calling apiHostsConfig on the held module instance. The empty scope
 * metadata means the binding is unscoped, so every get calls the module method again. A null
 * return fails at checkNotNullFromProvides with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.providers.ApiHostsConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiHostsConfigModule_ApiHostsConfigFactory implements Factory<ApiHostsConfig> {
  /**
   * A module instance is required here because apiHostsConfig is an instance method and not a
   * static one.
   */
  private final ApiHostsConfigModule module;

  public ApiHostsConfigModule_ApiHostsConfigFactory(ApiHostsConfigModule module) {
    this.module = module;
  }

  @Override
  public ApiHostsConfig get() {
    return apiHostsConfig(module);
  }

  public static ApiHostsConfig apiHostsConfig(ApiHostsConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.apiHostsConfig());
  }

  public static ApiHostsConfigModule_ApiHostsConfigFactory create(ApiHostsConfigModule module) {
    return new ApiHostsConfigModule_ApiHostsConfigFactory(module);
  }
}
