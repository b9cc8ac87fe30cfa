/*
 * Supplies a MessengerImageUploadInteractor that MessengerModule builds from the Application.
 * get() resolves the Application each time and calls the static method. That static method carries
 * the module call and the null check for both factory and direct use.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerImageUploadInteractorFactory implements Factory<MessengerImageUploadInteractor> {
  private final MessengerModule module;

  /**
   * Application source; it is resolved per call, so the factory can be built before an Application
   * is available through it.
   */
  private final Provider<Application> applicationProvider;

  public MessengerModule_ProvideMessengerImageUploadInteractorFactory(MessengerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessengerImageUploadInteractor get() {
    return provideMessengerImageUploadInteractor(module, applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same Providers and resolves none of them.
   */
  public static MessengerModule_ProvideMessengerImageUploadInteractorFactory create(
      MessengerModule module,
      Provider<Application> applicationProvider) {
    return new MessengerModule_ProvideMessengerImageUploadInteractorFactory(module, applicationProvider);
  }

  public static MessengerImageUploadInteractor provideMessengerImageUploadInteractor(
      MessengerModule instance, Application application) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessengerImageUploadInteractor(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
