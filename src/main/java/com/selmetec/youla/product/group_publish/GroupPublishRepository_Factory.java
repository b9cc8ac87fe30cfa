/*
 * Builds GroupPublishRepository objects from a GroupPublishApi provider, giving the chain api,
 * repository, interactor together with GroupPublishInteractor_Factory above.
 */
package com.selmetec.youla.product.group_publish;

import com.selmetec.youla.api.GroupPublishApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupPublishRepository_Factory implements Factory<GroupPublishRepository> {
  private final Provider<GroupPublishApi> apiProvider;

  public GroupPublishRepository_Factory(Provider<GroupPublishApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupPublishRepository get() {
    // Reads the provider on every call, so two get() calls construct two distinct repositories
    // even if the provider returns the same api each time.
    return newInstance(apiProvider.get());
  }

  public static GroupPublishRepository_Factory create(Provider<GroupPublishApi> apiProvider) {
    return new GroupPublishRepository_Factory(apiProvider);
  }

  public static GroupPublishRepository newInstance(GroupPublishApi api) {
    return new GroupPublishRepository(api);
  }
}
