/*
 * Supplies ApiUrlProvider instances to Dagger, each built from the ApiHostsConfig resolved through
 * the stored provider.
 */
package com.selmetec.youla.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiUrlProvider_Factory implements Factory<ApiUrlProvider> {
  private final Provider<ApiHostsConfig> configProvider;

  public ApiUrlProvider_Factory(Provider<ApiHostsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ApiUrlProvider get() {
    // The config is fetched when get runs and passed to the constructor, and the factory keeps no
    // reference to the resolved value, so each call can receive whatever the config binding
    // returns at that moment.
    return newInstance(configProvider.get());
  }

  public static ApiUrlProvider_Factory create(Provider<ApiHostsConfig> configProvider) {
    return new ApiUrlProvider_Factory(configProvider);
  }

  public static ApiUrlProvider newInstance(ApiHostsConfig config) {
    return new ApiUrlProvider(config);
  }
}
