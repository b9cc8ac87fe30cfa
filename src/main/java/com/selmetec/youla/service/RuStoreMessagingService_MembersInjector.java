/*
 * Gives a RuStoreMessagingService its push interactor and push token interactor. create wraps the
 * two Dagger providers in an injector. Each injectMembers call resolves both and assigns them to
 * the service's fields, using the same two static inject methods it exposes to other callers.
 */
package com.selmetec.youla.service;

import com.selmetec.youla.base.push.domain.interactor.PushInteractor;
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RuStoreMessagingService_MembersInjector implements MembersInjector<RuStoreMessagingService> {
  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  /**
   * Private constructor, and the providers are saved untouched until a service is injected.
   */
  private RuStoreMessagingService_MembersInjector(
      Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider) {
    this.pushInteractorProvider = pushInteractorProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
  }

  public static MembersInjector<RuStoreMessagingService> create(
      Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider) {
    return new RuStoreMessagingService_MembersInjector(pushInteractorProvider, pushTokenInteractorProvider);
  }

  @Override
  public void injectMembers(RuStoreMessagingService instance) {
    // Each call asks both providers again. Whether the service gets a shared interactor or a new
    // one depends on how those providers are bound.
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectPushTokenInteractor(instance, pushTokenInteractorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.service.RuStoreMessagingService.pushInteractor")
  public static void injectPushInteractor(RuStoreMessagingService instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  /**
   * The field named in the annotation receives the value as is, null included.
   */
  @InjectedFieldSignature("com.selmetec.youla.service.RuStoreMessagingService.pushTokenInteractor")
  public static void injectPushTokenInteractor(RuStoreMessagingService instance,
      PushTokenInteractor pushTokenInteractor) {
    instance.pushTokenInteractor = pushTokenInteractor;
  }
}
