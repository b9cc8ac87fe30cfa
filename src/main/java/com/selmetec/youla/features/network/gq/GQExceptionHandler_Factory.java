/*
 * Dagger factory for GQExceptionHandler, built from an AuthStatusProvider, a LogoutLogger and a
 * YLogout. create stores the three providers. get() reads each one in constructor order and hands
 * the values to newInstance. The scope annotation lists no scope and this class keeps no instance,
 * so every get() yields a new handler.
 */
package com.selmetec.youla.features.network.gq;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.utils.LogoutLogger;
import com.selmetec.youla.presentation.interfaces.YLogout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GQExceptionHandler_Factory implements Factory<GQExceptionHandler> {
  private final Provider<AuthStatusProvider> authStatusProviderProvider;

  private final Provider<LogoutLogger> logoutLoggerProvider;

  private final Provider<YLogout> logoutProvider;

  private GQExceptionHandler_Factory(Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<LogoutLogger> logoutLoggerProvider, Provider<YLogout> logoutProvider) {
    this.authStatusProviderProvider = authStatusProviderProvider;
    this.logoutLoggerProvider = logoutLoggerProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public GQExceptionHandler get() {
    // Each provider is asked once per get(), so the handler receives whatever objects those
    // providers return at that moment.
    return newInstance(authStatusProviderProvider.get(), logoutLoggerProvider.get(), logoutProvider.get());
  }

  public static GQExceptionHandler_Factory create(
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<LogoutLogger> logoutLoggerProvider, Provider<YLogout> logoutProvider) {
    // The constructor is private, so create is the only way to make this factory.
    return new GQExceptionHandler_Factory(authStatusProviderProvider, logoutLoggerProvider, logoutProvider);
  }

  public static GQExceptionHandler newInstance(AuthStatusProvider authStatusProvider,
      LogoutLogger logoutLogger, YLogout logout) {
    return new GQExceptionHandler(authStatusProvider, logoutLogger, logout);
  }
}
