/*
 * Builds FastFilterExternalRouterImpl objects around a ChooseLocationDelegate. create() captures
 * the delegate provider. Each get() resolves a delegate and forwards it through newInstance to the
 * implementation's constructor, so the factory itself holds no router state.
 */
package com.selmetec.youla.impl.internal.presentation;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastFilterExternalRouterImpl_Factory implements Factory<FastFilterExternalRouterImpl> {
  private final Provider<ChooseLocationDelegate> delegateProvider;

  private FastFilterExternalRouterImpl_Factory(Provider<ChooseLocationDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public FastFilterExternalRouterImpl get() {
    // Each call constructs a new FastFilterExternalRouterImpl. The delegate inside it may still be
    // shared if its provider returns the same object.
    return newInstance(delegateProvider.get());
  }

  public static FastFilterExternalRouterImpl_Factory create(
      Provider<ChooseLocationDelegate> delegateProvider) {
    return new FastFilterExternalRouterImpl_Factory(delegateProvider);
  }

  public static FastFilterExternalRouterImpl newInstance(ChooseLocationDelegate delegate) {
    return new FastFilterExternalRouterImpl(delegate);
  }
}
