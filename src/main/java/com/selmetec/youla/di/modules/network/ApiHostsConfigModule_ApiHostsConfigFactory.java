/*
 * Supplies ApiHostsConfig by calling ApiHostsConfigModule.apiHostsConfig on every get(). The
 * module instance is the only input. The static apiHostsConfig throws a NullPointerException if
 * the module returns null, so an injected ApiHostsConfig is never null. The metadata records no
 * qualifier and no scope.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.network.ApiHostsConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiHostsConfigModule_ApiHostsConfigFactory implements Factory<ApiHostsConfig> {
  private final ApiHostsConfigModule module;

  private ApiHostsConfigModule_ApiHostsConfigFactory(ApiHostsConfigModule module) {
    this.module = module;
  }

  @Override
  public ApiHostsConfig get() {
    return apiHostsConfig(module);
  }

  public static ApiHostsConfigModule_ApiHostsConfigFactory create(ApiHostsConfigModule module) {
    return new ApiHostsConfigModule_ApiHostsConfigFactory(module);
  }

  public static ApiHostsConfig apiHostsConfig(ApiHostsConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.apiHostsConfig());
  }
}
