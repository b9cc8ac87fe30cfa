/*
 * Supplies a ReCaptchaService by reading an Application and a YExecutors from their providers and
 * handing both to the static UtilStaticModule.provideReCaptchaService. Because that module method
 * is static, no module object is kept; create builds the factory, and get does the work on each
 * call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.services.ReCaptchaService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilStaticModule_ProvideReCaptchaServiceFactory implements Factory<ReCaptchaService> {
  private final Provider<Application> appProvider;

  private final Provider<YExecutors> executorProvider;

  public UtilStaticModule_ProvideReCaptchaServiceFactory(
      Provider<Application> appProvider, Provider<YExecutors> executorProvider) {
    this.appProvider = appProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReCaptchaService get() {
    // Both providers are asked again on every call, so any reuse of one service instance comes
    // from those providers or the module method, not from this class.
    return provideReCaptchaService(appProvider.get(), executorProvider.get());
  }

  public static UtilStaticModule_ProvideReCaptchaServiceFactory create(
      Provider<Application> appProvider, Provider<YExecutors> executorProvider) {
    return new UtilStaticModule_ProvideReCaptchaServiceFactory(appProvider, executorProvider);
  }

  public static ReCaptchaService provideReCaptchaService(
      Application app, YExecutors executor) {
    // If the module method returns null, a NullPointerException carrying the message below is
    // thrown instead.
    return Preconditions.checkNotNull(
        UtilStaticModule.provideReCaptchaService(app, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
