/*
 * Supplies GroupUnarchiveRepository to Dagger by taking one GroupUnarchiveApi from its provider
 * and handing it to the repository constructor; every get() builds a new repository.
 */
package com.selmetec.youla.repositories;

import com.selmetec.youla.api.GroupUnarchiveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupUnarchiveRepository_Factory implements Factory<GroupUnarchiveRepository> {
  private final Provider<GroupUnarchiveApi> groupUnarchiveApiProvider;

  public GroupUnarchiveRepository_Factory(Provider<GroupUnarchiveApi> groupUnarchiveApiProvider) {
    this.groupUnarchiveApiProvider = groupUnarchiveApiProvider;
  }

  @Override
  public GroupUnarchiveRepository get() {
    // The provider is asked on every call, so whether repositories share one API object depends on
    // how that provider is scoped.
    return newInstance(groupUnarchiveApiProvider.get());
  }

  public static GroupUnarchiveRepository_Factory create(
      Provider<GroupUnarchiveApi> groupUnarchiveApiProvider) {
    return new GroupUnarchiveRepository_Factory(groupUnarchiveApiProvider);
  }

  public static GroupUnarchiveRepository newInstance(GroupUnarchiveApi groupUnarchiveApi) {
    return new GroupUnarchiveRepository(groupUnarchiveApi);
  }
}
