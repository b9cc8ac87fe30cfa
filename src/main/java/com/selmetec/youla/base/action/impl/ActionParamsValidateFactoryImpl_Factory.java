/*
 * Dagger factory for ActionParamsValidateFactoryImpl, whose only dependency is an
 * AuthStatusProvider. get() resolves that provider and builds the instance. create() wraps a
 * provider, and newInstance() takes a ready value instead.
 */
package com.selmetec.youla.base.action.impl;

import com.selmetec.youla.domain.provider.AuthStatusProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionParamsValidateFactoryImpl_Factory implements Factory<ActionParamsValidateFactoryImpl> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  private ActionParamsValidateFactoryImpl_Factory(Provider<AuthStatusProvider> authStatusProvider) {
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public ActionParamsValidateFactoryImpl get() {
    // The provider is resolved on every call and a new ActionParamsValidateFactoryImpl is returned
    // each time, with nothing cached. Repeated calls never share an instance through this method.
    return newInstance(authStatusProvider.get());
  }

  public static ActionParamsValidateFactoryImpl_Factory create(
      Provider<AuthStatusProvider> authStatusProvider) {
    return new ActionParamsValidateFactoryImpl_Factory(authStatusProvider);
  }

  public static ActionParamsValidateFactoryImpl newInstance(AuthStatusProvider authStatusProvider) {
    return new ActionParamsValidateFactoryImpl(authStatusProvider);
  }
}
