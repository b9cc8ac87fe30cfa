/*
 * Supplies a MessengerActivityRunner by asking MessengerModule to build one from the YAppRouter;
 * get() resolves the router Provider each time, and the static method rejects a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.messenger.intent.MessengerActivityRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerActivityRunnerFactory implements Factory<MessengerActivityRunner> {
  private final MessengerModule module;
  private final Provider<YAppRouter> routerProvider;

  public MessengerModule_ProvideMessengerActivityRunnerFactory(MessengerModule module, Provider<YAppRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MessengerActivityRunner get() {
    // The router is fetched per call, and the module is asked again, so one runner may be built
    // for every get().
    return provideMessengerActivityRunner(module, routerProvider.get());
  }

  public static MessengerModule_ProvideMessengerActivityRunnerFactory create(MessengerModule module, Provider<YAppRouter> routerProvider) {
    return new MessengerModule_ProvideMessengerActivityRunnerFactory(module, routerProvider);
  }

  public static MessengerActivityRunner provideMessengerActivityRunner(MessengerModule module, YAppRouter router) {
    // checkNotNull throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        module.provideMessengerActivityRunner(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
