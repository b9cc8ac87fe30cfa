/*
 * Supplies a MessengerImageUploadInteractor by fetching the Application and a SchedulersFactory
 * and passing both to MessengerModule.provideMessengerImageUploadInteractor. The private
 * constructor leaves create as the only way to build the factory. Both providers are queried on
 * every get call, and the static helper performs the module call plus a non-null check, so it can
 * be called directly with ready instances.
 */
package com.selmetec.youla.features.messenger.di;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerImageUploadInteractorFactory implements Factory<MessengerImageUploadInteractor> {
  private final MessengerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Held unresolved until get, so constructing the factory makes no request for a
   * SchedulersFactory.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private MessengerModule_ProvideMessengerImageUploadInteractorFactory(MessengerModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MessengerImageUploadInteractor get() {
    // The Application is requested before the SchedulersFactory because Java evaluates arguments
    // left to right; if that first lookup throws, the second never runs.
    return provideMessengerImageUploadInteractor(module, applicationProvider.get(), schedulersFactoryProvider.get());
  }

  public static MessengerModule_ProvideMessengerImageUploadInteractorFactory create(
      MessengerModule module, Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new MessengerModule_ProvideMessengerImageUploadInteractorFactory(module, applicationProvider, schedulersFactoryProvider);
  }

  public static MessengerImageUploadInteractor provideMessengerImageUploadInteractor(
      MessengerModule instance, Application application, SchedulersFactory schedulersFactory) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerImageUploadInteractor(application, schedulersFactory));
  }
}
