/*
 * Creates a LimitStateFormatter from a ResourceProvider supplied by the dependency graph. The
 * provider is asked for a value on each get() call.
 */
package com.selmetec.youla.flow.limit;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitStateFormatter_Factory implements Factory<LimitStateFormatter> {
  private final Provider<ResourceProvider> resourceProvider;

  public LimitStateFormatter_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LimitStateFormatter get() {
    return new LimitStateFormatter(resourceProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached.
   */
  public static LimitStateFormatter_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new LimitStateFormatter_Factory(resourceProvider);
  }
}
