/*
 * Creates ApolloCommonExceptionHandler from three dependencies resolved at call time: an auth
 * status source, a logout logger and a YLogout instance. get draws one value from each stored
 * provider and hands them to newInstance, which calls the handler constructor. The class records
 * no scope, so every get produces a separate handler.
 */
package com.selmetec.youla.network.gq.handler;

import com.selmetec.youla.interfaces.YLogout;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.utils.support.LogoutLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApolloCommonExceptionHandler_Factory implements Factory<ApolloCommonExceptionHandler> {
  // Typed to the AuthStatusProvider interface rather than a concrete class, so whatever the
  // component binds to that interface is used.
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<LogoutLogger> logoutLoggerProvider;

  private final Provider<YLogout> logoutProvider;

  public ApolloCommonExceptionHandler_Factory(Provider<AuthStatusProvider> authStatusProvider,
      Provider<LogoutLogger> logoutLoggerProvider, Provider<YLogout> logoutProvider) {
    this.authStatusProvider = authStatusProvider;
    this.logoutLoggerProvider = logoutLoggerProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public ApolloCommonExceptionHandler get() {
    // All three providers are queried on every call. A provider that throws while building its
    // value stops the handler from being created.
    return newInstance(authStatusProvider.get(), logoutLoggerProvider.get(), logoutProvider.get());
  }

  public static ApolloCommonExceptionHandler_Factory create(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<LogoutLogger> logoutLoggerProvider, Provider<YLogout> logoutProvider) {
    return new ApolloCommonExceptionHandler_Factory(authStatusProvider, logoutLoggerProvider, logoutProvider);
  }

  // Parameter order is auth status, logger, logout, the same order get uses.
  public static ApolloCommonExceptionHandler newInstance(AuthStatusProvider authStatusProvider,
      LogoutLogger logoutLogger, YLogout logout) {
    return new ApolloCommonExceptionHandler(authStatusProvider, logoutLogger, logout);
  }
}
