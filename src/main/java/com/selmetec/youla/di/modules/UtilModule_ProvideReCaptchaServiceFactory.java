/*
 * Supplies a ReCaptchaService built from the Application and YExecutors. get resolves the
 * Application, then the executors, and passes both to UtilModule.provideReCaptchaService. The
 * factory stores no service, so each get call repeats both lookups and the module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.services.ReCaptchaService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideReCaptchaServiceFactory
    implements Factory<ReCaptchaService> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  private final Provider<YExecutors> executorProvider;

  public UtilModule_ProvideReCaptchaServiceFactory(
      UtilModule module,
      Provider<Application> appProvider,
      Provider<YExecutors> executorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReCaptchaService get() {
    return provideReCaptchaService(module, appProvider.get(), executorProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor; it only stores the providers,
   * so nothing is resolved until get runs.
   */
  public static UtilModule_ProvideReCaptchaServiceFactory create(
      UtilModule module,
      Provider<Application> appProvider,
      Provider<YExecutors> executorProvider) {
    return new UtilModule_ProvideReCaptchaServiceFactory(
        module, appProvider, executorProvider);
  }

  /**
   * When the module method returns null, checkNotNull throws a NullPointerException with this
   * message rather than returning null.
   */
  public static ReCaptchaService provideReCaptchaService(
      UtilModule instance, Application app, YExecutors executors) {
    return Preconditions.checkNotNull(
        instance.provideReCaptchaService(app, executors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
