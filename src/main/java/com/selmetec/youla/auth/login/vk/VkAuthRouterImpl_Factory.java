/*
 * Dagger factory that builds a VkAuthRouterImpl from a single ExitBackPressDelegate, resolving the
 * delegate's Provider on every get.
 */
package com.selmetec.youla.auth.login.vk;

import com.selmetec.youla.utils.delegates.ExitBackPressDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VkAuthRouterImpl_Factory implements Factory<VkAuthRouterImpl> {
  private final Provider<ExitBackPressDelegate> exitBackPressDelegateProvider;

  /**
   * Stores the provider without resolving it.
   */
  public VkAuthRouterImpl_Factory(Provider<ExitBackPressDelegate> exitBackPressDelegateProvider) {
    this.exitBackPressDelegateProvider = exitBackPressDelegateProvider;
  }

  @Override
  public VkAuthRouterImpl get() {
    // Each call asks the provider again, so routers share one delegate only if the delegate's
    // binding is scoped.
    return newInstance(exitBackPressDelegateProvider.get());
  }

  public static VkAuthRouterImpl_Factory create(
      Provider<ExitBackPressDelegate> exitBackPressDelegateProvider) {
    return new VkAuthRouterImpl_Factory(exitBackPressDelegateProvider);
  }

  public static VkAuthRouterImpl newInstance(ExitBackPressDelegate exitBackPressDelegate) {
    // Static path that works without Dagger, where the caller supplies an already created
    // delegate.
    return new VkAuthRouterImpl(exitBackPressDelegate);
  }
}
