/*
 * Dagger factory that builds an OldAuthRouterImpl from a single ExitBackPressDelegate, resolving
 * the delegate's Provider on every get.
 */
package com.selmetec.youla.auth.login.old;

import com.selmetec.youla.utils.delegates.ExitBackPressDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OldAuthRouterImpl_Factory implements Factory<OldAuthRouterImpl> {
  private final Provider<ExitBackPressDelegate> exitBackPressDelegateProvider;

  /**
   * Stores the provider without resolving it.
   */
  public OldAuthRouterImpl_Factory(Provider<ExitBackPressDelegate> exitBackPressDelegateProvider) {
    this.exitBackPressDelegateProvider = exitBackPressDelegateProvider;
  }

  @Override
  public OldAuthRouterImpl get() {
    // Each call asks the provider again, so routers share one delegate only if the delegate's
    // binding is scoped.
    return newInstance(exitBackPressDelegateProvider.get());
  }

  public static OldAuthRouterImpl_Factory create(
      Provider<ExitBackPressDelegate> exitBackPressDelegateProvider) {
    return new OldAuthRouterImpl_Factory(exitBackPressDelegateProvider);
  }

  public static OldAuthRouterImpl newInstance(ExitBackPressDelegate exitBackPressDelegate) {
    // Static path that works without Dagger, where the caller supplies an already created
    // delegate.
    return new OldAuthRouterImpl(exitBackPressDelegate);
  }
}
