/*
 * Creates ProfilePaymentsRepositoryFabric objects for Dagger from a single YRequestManager
 * provider. get() resolves that provider and passes its value through newInstance to the
 * constructor, so each call gives a new object.
 */
package com.selmetec.youla.repository.profile;

import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePaymentsRepositoryFabric_Factory implements Factory<ProfilePaymentsRepositoryFabric> {
  private final Provider<YRequestManager> requestManagerProvider;

  public ProfilePaymentsRepositoryFabric_Factory(
      Provider<YRequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override 
  public ProfilePaymentsRepositoryFabric get() {
    return newInstance(requestManagerProvider.get());
  }

  public static ProfilePaymentsRepositoryFabric_Factory create(
      Provider<YRequestManager> requestManagerProvider) {
    return new ProfilePaymentsRepositoryFabric_Factory(requestManagerProvider);
  }

  /**
   * Lets callers that already hold a request manager build the object without going through a
   * provider.
   */
  public static ProfilePaymentsRepositoryFabric newInstance(YRequestManager requestManager) {
    return new ProfilePaymentsRepositoryFabric(requestManager);
  }
}
