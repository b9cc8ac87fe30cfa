/*
 * Supplies an AuthApiParamsProvider built from an AuthDelegate2. Because
 * UtilStaticModule.provideAuthParamsProvider is static, this factory holds no module instance,
 * only the delegate's provider. Each get() resolves the delegate and calls the module method
 * again.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.delegate.AuthDelegate2;
import com.selmetec.youla.providers.AuthApiParamsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilStaticModule_ProvideAuthParamsProviderFactory implements Factory<AuthApiParamsProvider> {
  private final Provider<AuthDelegate2> delegateProvider;

  public UtilStaticModule_ProvideAuthParamsProviderFactory(Provider<AuthDelegate2> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public AuthApiParamsProvider get() {
    return provideAuthParamsProvider(delegateProvider.get());
  }

  public static UtilStaticModule_ProvideAuthParamsProviderFactory create(
      Provider<AuthDelegate2> delegateProvider) {
    return new UtilStaticModule_ProvideAuthParamsProviderFactory(delegateProvider);
  }

  public static AuthApiParamsProvider provideAuthParamsProvider(AuthDelegate2 delegate) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(UtilStaticModule.provideAuthParamsProvider(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
