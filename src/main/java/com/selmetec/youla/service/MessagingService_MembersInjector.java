/*
 * Fills the two interactor fields of an already constructed MessagingService from providers
 * captured at construction. injectMembers pulls a value from each provider in a fixed order, the
 * push interactor first and then the token interactor, and hands each one to a static setter. The
 * setters are public, so other code can assign a single field without going through the injector.
 */
package com.selmetec.youla.service;

import com.selmetec.youla.base.push.domain.interactor.PushInteractor;
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  public MessagingService_MembersInjector(Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider) {
    this.pushInteractorProvider = pushInteractorProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<PushInteractor> pushInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider) {
    return new MessagingService_MembersInjector(pushInteractorProvider, pushTokenInteractorProvider);}

  @Override
  public void injectMembers(MessagingService instance) {
    // Each call to injectMembers calls get() on both providers, so whether two services share an
    // instance depends on how those providers are scoped, not on this class.
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectPushTokenInteractor(instance, pushTokenInteractorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.service.MessagingService.pushInteractor")
  public static void injectPushInteractor(MessagingService instance,
      PushInteractor pushInteractor) {
    // Writes the field directly, so the field must be visible from this package; the value is
    // stored as given, with no null check.
    instance.pushInteractor = pushInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.service.MessagingService.pushTokenInteractor")
  public static void injectPushTokenInteractor(MessagingService instance,
      PushTokenInteractor pushTokenInteractor) {
    instance.pushTokenInteractor = pushTokenInteractor;
  }
}
