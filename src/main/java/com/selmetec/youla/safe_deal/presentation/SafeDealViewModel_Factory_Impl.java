/*
 * Adapts SafeDealViewModel_Factory to the SafeDealViewModel.Factory interface:
 * create(savedStateHandle) forwards the handle to the wrapped factory's get.
 */
package com.selmetec.youla.safe_deal.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafeDealViewModel_Factory_Impl implements SafeDealViewModel.Factory {
  private final SafeDealViewModel_Factory delegateFactory;

  SafeDealViewModel_Factory_Impl(SafeDealViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SafeDealViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static javax.inject.Provider<SafeDealViewModel.Factory> create(
      SafeDealViewModel_Factory delegateFactory) {
    // InstanceFactory holds one adapter object, so every get on the returned provider yields that
    // same instance.
    return InstanceFactory.create(new SafeDealViewModel_Factory_Impl(delegateFactory));
  }

  // Builds the same wrapped adapter as create, and only the declared provider type differs.
  public static Provider<SafeDealViewModel.Factory> createFactoryProvider(
      SafeDealViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SafeDealViewModel_Factory_Impl(delegateFactory));
  }
}
