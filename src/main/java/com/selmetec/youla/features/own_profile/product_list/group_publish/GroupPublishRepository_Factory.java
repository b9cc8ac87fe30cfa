/*
 * Builds GroupPublishRepository objects around a GroupPublishApi obtained from a provider. create
 * stores the provider, and it is resolved only inside get, which returns a new repository each
 * time. newInstance constructs one directly from an API object.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupPublishRepository_Factory implements Factory<GroupPublishRepository> {
  private final Provider<GroupPublishApi> apiProvider;

  private GroupPublishRepository_Factory(Provider<GroupPublishApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupPublishRepository get() {
    // Every call resolves the API again; whether that is the same object depends on the API's own
    // binding.
    return newInstance(apiProvider.get());
  }

  public static GroupPublishRepository_Factory create(Provider<GroupPublishApi> apiProvider) {
    return new GroupPublishRepository_Factory(apiProvider);
  }

  public static GroupPublishRepository newInstance(GroupPublishApi api) {
    return new GroupPublishRepository(api);
  }
}
