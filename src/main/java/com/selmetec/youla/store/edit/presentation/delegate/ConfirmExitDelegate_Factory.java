/*
 * Creates ConfirmExitDelegate objects. create stores a resource provider, and each get fetches one
 * value from it and passes that value to newInstance, which calls the delegate constructor, so
 * every call yields a new delegate.
 */
package com.selmetec.youla.store.edit.presentation.delegate;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmExitDelegate_Factory implements Factory<ConfirmExitDelegate> {
  private final Provider<ResourceProvider> resourceProvider;

  private ConfirmExitDelegate_Factory(Provider<ResourceProvider> resourceProvider) {this.resourceProvider = resourceProvider;}

  @Override
  public ConfirmExitDelegate get() {
    return newInstance(resourceProvider.get());
  }

  public static ConfirmExitDelegate_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new ConfirmExitDelegate_Factory(resourceProvider);
  }

  /**
   * This can be called directly when a resolved resource provider is already at hand.
   */
  public static ConfirmExitDelegate newInstance(ResourceProvider resourceProvider) {
    return new ConfirmExitDelegate(resourceProvider);
  }
}
