/*
 * Sets the push interactor and push token interactor fields on a GoogleMessagingService instance.
 * create keeps two Dagger providers. injectMembers takes one value from each, push interactor
 * first, and writes it through the matching static inject method.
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
public final class GoogleMessagingService_MembersInjector implements MembersInjector<GoogleMessagingService> {
  /**
   * Kept as a provider, so the interactor is looked up only when a service is injected.
   */
  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private GoogleMessagingService_MembersInjector(
      Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider) {
    this.pushInteractorProvider = pushInteractorProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
  }

  public static MembersInjector<GoogleMessagingService> create(
      Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider) {
    return new GoogleMessagingService_MembersInjector(pushInteractorProvider, pushTokenInteractorProvider);
  }

  /**
   * Both providers are queried on every call, so injecting the same service twice replaces both
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(GoogleMessagingService instance) {
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectPushTokenInteractor(instance, pushTokenInteractorProvider.get());
  }

  /**
   * Direct assignment to the field named in the annotation, with no null check.
   */
  @InjectedFieldSignature("com.selmetec.youla.service.GoogleMessagingService.pushInteractor")
  public static void injectPushInteractor(GoogleMessagingService instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.service.GoogleMessagingService.pushTokenInteractor")
  public static void injectPushTokenInteractor(GoogleMessagingService instance,
      PushTokenInteractor pushTokenInteractor) {
    instance.pushTokenInteractor = pushTokenInteractor;
  }
}
